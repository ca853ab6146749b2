/*
 * Turns the item_banner_img layout into one object with a typed field for each named child. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each required child
 * by id and returns a binding only if all six are present. If any child is missing, it throws with
 * that child's resource name. Callers then read the root, the two cards, the logo image, the text
 * and the two plain views straight from final fields, with no further lookups.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ItemBannerImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewContent;

  @NonNull
  public final RoundImageView imgLogo;

  /**
   * This is the same object as the private root: bind passes its cast rootView for both
   * constructor arguments.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vMiddleLine;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument here is ever null.
   */
  private ItemBannerImgBinding(@NonNull RelativeLayout root, @NonNull CardView cardView,
      @NonNull CardView cardViewContent, @NonNull RoundImageView imgLogo,
      @NonNull RelativeLayout rootView, @NonNull TextView tvContent, @NonNull View vBg,
      @NonNull View vMiddleLine) {
    this.root = root;
    this.cardView = cardView;
    this.cardViewContent = cardViewContent;
    this.imgLogo = imgLogo;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.vBg = vBg;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBannerImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because with true the inflater would
    // return the parent, not the layout root, and bind would search the wrong tree. The parent
    // still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_banner_img, parent, false);
    // attachToParent true needs a non-null parent; with null, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerImgBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id when the block is left.
    int id;
    // id is set before each lookup, so a break leaves it naming the first child not found, checked
    // in this order: cardView, cardView_content, img_logo, tv_content, v_bg, v_middle_line.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView_content;
      CardView cardViewContent = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContent == null) {
        break missingId;
      }

      id = R.id.img_logo;
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // This cast only works if the layout root is a RelativeLayout; otherwise the result is a
      // ClassCastException, not the missing-view exception.
      RelativeLayout root = (RelativeLayout) rootView;
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      return new ItemBannerImgBinding((RelativeLayout) rootView, cardView, cardViewContent, imgLogo,
          root, tvContent, vBg, vMiddleLine);
    }
    // Only a break reaches this point. getResourceName gives the full package:type/entry name, so
    // the message names the exact view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
