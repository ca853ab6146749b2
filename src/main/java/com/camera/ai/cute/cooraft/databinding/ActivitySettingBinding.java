/*
 * Binds the activity_setting layout. bind resolves thirteen ids beneath a LinearLayout root and
 * wraps them, together with that root, in an object whose final public fields give typed access to
 * each view. Both inflate overloads load the layout resource and then call bind, so every route
 * shares the same lookup and failure behavior. A missing id aborts with a NullPointerException
 * naming it. A view of an unexpected class under a known id fails instead with ClassCastException
 * at its lookup.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

/**
 * Typed references to the views of the activity_setting layout: one row per setting, with the
 * vibration switch inside its row and the app version inside the about row.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private. getRoot hands it out already typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * SwitchCompat is a CompoundButton, so its state is read and changed through isChecked and
   * setChecked on this field.
   */
  @NonNull
  public final SwitchCompat btnSwitch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutHapticVibration;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRateApp;

  @NonNull
  public final TextView tvRestorePurchase;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final TextView tvUpgradePro;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Reachable only from bind, after every one of the thirteen lookups returned a view. That
   * ordering is what makes the NonNull on each field hold.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat btnSwitch,
      @NonNull ImageView imgBack, @NonNull LinearLayout layoutAbout,
      @NonNull LinearLayout layoutHapticVibration, @NonNull TextView tvAppVersion,
      @NonNull TextView tvFeedback, @NonNull TextView tvNotifications,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRateApp,
      @NonNull TextView tvRestorePurchase, @NonNull TextView tvShareApp,
      @NonNull TextView tvUpgradePro, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.imgBack = imgBack;
    this.layoutAbout = layoutAbout;
    this.layoutHapticVibration = layoutHapticVibration;
    this.tvAppVersion = tvAppVersion;
    this.tvFeedback = tvFeedback;
    this.tvNotifications = tvNotifications;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateApp = tvRateApp;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvShareApp = tvShareApp;
    this.tvUpgradePro = tvUpgradePro;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams, so layout_ attributes on the root element
    // of activity_setting take no effect at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards when asked. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // With a non-null parent and false here, the root gets LayoutParams suited to parent but
    // remains detached until the caller adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups stop at the first missing view, so the exception names only that one.
    missingId: {
      // Lookups run in this fixed order. With both btn_switch and tv_user_agreement missing, the
      // message names btn_switch, and tv_user_agreement only surfaces on a later run once
      // btn_switch is present.
      id = R.id.btn_switch;
      // findChildViewById searches beneath rootView, skipping rootView itself. The assignment
      // casts the found view to SwitchCompat, so a different widget under btn_switch throws
      // ClassCastException here.
      SwitchCompat btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_about;
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_haptic_vibration;
      LinearLayout layoutHapticVibration = ViewBindings.findChildViewById(rootView, id);
      if (layoutHapticVibration == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_notifications;
      TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_rate_app;
      TextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApp == null) {
        break missingId;
      }

      id = R.id.tv_restore_purchase;
      TextView tvRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      id = R.id.tv_share_app;
      TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_pro;
      TextView tvUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradePro == null) {
        break missingId;
      }

      // Final lookup. Control reaches the return only when it succeeds, so every field of the new
      // binding refers to a real view.
      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, btnSwitch, imgBack, layoutAbout,
          layoutHapticVibration, tvAppVersion, tvFeedback, tvNotifications, tvPrivacyPolicy,
          tvRateApp, tvRestorePurchase, tvShareApp, tvUpgradePro, tvUserAgreement);
    }
    // Only reachable by a break. id holds the view that was not found, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the fully qualified package:type/entry name, for example one ending in
    // id/tv_user_agreement, so the message identifies exactly which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
