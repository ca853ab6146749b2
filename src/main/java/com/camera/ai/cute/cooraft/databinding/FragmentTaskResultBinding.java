/*
 * Binds the views of the task result layout. inflate builds the view tree from the layout resource
 * and always finishes by calling bind. bind finds each required child by id and passes them all to
 * the private constructor, so every public field is set once and is non-null. If any child is
 * missing, bind stops before an object is built and throws an exception naming the first id that
 * failed, in the order the lookups run.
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
import com.camera.ai.cute.cooraft.ui.weight.ComparisonImageView;

/**
 * Every reference is final, so a binding stays tied to the one view tree it was built from; a
 * freshly inflated tree needs its own bind call.
 */
public final class FragmentTaskResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final CardView cardViewVideo;

  @NonNull
  public final ComparisonImageView imgLogo;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final FrameLayout layoutAnims;

  @NonNull
  public final FrameLayout layoutComparisonImage;

  @NonNull
  public final LinearLayout layoutResultButton;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final SurfaceView videoView;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * is non-null; each argument is stored as given.
   */
  private FragmentTaskResultBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewImage,
      @NonNull CardView cardViewVideo, @NonNull ComparisonImageView imgLogo,
      @NonNull ImageView imgPause, @NonNull FrameLayout layoutAnims,
      @NonNull FrameLayout layoutComparisonImage, @NonNull LinearLayout layoutResultButton,
      @NonNull LinearLayout layoutRoot, @NonNull TextView tvDelete, @NonNull TextView tvDownload,
      @NonNull TextView tvRetry, @NonNull TextView tvShare, @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.cardViewImage = cardViewImage;
    this.cardViewVideo = cardViewVideo;
    this.imgLogo = imgLogo;
    this.imgPause = imgPause;
    this.layoutAnims = layoutAnims;
    this.layoutComparisonImage = layoutComparisonImage;
    this.layoutResultButton = layoutResultButton;
    this.layoutRoot = layoutRoot;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvRetry = tvRetry;
    this.tvShare = tvShare;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params, then adds the root by hand. attachToParent true therefore needs a non-null parent,
   * because addView is called on it. The one-argument overload passes a null parent, so no parent
   * layout params are applied.
   */
  @NonNull
  public static FragmentTaskResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskResultBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Labelled block: each step writes its id into id before searching, so a break leaves id on
    // the view that failed, and reaching the return skips the throw below. Because the lookups run
    // in this fixed order, if both tv_retry and tv_share are absent, tv_retry is the one reported.
    missingId: {
      id = R.id.cardViewImage;
      CardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.cardViewVideo;
      CardView cardViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVideo == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ComparisonImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_pause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.layout_anims;
      FrameLayout layoutAnims = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnims == null) {
        break missingId;
      }

      id = R.id.layout_comparisonImage;
      FrameLayout layoutComparisonImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutComparisonImage == null) {
        break missingId;
      }

      id = R.id.layout_result_button;
      LinearLayout layoutResultButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultButton == null) {
        break missingId;
      }

      // A cast, not a lookup, so id is left unchanged; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout layoutRoot = (LinearLayout) rootView;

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

      id = R.id.videoView;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentTaskResultBinding((LinearLayout) rootView, cardViewImage, cardViewVideo,
          imgLogo, imgPause, layoutAnims, layoutComparisonImage, layoutResultButton, layoutRoot,
          tvDelete, tvDownload, tvRetry, tvShare, videoView);
    }
    // Reached only after a break. getResourceName turns the int id into the package:type/entry
    // form, so a missing video surface is reported with a name ending in id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
