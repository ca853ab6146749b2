/*
 * Wraps the item_share_video layout in an object whose public fields point at its two card views,
 * progress image, name text and video surface. Inflation through either inflate overload, or a
 * root passed in directly, goes through bind. bind checks each child in turn and throws if one is
 * absent, so a returned holder never has a null field.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

public final class ItemShareVideoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardProgress;

  @NonNull
  public final CardView cardViewVideo;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SurfaceView videoView;

  private ItemShareVideoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardProgress,
      @NonNull CardView cardViewVideo, @NonNull ImageView imgProgress, @NonNull TextView tvName,
      @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.cardProgress = cardProgress;
    this.cardViewVideo = cardViewVideo;
    this.imgProgress = imgProgress;
    this.tvName = tvName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not applied and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; attaching happens separately below so
    // that root is the layout itself.
    View root = inflater.inflate(R.layout.item_share_video, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // On a miss, break carries id out of the block. For example, a layout with every child but
    // videoView reaches the throw with id equal to R.id.videoView.
    missingId: {
      id = R.id.cardProgress;
      CardView cardProgress = ViewBindings.findChildViewById(rootView, id);
      if (cardProgress == null) {
        break missingId;
      }

      id = R.id.cardViewVideo;
      CardView cardViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVideo == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.videoView;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemShareVideoBinding((ConstraintLayout) rootView, cardProgress, cardViewVideo,
          imgProgress, tvName, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
