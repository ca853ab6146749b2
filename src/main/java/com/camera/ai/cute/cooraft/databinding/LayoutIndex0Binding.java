/*
 * Gives typed, final references to the root and seven child views of the layout_index_0 layout.
 * Either inflate overload inflates the layout and hands its root to bind. bind looks up each child
 * by id in a fixed order and only then calls the private constructor, so an instance exists only
 * when every view was found. A lookup that fails ends bind with a NullPointerException naming that
 * id, and no binding is returned.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

public final class LayoutIndex0Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given view to ConstraintLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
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
  public final LinearLayout layoutPointGroup;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Private so that bind is the only caller, which means every field it sets has already been
   * checked for null.
   */
  private LayoutIndex0Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgBtn, @NonNull ImageView imgIndexContent,
      @NonNull ImageView imgIndexTitle, @NonNull LinearLayout layoutPointGroup,
      @NonNull FrameLayout layoutVideo, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgBtn = imgBtn;
    this.imgIndexContent = imgIndexContent;
    this.imgIndexTitle = imgIndexTitle;
    this.layoutPointGroup = layoutPointGroup;
    this.layoutVideo = layoutVideo;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndex0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndex0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below so that the inflated root, not the parent, is what reaches bind. When
    // attachToParent is true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_index_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndex0Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order, so if both img_btn and surfaceView are missing, id still holds
    // img_btn's id at the break and only that one is reported.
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

      id = R.id.layout_pointGroup;
      LinearLayout layoutPointGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointGroup == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new LayoutIndex0Binding((ConstraintLayout) rootView, imgBg, imgBtn, imgIndexContent,
          imgIndexTitle, layoutPointGroup, layoutVideo, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
