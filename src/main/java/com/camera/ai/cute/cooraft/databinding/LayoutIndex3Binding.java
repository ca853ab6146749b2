/*
 * Binds layout_index_3: its ConstraintLayout root plus six child views, img_bg first and
 * layout_pointGroup last, as final public fields. The inflate overloads only create the view tree
 * and delegate to bind, which performs the id lookups. Since the constructor is private and bind
 * checks every view before calling it, a binding never holds a null field. A missing view ends
 * bind with a NullPointerException instead.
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

public final class LayoutIndex3Binding implements ViewBinding {
  /**
   * The root exposed through getRoot; inflate passes whatever the layout inflates to bind, and
   * bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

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

  private LayoutIndex3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgBtn, @NonNull ImageView imgIndexContent,
      @NonNull ImageView imgIndexTitle, @NonNull ImageView imgLogo,
      @NonNull LinearLayout layoutPointGroup) {
    this.rootView = rootView;
    this.imgBg = imgBg;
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
  public static LayoutIndex3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndex3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params of the parent's
    // type. addView is called separately so bind still receives the inflated root. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_index_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndex3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order, so when img_bg and img_logo are both absent the exception names
    // img_bg.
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

      return new LayoutIndex3Binding((ConstraintLayout) rootView, imgBg, imgBtn, imgIndexContent,
          imgIndexTitle, imgLogo, layoutPointGroup);
    }
    // The thrown message is the fixed text followed by the full resource name of the id held at
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
