/*
 * Binds the layout_bottom_select_view layout, a LinearLayout root holding a delete container and
 * two text views. bind finds layout_del, tv_del and tv_selectedAll by id and throws naming the
 * first one missing. The root itself serves as layoutSelected. The inflate overloads inflate the
 * layout and pass its root to bind.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

public final class LayoutBottomSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDel;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutSelected;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSelectedAll;

  private LayoutBottomSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDel, @NonNull LinearLayout layoutSelected,
      @NonNull TextView tvDel, @NonNull TextView tvSelectedAll) {
    this.rootView = rootView;
    this.layoutDel = layoutDel;
    this.layoutSelected = layoutSelected;
    this.tvDel = tvDel;
    this.tvSelectedAll = tvSelectedAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root that bind expects;
    // attaching, when asked for, is done next.
    View root = inflater.inflate(R.layout.layout_bottom_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSelectViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.layout_del;
      LinearLayout layoutDel = ViewBindings.findChildViewById(rootView, id);
      if (layoutDel == null) {
        break missingId;
      }

      // No lookup here: layoutSelected is the root cast to LinearLayout, so it cannot be missing
      // and id is not updated for it.
      LinearLayout layoutSelected = (LinearLayout) rootView;

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      // Last check; if only tv_selectedAll is missing, id is R.id.tv_selectedAll at the break and
      // that name appears in the exception.
      id = R.id.tv_selectedAll;
      TextView tvSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAll == null) {
        break missingId;
      }

      return new LayoutBottomSelectViewBinding((LinearLayout) rootView, layoutDel, layoutSelected,
          tvDel, tvSelectedAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
