/*
 * Binds the views of the fragment_mine layout to typed final fields, so callers reach them without
 * their own findViewById calls. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up all
 * eighteen child views in a fixed order and hands them, with the root, to the private constructor.
 * If any lookup fails, no binding is built and bind throws with the resource name of the first
 * missing id.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.william.widget.RoundImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout whose root is another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOtherCreate;

  @NonNull
  public final Button btnPackCreate;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgUpgrade;

  @NonNull
  public final RoundImageView imgVipBg;

  @NonNull
  public final FrameLayout layoutOtherEmpty;

  @NonNull
  public final RecyclerView othersRecyclerView;

  @NonNull
  public final RecyclerView packsRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvFreeTries;

  @NonNull
  public final TextView tvFreeTriesNum;

  @NonNull
  public final TextView tvPacks;

  /**
   * Typed ImageView, unlike the TextView fields around it, so the view with id tv_pre must be an
   * ImageView or a subclass, or bind fails with a ClassCastException when it assigns it.
   */
  @NonNull
  public final ImageView tvPre;

  @NonNull
  public final TextView tvProfessional;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already confirmed that no view argument
   * is null.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull Button btnOtherCreate,
      @NonNull Button btnPackCreate, @NonNull ImageView imgEdit, @NonNull ImageView imgSetting,
      @NonNull ImageView imgUpgrade, @NonNull RoundImageView imgVipBg,
      @NonNull FrameLayout layoutOtherEmpty, @NonNull RecyclerView othersRecyclerView,
      @NonNull RecyclerView packsRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvCycle, @NonNull TextView tvFreeTries,
      @NonNull TextView tvFreeTriesNum, @NonNull TextView tvPacks, @NonNull ImageView tvPre,
      @NonNull TextView tvProfessional, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOtherCreate = btnOtherCreate;
    this.btnPackCreate = btnPackCreate;
    this.imgEdit = imgEdit;
    this.imgSetting = imgSetting;
    this.imgUpgrade = imgUpgrade;
    this.imgVipBg = imgVipBg;
    this.layoutOtherEmpty = layoutOtherEmpty;
    this.othersRecyclerView = othersRecyclerView;
    this.packsRecyclerView = packsRecyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvCycle = tvCycle;
    this.tvFreeTries = tvFreeTries;
    this.tvFreeTriesNum = tvFreeTriesNum;
    this.tvPacks = tvPacks;
    this.tvPre = tvPre;
    this.tvProfessional = tvProfessional;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind; calling it does not inflate again.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root rather than the
    // parent, while a non-null parent still supplies the layout params for it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child view is missing the exception comes once root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below while id still
    // holds the id just tried; the return inside it is the only way out without an exception.
    missingId: {
      id = R.id.btn_other_create;
      // findChildViewById returns null when no view under rootView has this id; its generic result
      // is cast to the variable's type, so a view of another type throws ClassCastException here
      // instead.
      Button btnOtherCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherCreate == null) {
        break missingId;
      }

      id = R.id.btn_pack_create;
      Button btnPackCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnPackCreate == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_upgrade;
      ImageView imgUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (imgUpgrade == null) {
        break missingId;
      }

      id = R.id.img_vip_bg;
      RoundImageView imgVipBg = ViewBindings.findChildViewById(rootView, id);
      if (imgVipBg == null) {
        break missingId;
      }

      id = R.id.layout_other_empty;
      FrameLayout layoutOtherEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherEmpty == null) {
        break missingId;
      }

      id = R.id.othersRecyclerView;
      RecyclerView othersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (othersRecyclerView == null) {
        break missingId;
      }

      id = R.id.packsRecyclerView;
      RecyclerView packsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packsRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_free_tries;
      TextView tvFreeTries = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTries == null) {
        break missingId;
      }

      id = R.id.tv_free_tries_num;
      TextView tvFreeTriesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTriesNum == null) {
        break missingId;
      }

      id = R.id.tv_packs;
      TextView tvPacks = ViewBindings.findChildViewById(rootView, id);
      if (tvPacks == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      ImageView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_professional;
      TextView tvProfessional = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessional == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the lookup order decides which id gets
      // reported, e.g. with both img_edit and tv_title absent, img_edit is named.
      return new FragmentMineBinding((LinearLayout) rootView, btnOtherCreate, btnPackCreate,
          imgEdit, imgSetting, imgUpgrade, imgVipBg, layoutOtherEmpty, othersRecyclerView,
          packsRecyclerView, refreshLayout, toolbar, tvCycle, tvFreeTries, tvFreeTriesNum,
          tvPacks, tvPre, tvProfessional, tvTitle);
    }
    // Turns the numeric id from the failed lookup into its package:type/entry name, so the message
    // names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
