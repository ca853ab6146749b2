/*
 * Binds the activity_result layout, whose LinearLayout root contains seventeen bound views: among
 * them a ComparisonImageView, two CardViews, a SurfaceView, four FrameLayouts, a RelativeLayout
 * and five TextViews. inflate creates the tree from the layout resource and hands it to bind. bind
 * resolves each id below the root in the order written and stops with an exception at the first
 * one that is absent. The resulting object holds final references into that one tree, so a caller
 * keeps it for as long as the tree lives and binds again after any new inflation.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.ui.weight.ComparisonImageView;

/**
 * Typed references to the views of the activity_result layout. cardView_logo, which holds the
 * comparison view, sits in the FrameLayout layout_content, so FrameLayout.LayoutParams fit it.
 */
public final class ActivityResultBinding implements ViewBinding {
  /**
   * Private. getRoot returns it typed as a LinearLayout, so callers reach root-specific methods
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewLogo;

  @NonNull
  public final CardView cardViewVideo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLoadResultProgress;

  /**
   * Typed as ComparisonImageView, so members of that class can be called through this field
   * directly, with no cast at the call site.
   */
  @NonNull
  public final ComparisonImageView imgLogo;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final FrameLayout layoutAnims;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * A SurfaceView renders through its own surface, obtained with getHolder, instead of the normal
   * View draw pass of its siblings.
   */
  @NonNull
  public final SurfaceView videoView;

  /**
   * Only bind calls this, and only after all seventeen views were found, which is why every
   * parameter and field can be NonNull. Adding a view means extending this signature, the fields
   * and the return in bind together.
   */
  private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewLogo,
      @NonNull CardView cardViewVideo, @NonNull ImageView imgBack,
      @NonNull ImageView imgLoadResultProgress, @NonNull ComparisonImageView imgLogo,
      @NonNull ImageView imgPause, @NonNull ImageView imgPro, @NonNull FrameLayout layoutAnims,
      @NonNull FrameLayout layoutContent, @NonNull FrameLayout layoutProgress,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView tvDelete, @NonNull TextView tvDownload,
      @NonNull TextView tvRetry, @NonNull TextView tvShare, @NonNull TextView tvTitle,
      @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.cardViewLogo = cardViewLogo;
    this.cardViewVideo = cardViewVideo;
    this.imgBack = imgBack;
    this.imgLoadResultProgress = imgLoadResultProgress;
    this.imgLogo = imgLogo;
    this.imgPause = imgPause;
    this.imgPro = imgPro;
    this.layoutAnims = layoutAnims;
    this.layoutContent = layoutContent;
    this.layoutProgress = layoutProgress;
    this.layoutTitle = layoutTitle;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvRetry = tvRetry;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no LayoutParams are generated for the root, so layout_
    // attributes on the root element of activity_result are ignored until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards when asked. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    // When attachToParent is false and parent is non-null, the root keeps LayoutParams built from
    // parent but stays detached, and the caller adds it later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups stop at the first missing view, so the exception names only that one.
    missingId: {
      // If cardView_logo and tv_share were both absent, this first check breaks out and the
      // message names cardView_logo. tv_share is never looked up in that run.
      id = R.id.cardView_logo;
      CardView cardViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLogo == null) {
        break missingId;
      }

      id = R.id.cardViewVideo;
      CardView cardViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVideo == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_load_result_progress;
      ImageView imgLoadResultProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadResultProgress == null) {
        break missingId;
      }

      id = R.id.img_logo;
      // The assignment casts whatever view carries img_logo to ComparisonImageView. A view of
      // another class under this id throws ClassCastException here, rather than the
      // NullPointerException at the end of bind.
      ComparisonImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_pause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.img_pro;
      ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.layout_anims;
      FrameLayout layoutAnims = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnims == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all seventeen references are non-null, so no
      // partly filled binding is ever created.
      id = R.id.videoView;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityResultBinding((LinearLayout) rootView, cardViewLogo, cardViewVideo,
          imgBack, imgLoadResultProgress, imgLogo, imgPause, imgPro, layoutAnims, layoutContent,
          layoutProgress, layoutTitle, tvDelete, tvDownload, tvRetry, tvShare, tvTitle, videoView);
    }
    // Only reachable by a break. id holds the view that was not found, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full package:type/entry resource name from getResourceName, for
    // example one ending in id/layout_title, which points straight at the id to restore in the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
