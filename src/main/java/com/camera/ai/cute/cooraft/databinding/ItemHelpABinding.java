/*
 * Binds the item_help_a layout: a LinearLayout root holding a nested LinearLayout and a text view.
 * inflate builds the tree and calls bind. bind requires both children and throws a
 * NullPointerException naming the first one missing.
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

public final class ItemHelpABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own id, so unlike some bindings, this child is distinct from the root.
   */
  @NonNull
  public final LinearLayout layoutRestorePurchaseChild;

  @NonNull
  public final TextView tvRestorePurchase;

  private ItemHelpABinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRestorePurchaseChild, @NonNull TextView tvRestorePurchase) {
    this.rootView = rootView;
    this.layoutRestorePurchaseChild = layoutRestorePurchaseChild;
    this.tvRestorePurchase = tvRestorePurchase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that bind always receives the layout root; attaching
    // happens only through the next step.
    View root = inflater.inflate(R.layout.item_help_a, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpABinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id when the block is left.
    int id;
    // layout_restore_purchase_child is checked before tv_restore_purchase, and id keeps whichever
    // one failed when the block is left.
    missingId: {
      id = R.id.layout_restore_purchase_child;
      LinearLayout layoutRestorePurchaseChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestorePurchaseChild == null) {
        break missingId;
      }

      id = R.id.tv_restore_purchase;
      TextView tvRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException
      // after both lookups have passed.
      return new ItemHelpABinding((LinearLayout) rootView, layoutRestorePurchaseChild,
          tvRestorePurchase);
    }
    // Only a break leads here; getResourceName turns the failing id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
