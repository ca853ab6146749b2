/*
 * Binds the item_share_normal layout: a RoundImageView inside a CardView and a TextView, under a
 * ConstraintLayout root. bind finds the children by id and reuses the root as layoutRoot, so
 * layoutRoot and getRoot return the same view. A missing child makes bind throw, naming its id.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ItemShareNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView imgLogo;

  @NonNull
  public final CardView layoutLogo;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvName;

  private ItemShareNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgLogo, @NonNull CardView layoutLogo,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.layoutLogo = layoutLogo;
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater. When attachToParent is true it is added here,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each searched id is stored in id first, so a break leaves id naming the first missing view
    // in the order img_logo, layout_logo, tv_name.
    missingId: {
      id = R.id.img_logo;
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      CardView layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      // layoutRoot is the root itself, so it is cast rather than looked up. It does not touch id,
      // so a later failure still reports tv_name correctly.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All lookups succeeded. Both this cast and the one above require the root to be a
      // ConstraintLayout.
      return new ItemShareNormalBinding((ConstraintLayout) rootView, imgLogo, layoutLogo,
          layoutRoot, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
