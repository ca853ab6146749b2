package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

/**
 * Typed references to the views of the activity_pack_creation layout. bgLogo is a full-screen view
 * whose background receives the blurred photo.
 */
public final class ActivityPackCreationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgLogo;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvFeelFree;

  @NonNull
  public final TextView tvGoit;

  private ActivityPackCreationBinding(@NonNull FrameLayout rootView, @NonNull View bgLogo,
      @NonNull ImageView imgLogo, @NonNull TextView tvFeelFree, @NonNull TextView tvGoit) {
    this.rootView = rootView;
    this.bgLogo = bgLogo;
    this.imgLogo = imgLogo;
    this.tvFeelFree = tvFeelFree;
    this.tvGoit = tvGoit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards when asked. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_pack_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackCreationBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups stop at the first missing view, so the exception names only that one.
    missingId: {
      id = R.id.bg_logo;
      View bgLogo = ViewBindings.findChildViewById(rootView, id);
      if (bgLogo == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_feel_free;
      TextView tvFeelFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFeelFree == null) {
        break missingId;
      }

      id = R.id.tv_goit;
      TextView tvGoit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityPackCreationBinding((FrameLayout) rootView, bgLogo, imgLogo, tvFeelFree,
          tvGoit);
    }
    // Only reachable by a break. id holds the view that was not found, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
