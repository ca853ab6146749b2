/*
 * Gives typed access to the children of the item_stylizer layout, whose root is a RelativeLayout.
 * The children are error and progress images, a logo, playtime and progress containers, two text
 * views and two plain views. Callers inflate with one of the inflate methods or pass an existing
 * root to bind. bind resolves all nine children by id and builds the holder only when every one is
 * present.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ItemStylizerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to RelativeLayout, so another root type raises
   * ClassCastException before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final RoundImageView imgLogo;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final FrameLayout layoutPlaytime;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so code using vBg and vMiddleLine can rely only on View methods.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vMiddleLine;

  /**
   * Reached only from bind, which passes non-null views for all ten arguments.
   */
  private ItemStylizerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgError,
      @NonNull RoundImageView imgLogo, @NonNull ImageView imgProgress,
      @NonNull FrameLayout layoutPlaytime, @NonNull LinearLayout layoutProgress,
      @NonNull TextView tvTask, @NonNull TextView tvTime, @NonNull View vBg,
      @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.imgError = imgError;
    this.imgLogo = imgLogo;
    this.imgProgress = imgProgress;
    this.layoutPlaytime = layoutPlaytime;
    this.layoutProgress = layoutProgress;
    this.tvTask = tvTask;
    this.tvTime = tvTime;
    this.vBg = vBg;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStylizerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStylizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; passing true would return
    // the parent, which bind would then treat as the root.
    View root = inflater.inflate(R.layout.item_stylizer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStylizerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // The lookups run in a fixed order, img_error first and v_middle_line last. The first one that
    // returns null breaks out with id still set to it, so if both tv_task and v_bg are missing
    // only tv_task is reported.
    missingId: {
      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.img_logo;
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.layout_playtime;
      FrameLayout layoutPlaytime = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaytime == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      return new ItemStylizerBinding((RelativeLayout) rootView, imgError, imgLogo, imgProgress,
          layoutPlaytime, layoutProgress, tvTask, tvTime, vBg, vMiddleLine);
    }
    // Only runs after a break; the resource name makes the exception say which id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
