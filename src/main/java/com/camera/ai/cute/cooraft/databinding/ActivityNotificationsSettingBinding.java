package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

/**
 * Typed references to the views of the activity_notifications_setting layout: the on/off switch and
 * the preview card that is shown while notifications are on.
 */
public final class ActivityNotificationsSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat btnSwitch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutDemo;

  private ActivityNotificationsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat btnSwitch, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutDemo) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.imgBack = imgBack;
    this.layoutDemo = layoutDemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards when asked. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_notifications_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsSettingBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups stop at the first missing view, so the exception names only that one.
    missingId: {
      id = R.id.btn_switch;
      SwitchCompat btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_demo;
      LinearLayout layoutDemo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityNotificationsSettingBinding((LinearLayout) rootView, btnSwitch, imgBack,
          layoutDemo);
    }
    // Only reachable by a break. id holds the view that was not found, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
