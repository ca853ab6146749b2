/*
 * Wraps R.layout.view_big_share_side, a RelativeLayout root with two RoundImageViews, two
 * FrameLayouts and an ImageView. Both inflate overloads end in bind, which looks up the five
 * children by id in a fixed order. It builds the instance only when all are present, leaving every
 * field non-null. The first absent id halts the lookups and is reported by resource name in a
 * NullPointerException, and later ids are not checked.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ViewBigShareSideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView imgLogo;

  @NonNull
  public final FrameLayout layoutAnim;

  @NonNull
  public final FrameLayout layoutAs;

  @NonNull
  public final RoundImageView resultLogo;

  @NonNull
  public final ImageView scanLine;

  @NonNull
  public static ViewBigShareSideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigShareSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so a non-null parent can still supply layout params. addView
    // below then attaches it and would fail on a null parent.
    View root = inflater.inflate(R.layout.view_big_share_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ViewBigShareSideBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView imgLogo,
      @NonNull FrameLayout layoutAnim, @NonNull FrameLayout layoutAs,
      @NonNull RoundImageView resultLogo, @NonNull ImageView scanLine) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.layoutAnim = layoutAnim;
    this.layoutAs = layoutAs;
    this.resultLogo = resultLogo;
    this.scanLine = scanLine;
  }

  @NonNull
  public static ViewBigShareSideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_logo;
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_anim;
      FrameLayout layoutAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnim == null) {
        break missingId;
      }

      id = R.id.layout_as;
      // layout_anim and layout_as share the FrameLayout type, so each field is bound only by its
      // id.
      FrameLayout layoutAs = ViewBindings.findChildViewById(rootView, id);
      if (layoutAs == null) {
        break missingId;
      }

      id = R.id.result_logo;
      RoundImageView resultLogo = ViewBindings.findChildViewById(rootView, id);
      if (resultLogo == null) {
        break missingId;
      }

      // The layout must declare this id exactly as scanLine. Any other spelling leaves the lookup
      // null and ends in the exception below.
      id = R.id.scanLine;
      ImageView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      return new ViewBigShareSideBinding((RelativeLayout) rootView, imgLogo, layoutAnim, layoutAs,
          resultLogo, scanLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
