/*
 * Wraps R.layout.view_big_share_fade and exposes its ConstraintLayout root and five children: two
 * RoundImageViews, a FrameLayout, a RelativeLayout and a TextView. The inflate overloads create
 * the tree and hand it to bind. bind checks each child id in turn and calls the private
 * constructor only after all five are found, so every public field is set. A missing child stops
 * the lookups at that point and raises a NullPointerException with its resource name.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ViewBigShareFadeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView imgLogo;

  @NonNull
  public final FrameLayout layoutAnim;

  @NonNull
  public final RelativeLayout layoutLogo;

  @NonNull
  public final RoundImageView resultLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static ViewBigShareFadeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigShareFadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only shapes the layout params. The explicit addView
    // then attaches the root, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_big_share_fade, parent, false);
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

  private ViewBigShareFadeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgLogo, @NonNull FrameLayout layoutAnim,
      @NonNull RelativeLayout layoutLogo, @NonNull RoundImageView resultLogo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.layoutAnim = layoutAnim;
    this.layoutLogo = layoutLogo;
    this.resultLogo = resultLogo;
    this.tvName = tvName;
  }

  @NonNull
  public static ViewBigShareFadeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_logo;
      // img_logo and result_logo are both RoundImageView, so only the id tells them apart.
      // Swapping the ids in the layout would swap the fields without any error.
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_anim;
      FrameLayout layoutAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnim == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      RelativeLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.result_logo;
      RoundImageView resultLogo = ViewBindings.findChildViewById(rootView, id);
      if (resultLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all five
      // children were found.
      return new ViewBigShareFadeBinding((ConstraintLayout) rootView, imgLogo, layoutAnim,
          layoutLogo, resultLogo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
