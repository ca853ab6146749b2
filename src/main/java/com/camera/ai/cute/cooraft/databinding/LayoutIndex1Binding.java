/*
 * Binds the layout_index_1 layout to an object holding its ConstraintLayout root and five child
 * views as final fields. Callers go through inflate, which inflates the layout and passes its root
 * to bind, or call bind directly on a view already inflated. bind finds each child by id and
 * throws a NullPointerException naming the first absent one instead of returning a partial
 * binding.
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

public final class LayoutIndex1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout's root element has to be a ConstraintLayout.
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
   * Only bind calls this, after it has checked each argument, so no field is ever null.
   */
  private LayoutIndex1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBtn,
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
  public static LayoutIndex1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndex1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root still gets layout params from
    // that parent. It then adds the root by hand so bind receives the layout root rather than the
    // parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_index_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndex1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Checks run from img_btn to layout_pointGroup; the first one that finds nothing decides which
    // id is reported.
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

      return new LayoutIndex1Binding((ConstraintLayout) rootView, imgBtn, imgIndexContent,
          imgIndexTitle, imgLogo, layoutPointGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
