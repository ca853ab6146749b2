/*
 * Binds the item_photos layout to three typed RoundImageView references under a ConstraintLayout
 * root. inflate builds the tree and hands it to bind, which finds each child by id and constructs
 * the binding. A missing child makes bind throw rather than return a partial object.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ItemPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView imgLogo;

  @NonNull
  public final RoundImageView imgLogoClose;

  @NonNull
  public final RoundImageView imgLogoCreate;

  private ItemPhotosBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView imgLogo,
      @NonNull RoundImageView imgLogoClose, @NonNull RoundImageView imgLogoCreate) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgLogoClose = imgLogoClose;
    this.imgLogoCreate = imgLogoCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards. attachToParent true with
    // a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.item_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotosBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a break leaves this block it holds the id of the
    // first absent view. Lookups run in the order img_logo, img_logo_close, img_logo_create, and
    // stop at the first miss.
    missingId: {
      id = R.id.img_logo;
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_logo_close;
      RoundImageView imgLogoClose = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoClose == null) {
        break missingId;
      }

      id = R.id.img_logo_create;
      RoundImageView imgLogoCreate = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoCreate == null) {
        break missingId;
      }

      // Only reached when all three views were found. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemPhotosBinding((ConstraintLayout) rootView, imgLogo, imgLogoClose,
          imgLogoCreate);
    }
    // The numeric id becomes a readable resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
