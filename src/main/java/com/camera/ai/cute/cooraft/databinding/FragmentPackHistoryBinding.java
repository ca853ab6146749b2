/*
 * Binds the fragment_pack_history layout: a ConstraintLayout root, an error frame, a list, a
 * refresh layout and an included bottom selection view that gets its own nested binding. Both
 * inflate methods end in bind. bind checks the four ids in order and throws with the resource name
 * of the first one missing.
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

public final class FragmentPackHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutError;

  /**
   * Holds a nested binding rather than a view; that binding's root is the view found under id
   * layout_selected.
   */
  @NonNull
  public final LayoutBottomSelectViewBinding layoutSelected;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentPackHistoryBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root; attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_pack_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_error;
      FrameLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_selected;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by LayoutBottomSelectViewBinding.bind.
      View layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before recyclerView and
      // refreshLayout are checked.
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

      return new FragmentPackHistoryBinding((ConstraintLayout) rootView, layoutError,
          binding_layoutSelected, recyclerView, refreshLayout);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
