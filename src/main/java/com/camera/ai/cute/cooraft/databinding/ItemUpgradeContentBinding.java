/*
 * Gives typed access to the three children of the item_upgrade_content layout: two images and a
 * text view. bind looks up each child under its id and builds the holder, or throws naming the
 * first missing id. The inflate overloads inflate the layout and pass its root to bind.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

public final class ItemUpgradeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id._img_done; the field name and the id name differ, so a text search for one
   * does not find the other.
   */
  @NonNull
  public final ImageView ImgDone;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvContent;

  private ItemUpgradeContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ImgDone,
      @NonNull ImageView imgLogo, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ImgDone = ImgDone;
    this.imgLogo = imgLogo;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpgradeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpgradeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching is done below so
    // root stays the inflated layout.
    View root = inflater.inflate(R.layout.item_upgrade_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpgradeContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // If tv_content alone is missing, the first two lookups succeed and the break leaves id as
    // R.id.tv_content for the message.
    missingId: {
      id = R.id._img_done;
      ImageView ImgDone = ViewBindings.findChildViewById(rootView, id);
      if (ImgDone == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemUpgradeContentBinding((ConstraintLayout) rootView, ImgDone, imgLogo,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
