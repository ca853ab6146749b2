/*
 * Wraps the item_photo_style layout and holds typed references to its seven child views, so
 * callers need no findViewById calls. The inflate overloads build the view tree and pass it to
 * bind. bind looks up each child and constructs the binding, and it can also be called on a tree
 * inflated elsewhere. The references are final, and getRoot returns the ConstraintLayout at the
 * top of the tree.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ItemPhotoStyleBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private ItemPhotoStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLocked,
      @NonNull RoundImageView imgLogo, @NonNull ImageView imgNewTag, @NonNull ImageView imgProgress,
      @NonNull ImageView imgTaskStatus, @NonNull ImageView layoutBg,
      @NonNull FrameLayout layoutMasklayer) {
    this.rootView = rootView;
    this.imgLocked = imgLocked;
    this.imgLogo = imgLogo;
    this.imgNewTag = imgNewTag;
    this.imgProgress = imgProgress;
    this.imgTaskStatus = imgTaskStatus;
    this.layoutBg = layoutBg;
    this.layoutMasklayer = layoutMasklayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root. Attaching happens below, which means attachToParent true needs a non-null parent or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_photo_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id in id before searching, so a break from this labelled block
    // leaves id naming the first view that was not found. For example, if img_locked and img_logo
    // are found but img_new_tag is not, the error names img_new_tag and the later ids are never
    // searched.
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

      // Reached only when all seven lookups returned a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemPhotoStyleBinding((ConstraintLayout) rootView, imgLocked, imgLogo, imgNewTag,
          imgProgress, imgTaskStatus, layoutBg, layoutMasklayer);
    }
    // Converts the numeric id into its full resource name for the message, so bind fails loudly
    // rather than returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
