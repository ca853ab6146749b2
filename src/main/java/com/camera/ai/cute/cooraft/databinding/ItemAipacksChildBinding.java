/*
 * Binds the views of one child item layout, whose root is a RelativeLayout. inflate creates the
 * tree from the layout resource and passes it to bind. bind finds each required child by id and
 * builds the binding through the private constructor, so every field is final and non-null. If a
 * child is absent, bind throws with that view's resource name.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ItemAipacksChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final RoundImageView imgLogo;

  @NonNull
  public final ImageView imgProgress;

  /**
   * Not looked up by id: bind fills it with the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout layoutLogo;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vMiddleLine;

  /**
   * Only bind calls this, after every lookup has succeeded; the arguments are stored unchanged.
   */
  private ItemAipacksChildBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgError,
      @NonNull RoundImageView imgLogo, @NonNull ImageView imgProgress,
      @NonNull RelativeLayout layoutLogo, @NonNull LinearLayout layoutProgress,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull View vBg,
      @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.imgError = imgError;
    this.imgLogo = imgLogo;
    this.imgProgress = imgProgress;
    this.layoutLogo = layoutLogo;
    this.layoutProgress = layoutProgress;
    this.tvCount = tvCount;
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
  public static ItemAipacksChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent only supplies layout params, then adds the root itself when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemAipacksChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aipacks_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAipacksChildBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Each step sets id before looking up its view, so a break carries the id of the first view
    // not found; if img_error is missing, the later lookups never run.
    missingId: {
      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.img_logo;
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      // A cast, so id is left unchanged; a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout layoutLogo = (RelativeLayout) rootView;

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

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

      return new ItemAipacksChildBinding((RelativeLayout) rootView, imgError, imgLogo, imgProgress,
          layoutLogo, layoutProgress, tvCount, tvName, vBg, vMiddleLine);
    }
    // Reached only after a break; the message ends in the resource name, such as id/v_middle_line
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
