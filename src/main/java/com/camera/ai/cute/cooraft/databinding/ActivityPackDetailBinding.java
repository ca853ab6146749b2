/*
 * Turns the activity_pack_detail layout into an ActivityPackDetailBinding: inflate expands the
 * layout without attaching it, then bind looks up eight child views by id and passes them with the
 * root to the private constructor. Callers then reach the image pager, the dots list and the
 * action texts as plain fields. bind stops at the first id it cannot find and throws a
 * NullPointerException naming it, so a half-filled binding is never returned.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.camera.ai.cute.cooraft.R;

/**
 * Typed references to the views of the activity_pack_detail layout: the image pager, the row of
 * dots below it and the delete, download and share actions.
 */
public final class ActivityPackDetailBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind gets it by casting the view it was handed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * The androidx ViewPager class, not ViewPager2, the same type the guide screen's binding holds.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityPackDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgPro, @NonNull RecyclerView recyclerView, @NonNull TextView tvDelete,
      @NonNull TextView tvDownload, @NonNull TextView tvShare, @NonNull TextView tvTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgPro = imgPro;
    this.recyclerView = recyclerView;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params have no parent to be built from at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root rather than the parent;
    // attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_pack_detail, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups stop at the first missing view, so the exception names only that one.
    missingId: {
      // Checks run in field order, so when several views are absent only the earliest, here
      // img_back, is named.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_pro;
      ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPackDetailBinding((LinearLayout) rootView, imgBack, imgPro, recyclerView,
          tvDelete, tvDownload, tvShare, tvTitle, viewpager);
    }
    // The message carries the full resource name, for example one ending in id/viewpager when that
    // pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
