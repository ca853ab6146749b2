/*
 * Binds the views of the upload photo layout, whose root is a FrameLayout. inflate builds the tree
 * from the layout resource and hands its root to bind. bind finds each required child by id and
 * passes them all to the private constructor. The result is either a complete binding with every
 * field non-null, or an exception naming the first id, in lookup order, that was not found.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.ui.weight.CircleProgressBar;
import com.william.widget.RoundImageView;

public final class FragmentUpLoadPhotoBinding implements ViewBinding {
  /**
   * The root that getRoot returns. The trailing underscore keeps it apart from the public rootView
   * field, which bind fills with the same FrameLayout object.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final RoundImageView imgLogo;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ImageView maskLayer;

  @NonNull
  public final CircleProgressBar progressBar;

  /**
   * Public alias of the root: the very view getRoot returns, not a child found by id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final View vBg;

  private FragmentUpLoadPhotoBinding(@NonNull FrameLayout rootView_,
      @NonNull RoundImageView imgLogo, @NonNull LinearLayout layoutError,
      @NonNull LinearLayout layoutProgress, @NonNull ImageView maskLayer,
      @NonNull CircleProgressBar progressBar, @NonNull FrameLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvChange, @NonNull TextView tvError,
      @NonNull TextView tvProgress, @NonNull TextView tvRetry, @NonNull View vBg) {
    this.rootView_ = rootView_;
    this.imgLogo = imgLogo;
    this.layoutError = layoutError;
    this.layoutProgress = layoutProgress;
    this.maskLayer = maskLayer;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChange = tvChange;
    this.tvError = tvError;
    this.tvProgress = tvProgress;
    this.tvRetry = tvRetry;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentUpLoadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so the parent only contributes layout params, then added
   * explicitly when asked. A null parent combined with attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentUpLoadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_up_load_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpLoadPhotoBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the view that
    // failed. The order matters only for reporting: with both mask_layer and tv_error absent,
    // mask_layer is the one named.
    missingId: {
      id = R.id.img_logo;
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.mask_layer;
      ImageView maskLayer = ViewBindings.findChildViewById(rootView, id);
      if (maskLayer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A cast rather than a lookup, so id is untouched; a root of any other type throws
      // ClassCastException here, not the missing-view error.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is passed twice, once cast as the first argument for rootView_ and once as the
      // local rootView_, which the constructor stores in the public rootView; both refer to one
      // object.
      return new FragmentUpLoadPhotoBinding((FrameLayout) rootView, imgLogo, layoutError,
          layoutProgress, maskLayer, progressBar, rootView_, tvCancel, tvChange, tvError,
          tvProgress, tvRetry, vBg);
    }
    // Only reached after a break; the message carries the full resource name, for example one
    // ending in id/v_bg when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
