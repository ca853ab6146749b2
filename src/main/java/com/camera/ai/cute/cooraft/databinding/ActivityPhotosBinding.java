/*
 * Holds typed, non-null references to the thirteen bound views of one inflated activity_photos
 * tree, plus its FrameLayout root. The inflate overloads create that tree from the layout resource
 * and pass it to bind. bind looks up each view id beneath the root in a fixed order, and either
 * builds the binding or throws naming the first id it could not find. Callers keep the returned
 * instance and reach views through its final fields or getRoot. Nothing is looked up again later,
 * so a newly inflated tree needs a new bind call.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

/**
 * Typed references to the views of the activity_photos layout, the full-screen content of the
 * preview popup. progressBar is an ImageView that shows the loading GIF, not a ProgressBar.
 */
public final class ActivityPhotosBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as a
   * FrameLayout, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDailyFreeTries;

  @NonNull
  public final TextView tvDailyFreeTriesCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPopularity;

  /**
   * A SurfaceView draws into its own separate surface, reached through getHolder, so what it shows
   * does not come from ordinary View drawing.
   */
  @NonNull
  public final SurfaceView videoView;

  /**
   * Private, so bind is the only way to get an instance. bind calls it only after all thirteen
   * lookups succeeded, which is what lets every field be marked NonNull.
   */
  private ActivityPhotosBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgBg, @NonNull ImageView imgLogo, @NonNull LinearLayout layoutCount,
      @NonNull FrameLayout layoutProgress, @NonNull ImageView progressBar,
      @NonNull TextView tvApply, @NonNull TextView tvCancel, @NonNull TextView tvDailyFreeTries,
      @NonNull TextView tvDailyFreeTriesCount, @NonNull TextView tvName,
      @NonNull TextView tvPopularity, @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgBg = imgBg;
    this.imgLogo = imgLogo;
    this.layoutCount = layoutCount;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.tvDailyFreeTries = tvDailyFreeTries;
    this.tvDailyFreeTriesCount = tvDailyFreeTriesCount;
    this.tvName = tvName;
    this.tvPopularity = tvPopularity;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the layout_
    // attributes on the root element of activity_photos are dropped. Use the three-argument form
    // with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards when asked. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_photos, parent, false);
    // When false, the root still gets LayoutParams generated from parent but has no parent of its
    // own, and the caller must add it somewhere.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotosBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups stop at the first missing view, so the exception names only that one.
    missingId: {
      // The order of these lookups decides which id is reported. If both tv_apply and videoView
      // were absent, the break at tv_apply fires first, videoView is never searched, and the
      // message names tv_apply.
      id = R.id.cardView;
      // findChildViewById searches the views beneath rootView, not rootView itself. Its result is
      // cast to the declared type on assignment, so a view with this id but another class fails
      // here with ClassCastException.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_count;
      LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_daily_free_tries;
      TextView tvDailyFreeTries = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyFreeTries == null) {
        break missingId;
      }

      id = R.id.tv_daily_free_tries_count;
      TextView tvDailyFreeTriesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyFreeTriesCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      TextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.videoView;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityPhotosBinding((FrameLayout) rootView, cardView, imgBg, imgLogo,
          layoutCount, layoutProgress, progressBar, tvApply, tvCancel, tvDailyFreeTries,
          tvDailyFreeTriesCount, tvName, tvPopularity, videoView);
    }
    // Only reachable by a break. id holds the view that was not found, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so the message carries the fully
    // qualified name, for example one ending in id/videoView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
