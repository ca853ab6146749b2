/*
 * Exposes the ConstraintLayout root of layout_index_a and eight of its child views, among them
 * img_demo_1 and img_demo_arrow, as final fields. inflate builds the view tree and passes its root
 * to bind. bind resolves the children by id in declaration order and builds the binding through
 * the private constructor only when all eight are found. Any absent child stops bind with a
 * NullPointerException that names it, so callers never see a binding with a null field.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

public final class LayoutIndexABinding implements ViewBinding {
  /**
   * Given back by getRoot; the cast in bind requires the layout's root element to be a
   * ConstraintLayout, otherwise bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final ImageView imgDemo1;

  @NonNull
  public final ImageView imgDemoArrow;

  @NonNull
  public final ImageView imgIndexContent;

  @NonNull
  public final ImageView imgIndexTitle;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutPointGroup;

  /**
   * bind is the only caller, and it passes only views it has already null-checked.
   */
  private LayoutIndexABinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgBtn, @NonNull ImageView imgDemo1, @NonNull ImageView imgDemoArrow,
      @NonNull ImageView imgIndexContent, @NonNull ImageView imgIndexTitle,
      @NonNull ImageView imgLogo, @NonNull LinearLayout layoutPointGroup) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgBtn = imgBtn;
    this.imgDemo1 = imgDemo1;
    this.imgDemoArrow = imgDemoArrow;
    this.imgIndexContent = imgIndexContent;
    this.imgIndexTitle = imgIndexTitle;
    this.imgLogo = imgLogo;
    this.layoutPointGroup = layoutPointGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexABinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's XML layout attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params but never attaches; the manual addView keeps
    // bind working on the inflated root rather than on the parent. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_index_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexABinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // With eight lookups in a row, the id reported is the first absent one in this order, for
    // example img_demo_1 if both it and img_logo are missing.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_btn;
      ImageView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.img_demo_1;
      ImageView imgDemo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDemo1 == null) {
        break missingId;
      }

      id = R.id.img_demo_arrow;
      ImageView imgDemoArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDemoArrow == null) {
        break missingId;
      }

      id = R.id.img_index_content;
      ImageView imgIndexContent = ViewBindings.findChildViewById(rootView, id);
      if (imgIndexContent == null) {
        break missingId;
      }

      id = R.id.img_index_title;
      ImageView imgIndexTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgIndexTitle == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_pointGroup;
      LinearLayout layoutPointGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointGroup == null) {
        break missingId;
      }

      return new LayoutIndexABinding((ConstraintLayout) rootView, imgBg, imgBtn, imgDemo1,
          imgDemoArrow, imgIndexContent, imgIndexTitle, imgLogo, layoutPointGroup);
    }
    // Resolves the int id back to its full resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
