/*
 * Holds final references to the ConstraintLayout root and the five child views of layout_index_2,
 * from img_btn through layout_pointGroup. Both inflate overloads end in bind, which resolves every
 * child by id before the private constructor runs. A caller therefore gets either a binding with
 * all fields set or a NullPointerException carrying the resource name of the first missing view.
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

public final class LayoutIndex2Binding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so passing any other root type fails with a
   * ClassCastException before a binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final ImageView imgIndexContent;

  @NonNull
  public final ImageView imgIndexTitle;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutPointGroup;

  /**
   * Reached only from bind, after each lookup has succeeded.
   */
  private LayoutIndex2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBtn,
      @NonNull ImageView imgIndexContent, @NonNull ImageView imgIndexTitle,
      @NonNull ImageView imgLogo, @NonNull LinearLayout layoutPointGroup) {
    this.rootView = rootView;
    this.imgBtn = imgBtn;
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
  public static LayoutIndex2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndex2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so the value passed to bind is always the
    // inflated root; inflating with attachment would return the parent instead. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_index_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndex2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.img_btn;
      ImageView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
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

      return new LayoutIndex2Binding((ConstraintLayout) rootView, imgBtn, imgIndexContent,
          imgIndexTitle, imgLogo, layoutPointGroup);
    }
    // Turns the int id left by the break back into its full resource name, for example one ending
    // in id/img_logo when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
