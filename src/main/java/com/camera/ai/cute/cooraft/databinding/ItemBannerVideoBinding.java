/*
 * Binds the item_banner_video layout: two cards, three text views, two plain views and a
 * SurfaceView under a RelativeLayout root. Unlike the image banner, it has no logo image. inflate
 * builds the tree detached, optionally adds it to the given parent, and always finishes by calling
 * bind on the inflated root. bind requires every listed child and throws a NullPointerException
 * naming the first one it cannot find, in lookup order. The object it returns holds final
 * references, so they stay valid for as long as the view tree lives.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

public final class ItemBannerVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewContent;

  /**
   * Same instance as the private root; bind passes the cast root view into both constructor
   * parameters.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvAiPacksContent;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vMiddleLine;

  @NonNull
  public final SurfaceView videoView;

  private ItemBannerVideoBinding(@NonNull RelativeLayout root, @NonNull CardView cardView,
      @NonNull CardView cardViewContent, @NonNull RelativeLayout rootView,
      @NonNull TextView tvAiPacksContent, @NonNull TextView tvBannerTitle,
      @NonNull TextView tvContent, @NonNull View vBg, @NonNull View vMiddleLine,
      @NonNull SurfaceView videoView) {
    this.root = root;
    this.cardView = cardView;
    this.cardViewContent = cardViewContent;
    this.rootView = rootView;
    this.tvAiPacksContent = tvAiPacksContent;
    this.tvBannerTitle = tvBannerTitle;
    this.tvContent = tvContent;
    this.vBg = vBg;
    this.vMiddleLine = vMiddleLine;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are derived from the root's layout_ attributes at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the root, so the returned view is always the layout root that bind
    // expects, never the parent.
    View root = inflater.inflate(R.layout.item_banner_video, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerVideoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id when the block is left.
    int id;
    // Each step assigns id before searching, so a break carries out the id that failed. Lookups
    // run in this order: cardView, cardView_content, tv_ai_packs_content, tv_banner_title,
    // tv_content, v_bg, v_middle_line, videoView.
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

      // This cast needs a RelativeLayout root; any other root type throws ClassCastException here,
      // not the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;
      id = R.id.tv_ai_packs_content;
      TextView tvAiPacksContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPacksContent == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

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

      // If videoView is the only missing child, every earlier check passes and the message names
      // R.id.videoView.
      id = R.id.videoView;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root view, so getRoot() and the public
      // rootView field agree.
      return new ItemBannerVideoBinding((RelativeLayout) rootView, cardView, cardViewContent, root,
          tvAiPacksContent, tvBannerTitle, tvContent, vBg, vMiddleLine, videoView);
    }
    // Only reached via break; the resource name turns the numeric id into a readable
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
