/*
 * Binds the activity_packs_detail layout: a CoordinatorLayout root holding an app bar, a banner
 * frame with its two texts, an image, a RecyclerView, a toolbar and four more text views, each
 * reached through a public final field. Inflation goes through the two inflate overloads into
 * bind. bind looks up eleven ids in a fixed order and only then builds the object, and the first
 * id not found aborts the whole binding. The fields are final, so a re-inflated layout needs a new
 * binding.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Typed references to the views of the activity_packs_detail layout. The toolbar is a direct child
 * of the CollapsingToolbarLayout inside appBarLayout, so its layout params are
 * CollapsingToolbarLayout ones.
 */
public final class ActivityPacksDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to CoordinatorLayout
   * so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final ImageView imageColl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBannerContent;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPack;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ActivityPacksDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bannerLayout,
      @NonNull ImageView imageColl, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView tvBannerContent, @NonNull TextView tvBannerTitle, @NonNull TextView tvCount,
      @NonNull TextView tvPack, @NonNull TextView tvSex, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerLayout = bannerLayout;
    this.imageColl = imageColl;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvBannerContent = tvBannerContent;
    this.tvBannerTitle = tvBannerTitle;
    this.tvCount = tvCount;
    this.tvPack = tvPack;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPacksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped, since the inflater has no
    // container to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as this layout's CoordinatorLayout. With attachToRoot true
    // the inflater would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_packs_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPacksDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups stop at the first missing view, so the exception names only that one.
    missingId: {
      // Order matters only for the error: with both tv_count and tv_title missing, the message
      // names tv_count, which is checked earlier.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.image_coll;
      ImageView imageColl = ViewBindings.findChildViewById(rootView, id);
      if (imageColl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This expects the androidx.appcompat Toolbar; a platform android.widget.Toolbar under this
      // id fails the cast made at this assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_banner_content;
      TextView tvBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerContent == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_pack;
      TextView tvPack = ViewBindings.findChildViewById(rootView, id);
      if (tvPack == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityPacksDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          bannerLayout, imageColl, recyclerView, toolbar, tvBannerContent, tvBannerTitle, tvCount,
          tvPack, tvSex, tvTitle);
    }
    // id still holds the last one tried, e.g. tv_sex when it was the first absent, giving a name
    // like <package>:id/tv_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
