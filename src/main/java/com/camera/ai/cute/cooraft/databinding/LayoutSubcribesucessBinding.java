/*
 * Wraps the view tree of R.layout.layout_subcribesucess and exposes its root ConstraintLayout, a
 * Button, a RoundImageView and two TextViews as typed fields. Both inflate overloads build the
 * tree and pass it to bind. bind looks up every child by id before it calls the private
 * constructor, so an instance never holds a missing view. A tree that lacks any child fails with a
 * NullPointerException naming the first missing id.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class LayoutSubcribesucessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RoundImageView imgLogo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public static LayoutSubcribesucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubcribesucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params. Attaching is done
    // by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_subcribesucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutSubcribesucessBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull RoundImageView imgLogo, @NonNull TextView tvContent, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgLogo = imgLogo;
    this.tvContent = tvContent;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static LayoutSubcribesucessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order. If btn_submit is found but img_logo is not, id still holds
      // R.id.img_logo at the break, so the message names img_logo and tv_content and tv_msg are
      // never checked.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_logo;
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new LayoutSubcribesucessBinding((ConstraintLayout) rootView, btnSubmit, imgLogo,
          tvContent, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
