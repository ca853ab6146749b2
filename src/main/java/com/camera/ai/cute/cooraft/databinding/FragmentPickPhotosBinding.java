/*
 * Binds the fragment_pick_photos layout: a LinearLayout root holding an image, a frame and three
 * SurfaceViews. Both inflate methods end in bind. bind resolves the five ids in order and passes
 * them to the private constructor, or throws naming the first id it could not find. The binding
 * holds only these view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

public final class FragmentPickPhotosBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so another root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPickPhoto;

  @NonNull
  public final FrameLayout playLayout;

  /**
   * The three SurfaceView fields come from the distinct ids surfaceView_a, surfaceView_b and
   * surfaceView_c; this class stores them and does nothing with their surfaces.
   */
  @NonNull
  public final SurfaceView surfaceViewA;

  @NonNull
  public final SurfaceView surfaceViewB;

  @NonNull
  public final SurfaceView surfaceViewC;

  private FragmentPickPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPickPhoto, @NonNull FrameLayout playLayout,
      @NonNull SurfaceView surfaceViewA, @NonNull SurfaceView surfaceViewB,
      @NonNull SurfaceView surfaceViewC) {
    this.rootView = rootView;
    this.imgPickPhoto = imgPickPhoto;
    this.playLayout = playLayout;
    this.surfaceViewA = surfaceViewA;
    this.surfaceViewB = surfaceViewB;
    this.surfaceViewC = surfaceViewC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_pick_photos, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickPhotosBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks out of this block with id holding the id it tried.
    missingId: {
      id = R.id.img_pick_photo;
      ImageView imgPickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPickPhoto == null) {
        break missingId;
      }

      id = R.id.playLayout;
      FrameLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.surfaceView_a;
      // Each SurfaceView lookup must succeed; a missing surfaceView_a stops the lookups before _b
      // and _c are tried.
      SurfaceView surfaceViewA = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewA == null) {
        break missingId;
      }

      id = R.id.surfaceView_b;
      SurfaceView surfaceViewB = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewB == null) {
        break missingId;
      }

      id = R.id.surfaceView_c;
      SurfaceView surfaceViewC = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewC == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views.
      return new FragmentPickPhotosBinding((LinearLayout) rootView, imgPickPhoto, playLayout,
          surfaceViewA, surfaceViewB, surfaceViewC);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
