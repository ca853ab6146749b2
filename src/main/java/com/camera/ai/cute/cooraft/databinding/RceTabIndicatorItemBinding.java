/*
 * Wraps R.layout.rce_tab_indicator_item: a RelativeLayout root with an ImageView, a LinearLayout,
 * a TextView and a plain View. Inflation goes through bind, which resolves the four children by id
 * in a fixed order and builds the instance only when each is found. The first miss ends in a
 * NullPointerException carrying that id's resource name. Once built, the final fields keep
 * pointing at the same views.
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

public final class RceTabIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabIndicator;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvTabIndicator;

  @NonNull
  public final View viewPlaceHolder;

  @NonNull
  public static RceTabIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is created detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RceTabIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent's layout params still apply, then added by
    // hand. If attachToParent is true and parent is null, the addView call fails.
    View root = inflater.inflate(R.layout.rce_tab_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private RceTabIndicatorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTabIndicator, @NonNull LinearLayout llTab,
      @NonNull TextView tvTabIndicator, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.ivTabIndicator = ivTabIndicator;
    this.llTab = llTab;
    this.tvTabIndicator = tvTabIndicator;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @NonNull
  public static RceTabIndicatorItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_tab_indicator;
      ImageView ivTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIndicator == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_tab_indicator;
      TextView tvTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTabIndicator == null) {
        break missingId;
      }

      id = R.id.view_place_holder;
      // This is typed as a plain View, so any widget class with the id view_place_holder passes
      // this lookup.
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      return new RceTabIndicatorItemBinding((RelativeLayout) rootView, ivTabIndicator, llTab,
          tvTabIndicator, viewPlaceHolder);
    }
    // This is reached only by a break, with id naming the child whose lookup returned null. For
    // example, it names ll_tab when iv_tab_indicator exists but ll_tab does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
