/*
 * Turns the activity_feedback layout into an ActivityFeedbackBinding: inflate expands the layout,
 * then bind looks up six child views by id and passes them with the root to the private
 * constructor, so a binding exists only when every required view was found. The one-argument
 * inflate is the same path with no parent; the three-argument form lets a caller attach the root
 * to a container. A missing id ends bind with a NullPointerException that names the resource.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

/**
 * Typed references to the views of the activity_feedback layout: the three input fields, the
 * screenshot grid and the submit text in the title bar.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached only through getRoot; bind supplies it by
   * casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final EditText inputContactInfo;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final EditText inputSubject;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is the only way to build one; every field is final and set once here.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull EditText inputContactInfo, @NonNull EditText inputContent,
      @NonNull EditText inputSubject, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.inputContactInfo = inputContactInfo;
    this.inputContent = inputContent;
    this.inputSubject = inputSubject;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false: with true it would return the parent instead of the layout
    // root, and bind needs the root. The parent, when given, still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent because
      // addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups stop at the first missing view, so the exception names only that one.
    missingId: {
      // The order of these checks decides which id is reported: if both img_back and tv_submit are
      // absent, the message names img_back.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.input_contact_info;
      EditText inputContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputContactInfo == null) {
        break missingId;
      }

      id = R.id.input_content;
      EditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.input_subject;
      EditText inputSubject = ViewBindings.findChildViewById(rootView, id);
      if (inputSubject == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, imgBack, inputContactInfo,
          inputContent, inputSubject, recyclerView, tvSubmit);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_submit gives a message
    // ending in id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
