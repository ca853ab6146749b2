/*
 * Binds the fragment_packs layout: a LinearLayout root, a header frame with two images, two lists
 * and a refresh layout. inflate creates the view tree and then calls bind. bind can also wrap a
 * tree built elsewhere. It resolves the six ids in a fixed order and passes them to the private
 * constructor, or throws naming the first id it could not find.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPacksBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgApp;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final FrameLayout layoutHeader;

  /**
   * packsRecyclerView and recyclerView are separate ids, each resolved on its own, so both lists
   * must exist in the layout.
   */
  @NonNull
  public final RecyclerView packsRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentPacksBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgApp,
      @NonNull ImageView imgUserType, @NonNull FrameLayout layoutHeader,
      @NonNull RecyclerView packsRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.imgApp = imgApp;
    this.imgUserType = imgUserType;
    this.layoutHeader = layoutHeader;
    this.packsRecyclerView = packsRecyclerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root; a given parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_packs, parent, false);
    if (attachToParent) {
      // Attaching happens only here; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPacksBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed, which the
    // code after the block reports.
    missingId: {
      id = R.id.img_app;
      // findChildViewById yields null when no view under rootView carries this id, and that null
      // triggers the break.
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

      id = R.id.packsRecyclerView;
      RecyclerView packsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packsRecyclerView == null) {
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

      // Reached only if all six lookups returned views; the order above decides which id is
      // reported when several are missing.
      return new FragmentPacksBinding((LinearLayout) rootView, imgApp, imgUserType, layoutHeader,
          packsRecyclerView, recyclerView, refreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
