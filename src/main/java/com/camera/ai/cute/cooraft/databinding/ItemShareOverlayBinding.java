/*
 * Binds the item_share_overlay layout, whose root is a LinearLayout. Seven typed views are
 * exposed: two RoundImageViews, two CardViews, a ConstraintLayout, a TextView, and the root again
 * as layoutRoot. inflate creates the tree and calls bind. bind looks up each child in order and
 * either builds the binding or throws with the first missing id. Because layoutRoot is the root,
 * it and getRoot return the same object.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ItemShareOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgLogo;

  @NonNull
  public final RoundImageView imgSmallLogo;

  @NonNull
  public final ConstraintLayout layoutImg;

  @NonNull
  public final CardView layoutLogo;

  @NonNull
  public final CardView layoutLogoSmall;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvName;

  private ItemShareOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgLogo, @NonNull RoundImageView imgSmallLogo,
      @NonNull ConstraintLayout layoutImg, @NonNull CardView layoutLogo,
      @NonNull CardView layoutLogoSmall, @NonNull LinearLayout layoutRoot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgSmallLogo = imgSmallLogo;
    this.layoutImg = layoutImg;
    this.layoutLogo = layoutLogo;
    this.layoutLogoSmall = layoutLogoSmall;
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. parent gives the root its layout params, and the root is added
    // to parent only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_share_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareOverlayBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break exits this block it holds the first id
    // that was not found. For example, if both logos and layout_img are found but layout_logo is
    // not, the message names layout_logo and the later ids are skipped.
    missingId: {
      id = R.id.img_logo;
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_small_logo;
      RoundImageView imgSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallLogo == null) {
        break missingId;
      }

      id = R.id.layout_img;
      ConstraintLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      CardView layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.layout_logo_small;
      CardView layoutLogoSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoSmall == null) {
        break missingId;
      }

      // The root view is used directly as layoutRoot instead of being searched for. Since id is
      // left unchanged, a failure on tv_name is still reported under its own id.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every child was found. The root must be a LinearLayout or these casts
      // throw ClassCastException.
      return new ItemShareOverlayBinding((LinearLayout) rootView, imgLogo, imgSmallLogo, layoutImg,
          layoutLogo, layoutLogoSmall, layoutRoot, tvName);
    }
    // Looks up the resource name of the missing id for the exception message, so no binding with a
    // null field is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
