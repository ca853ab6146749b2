/*
 * Binds the activity_upgrade layout, whose FrameLayout root holds a button, two RecyclerViews, two
 * images and three text views, and exposes each as a public final field. The inflate overloads
 * only produce the root view. bind does the lookups, checking eight ids in order and stopping at
 * the first one missing, then builds the instance through the private constructor.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

/**
 * Typed references to the views of the activity_upgrade layout. The submit button keeps the
 * camelCase id btnSubmit, unlike the snake_case ids around it.
 */
public final class ActivityUpgradeBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, so callers can add children or treat it as a ViewGroup
   * without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final TextView tvRestorePurchases;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserPro;

  @NonNull
  public final RecyclerView typeRecyclerView;

  /**
   * Reached only from bind, once all eight lookups have succeeded.
   */
  private ActivityUpgradeBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull RecyclerView contentRecyclerView, @NonNull ImageView imgClose,
      @NonNull ImageView imgHelp, @NonNull TextView tvRestorePurchases,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvUserPro,
      @NonNull RecyclerView typeRecyclerView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.contentRecyclerView = contentRecyclerView;
    this.imgClose = imgClose;
    this.imgHelp = imgHelp;
    this.tvRestorePurchases = tvRestorePurchases;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserPro = tvUserPro;
    this.typeRecyclerView = typeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is left to the addView
    // step so the returned root is this layout's FrameLayout.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups stop at the first missing view, so the exception names only that one.
    missingId: {
      // btnSubmit is checked first, so if it and img_close are both missing, only btnSubmit is
      // named in the exception.
      id = R.id.btnSubmit;
      // Any Button subclass under this id passes; a view of an unrelated type throws
      // ClassCastException from the cast at this assignment.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_help;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.tv_restore_purchases;
      TextView tvRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchases == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_pro;
      TextView tvUserPro = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPro == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view exists.
      id = R.id.typeRecyclerView;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityUpgradeBinding((FrameLayout) rootView, btnSubmit, contentRecyclerView,
          imgClose, imgHelp, tvRestorePurchases, tvUserAgreement, tvUserPro, typeRecyclerView);
    }
    // The message carries the full resource name, e.g. <package>:id/typeRecyclerView if only that
    // list was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
