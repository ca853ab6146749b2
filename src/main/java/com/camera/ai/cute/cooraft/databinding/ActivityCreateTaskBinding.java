package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

/**
 * Typed references to the views of the activity_create_task layout. The root is a
 * CoordinatorLayout, so bottomSheet, its direct child, can carry a BottomSheetBehavior. Two fields
 * hold the root: the private rootView_ backs getRoot, and the public rootView field (the
 * PopupWindow anchor) is the same object.
 */
public final class ActivityCreateTaskBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vRootBg;

  private ActivityCreateTaskBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView imgBack, @NonNull ImageView imgPro,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rootView,
      @NonNull TextView tvTitle, @NonNull View vRootBg) {
    this.rootView_ = rootView_;
    this.bottomSheet = bottomSheet;
    this.imgBack = imgBack;
    this.imgPro = imgPro;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vRootBg = vRootBg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards when asked. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTaskBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups stop at the first missing view, so the exception names only that one.
    missingId: {
      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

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

      // The root itself serves as rootView and is cast, not searched for. A root of any other
      // type throws ClassCastException here.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_root_bg;
      View vRootBg = ViewBindings.findChildViewById(rootView, id);
      if (vRootBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityCreateTaskBinding((CoordinatorLayout) rootView, bottomSheet, imgBack,
          imgPro, recyclerView, rootView_, tvTitle, vRootBg);
    }
    // Only reachable by a break. id holds the view that was not found, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
