/*
 * Binds the views of the videos layout, whose root is a LinearLayout holding a refresh layout and
 * three RecyclerViews. inflate creates the tree from the layout resource and passes its root to
 * bind. bind looks up each required child by id and passes them to the private constructor, so the
 * fields are final and non-null. The first id that cannot be found aborts bind, and that id is
 * reported by its resource name.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVideosBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind gives it the same object that the public rootView field
   * holds.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RecyclerView coomjiRecyclerView;

  @NonNull
  public final ImageView imgApp;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final RecyclerView motionRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the root itself, found by casting rather than by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCoomji;

  @NonNull
  public final TextView tvCoomjiSeeAll;

  @NonNull
  public final TextView tvMotion;

  @NonNull
  public final TextView tvMotionSeeAll;

  /**
   * The parameter names are crossed with the field names: the first argument, named rootView, is
   * stored in the private rootView_ that getRoot returns, and the parameter rootView_ goes into
   * the public rootView. bind passes the same LinearLayout for both, so the result is identical,
   * but keep the mapping in mind when reordering arguments.
   */
  private FragmentVideosBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView coomjiRecyclerView,
      @NonNull ImageView imgApp, @NonNull ImageView imgUserType,
      @NonNull FrameLayout layoutHeader, @NonNull RecyclerView motionRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootView_, @NonNull TextView tvCoomji,
      @NonNull TextView tvCoomjiSeeAll, @NonNull TextView tvMotion,
      @NonNull TextView tvMotionSeeAll) {
    this.rootView_ = rootView;
    this.coomjiRecyclerView = coomjiRecyclerView;
    this.imgApp = imgApp;
    this.imgUserType = imgUserType;
    this.layoutHeader = layoutHeader;
    this.motionRecyclerView = motionRecyclerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView_;
    this.tvCoomji = tvCoomji;
    this.tvCoomjiSeeAll = tvCoomjiSeeAll;
    this.tvMotion = tvMotion;
    this.tvMotionSeeAll = tvMotionSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached and, if requested, added to the parent afterwards; that
   * step dereferences the parent, so attachToParent true requires one.
   */
  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup records its id before searching, so breaking out leaves id on the view that
    // failed. The lookups run in a fixed order, so coomjiRecyclerView is reported first if it and
    // any later view are both missing.
    missingId: {
      id = R.id.coomjiRecyclerView;
      RecyclerView coomjiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coomjiRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_app;
      ImageView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      id = R.id.img_user_type;
      ImageView imgUserType = ViewBindings.findChildViewById(rootView, id);
      if (imgUserType == null) {
        break missingId;
      }

      id = R.id.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.motionRecyclerView;
      RecyclerView motionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (motionRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting the root does not change id; a root of another type fails here with
      // ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_coomji;
      TextView tvCoomji = ViewBindings.findChildViewById(rootView, id);
      if (tvCoomji == null) {
        break missingId;
      }

      id = R.id.tv_coomji_see_all;
      TextView tvCoomjiSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCoomjiSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_motion;
      TextView tvMotion = ViewBindings.findChildViewById(rootView, id);
      if (tvMotion == null) {
        break missingId;
      }

      id = R.id.tv_motion_see_all;
      TextView tvMotionSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionSeeAll == null) {
        break missingId;
      }

      return new FragmentVideosBinding((LinearLayout) rootView, coomjiRecyclerView, imgApp,
          imgUserType, layoutHeader, motionRecyclerView, recyclerView, refreshLayout, rootView_,
          tvCoomji, tvCoomjiSeeAll, tvMotion, tvMotionSeeAll);
    }
    // The int id is turned into its resource name, so a missing tv_motion_see_all produces a
    // message ending in id/tv_motion_see_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
