/*
 * Binds the item_discover_motion_child layout, whose RelativeLayout root also doubles as the logo
 * container. inflate creates the tree detached and attaches it only on request. It then hands the
 * root to bind, which resolves four children by id. If any child is missing, bind throws a
 * NullPointerException with that id's resource name. The result holds the root plus final
 * references to the image, the name text and the two plain views.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ItemDiscoverMotionChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView imgLogo;

  /**
   * This is the root itself, taken by a cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout layoutLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vMiddleLine;

  /**
   * Private, and called only from bind after all four lookups succeed; rootView and layoutLogo are
   * the same instance.
   */
  private ItemDiscoverMotionChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView imgLogo, @NonNull RelativeLayout layoutLogo,
      @NonNull TextView tvName, @NonNull View vBg, @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.layoutLogo = layoutLogo;
    this.tvName = tvName;
    this.vBg = vBg;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverMotionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverMotionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the value returned is the layout root, not the parent; this
    // matters because bind searches below the view it is given.
    View root = inflater.inflate(R.layout.item_discover_motion_child, parent, false);
    // A null parent with a true flag makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverMotionChildBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id when the block is left.
    int id;
    // Each lookup sets id first. For example, if only v_bg is absent, img_logo and tv_name pass,
    // and the break leaves id as R.id.v_bg.
    missingId: {
      id = R.id.img_logo;
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout layoutLogo = (RelativeLayout) rootView;
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      // rootView is passed twice, once cast and once as layoutLogo, so both fields share one view.
      return new ItemDiscoverMotionChildBinding((RelativeLayout) rootView, imgLogo, layoutLogo,
          tvName, vBg, vMiddleLine);
    }
    // Only a break reaches this line; the message carries the resolved resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
