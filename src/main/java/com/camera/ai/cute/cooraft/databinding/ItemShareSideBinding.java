/*
 * Holds typed references to the views of the item_share_side layout so callers can use them
 * without repeated lookups. Both inflate overloads end in bind, which finds each required child by
 * id and either builds the holder or throws. bind can also be called directly on a root inflated
 * elsewhere. The fields are final and set once, so a holder keeps pointing at the tree it was
 * built from.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ItemShareSideBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView imgLogo;

  @NonNull
  public final FrameLayout layoutAnim;

  @NonNull
  public final FrameLayout layoutAs;

  @NonNull
  public final RelativeLayout layoutLogo;

  @NonNull
  public final RoundImageView resultLogo;

  @NonNull
  public final ImageView scanLine;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind after it has found every child.
   */
  private ItemShareSideBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView imgLogo,
      @NonNull FrameLayout layoutAnim, @NonNull FrameLayout layoutAs,
      @NonNull RelativeLayout layoutLogo, @NonNull RoundImageView resultLogo,
      @NonNull ImageView scanLine, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.layoutAnim = layoutAnim;
    this.layoutAs = layoutAs;
    this.layoutLogo = layoutLogo;
    this.resultLogo = resultLogo;
    this.scanLine = scanLine;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted: the parent only supplies layout params here.
    // Attaching below with addView keeps root as the inflated layout rather than the parent that
    // inflate would return on true.
    View root = inflater.inflate(R.layout.item_share_side, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareSideBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // A break leaves id naming the child that was not found. If img_logo is found but layout_anim
    // is not, id holds R.id.layout_anim, the later five lookups are skipped, and the message below
    // names layout_anim.
    missingId: {
      id = R.id.img_logo;
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_anim;
      FrameLayout layoutAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnim == null) {
        break missingId;
      }

      id = R.id.layout_as;
      FrameLayout layoutAs = ViewBindings.findChildViewById(rootView, id);
      if (layoutAs == null) {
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

      id = R.id.scanLine;
      ImageView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemShareSideBinding((ConstraintLayout) rootView, imgLogo, layoutAnim, layoutAs,
          layoutLogo, resultLogo, scanLine, tvName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
