/*
 * Binds the face-motion history layout, whose root must be a ConstraintLayout, and exposes an
 * error container, a list, a refresh layout and an included bottom selection bar. Both inflate
 * overloads pass the inflated root to bind, which looks up four ids in order. Bind wraps the
 * included view in its own binding and throws a NullPointerException naming the first missing id.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFaceMotionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutError;

  /**
   * Nested binding for the included bottom bar, so that bar's views are reached through this
   * object rather than as fields of this class.
   */
  @NonNull
  public final LayoutBottomSelectViewBinding layoutSelected;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentFaceMotionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutError, @NonNull LayoutBottomSelectViewBinding layoutSelected,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutError = layoutError;
    this.layoutSelected = layoutSelected;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceMotionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceMotionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_face_motion_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceMotionHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_error;
      FrameLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_selected;
      // Found as a plain View because only its id is checked here; its typed children come from
      // LayoutBottomSelectViewBinding.bind below.
      View layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }
      // Runs before recyclerView and refreshLayout are looked up, so any failure raised inside the
      // nested bind surfaces ahead of a missing recyclerView.
      LayoutBottomSelectViewBinding binding_layoutSelected = LayoutBottomSelectViewBinding.bind(layoutSelected);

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

      // The root is cast to ConstraintLayout only here, after all four lookups have succeeded.
      return new FragmentFaceMotionHistoryBinding((ConstraintLayout) rootView, layoutError,
          binding_layoutSelected, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
