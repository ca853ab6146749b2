/*
 * Binds the item_popular_child layout, whose FrameLayout root holds one RoundImageView. bind looks
 * up the image by id and reuses the root itself as layoutLogo, so layoutLogo and getRoot return
 * the same object.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ItemPopularChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView imgLogo;

  @NonNull
  public final FrameLayout layoutLogo;

  private ItemPopularChildBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView imgLogo,
      @NonNull FrameLayout layoutLogo) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.layoutLogo = layoutLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; it is added to parent only when attachToParent
    // is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_popular_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularChildBinding bind(@NonNull View rootView) {
    // With only one required child, a single null check replaces the labelled-block pattern used
    // for longer layouts.
    int id = R.id.img_logo;
    RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
    if (imgLogo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // layoutLogo is the root view, so it is taken by casting rather than by a child lookup. The
    // cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout layoutLogo = (FrameLayout) rootView;

    return new ItemPopularChildBinding((FrameLayout) rootView, imgLogo, layoutLogo);
  }
}
