/*
 * Binds the item_share_fade layout to five typed views: two RoundImageViews, a FrameLayout, a
 * RelativeLayout and a TextView, under a ConstraintLayout root. inflate builds the tree and
 * delegates to bind. bind checks every id in turn and throws naming the first one missing, so a
 * returned binding never holds a null field.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ItemShareFadeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView imgLogo;

  @NonNull
  public final FrameLayout layoutAnim;

  @NonNull
  public final RelativeLayout layoutLogo;

  @NonNull
  public final RoundImageView resultLogo;

  @NonNull
  public final TextView tvName;

  private ItemShareFadeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgLogo, @NonNull FrameLayout layoutAnim,
      @NonNull RelativeLayout layoutLogo, @NonNull RoundImageView resultLogo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.layoutAnim = layoutAnim;
    this.layoutLogo = layoutLogo;
    this.resultLogo = resultLogo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareFadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareFadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent only shapes the root's layout params unless attachToParent
    // is true, in which case the root is added to it and parent must not be null.
    View root = inflater.inflate(R.layout.item_share_fade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareFadeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block leaves it pointing at the
    // first view not found. For example, if img_logo and layout_anim exist but layout_logo does
    // not, the message names layout_logo and result_logo is never searched.
    missingId: {
      id = R.id.img_logo;
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_anim;
      FrameLayout layoutAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnim == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      RelativeLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.result_logo;
      RoundImageView resultLogo = ViewBindings.findChildViewById(rootView, id);
      if (resultLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. The root must be a ConstraintLayout for
      // this cast to pass.
      return new ItemShareFadeBinding((ConstraintLayout) rootView, imgLogo, layoutAnim, layoutLogo,
          resultLogo, tvName);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
