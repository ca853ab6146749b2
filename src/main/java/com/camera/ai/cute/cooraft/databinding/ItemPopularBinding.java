/*
 * Binds the item_popular layout: a ConstraintLayout root with seven image and frame views plus a
 * TextView, exposed as final typed fields. inflate creates the tree and passes it to bind. bind
 * resolves each id in a fixed order and either builds the binding or throws naming the first id it
 * could not find. The result exposes the same view set as the photo-style item binding plus
 * tvName.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ItemPopularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLocked;

  @NonNull
  public final RoundImageView imgLogo;

  @NonNull
  public final ImageView imgNewTag;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final ImageView imgTaskStatus;

  @NonNull
  public final ImageView layoutBg;

  @NonNull
  public final FrameLayout layoutMasklayer;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances exist only after bind has confirmed that all eight views are present.
   */
  private ItemPopularBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLocked,
      @NonNull RoundImageView imgLogo, @NonNull ImageView imgNewTag, @NonNull ImageView imgProgress,
      @NonNull ImageView imgTaskStatus, @NonNull ImageView layoutBg,
      @NonNull FrameLayout layoutMasklayer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgLocked = imgLocked;
    this.imgLogo = imgLogo;
    this.imgNewTag = imgNewTag;
    this.imgProgress = imgProgress;
    this.imgTaskStatus = imgTaskStatus;
    this.layoutBg = layoutBg;
    this.layoutMasklayer = layoutMasklayer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching. parent still provides layout params
    // for the root. When attachToParent is true the view is added manually, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded in id just before its lookup, so a break from this labelled block leaves
    // id equal to the missing view's id. For example, if the first seven views are found but
    // tv_name is not, id is R.id.tv_name when control reaches the error below.
    missingId: {
      id = R.id.img_locked;
      ImageView imgLocked = ViewBindings.findChildViewById(rootView, id);
      if (imgLocked == null) {
        break missingId;
      }

      id = R.id.img_logo;
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_new_tag;
      ImageView imgNewTag = ViewBindings.findChildViewById(rootView, id);
      if (imgNewTag == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.img_task_status;
      ImageView imgTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskStatus == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ImageView layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layout_masklayer;
      FrameLayout layoutMasklayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMasklayer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All eight views were found. The root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ItemPopularBinding((ConstraintLayout) rootView, imgLocked, imgLogo, imgNewTag,
          imgProgress, imgTaskStatus, layoutBg, layoutMasklayer, tvName);
    }
    // Reports the full resource name of the missing id; no partially filled binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
