/*
 * Wraps the inflated discover-screen layout and holds typed references to its child views, so
 * callers reach them without repeated lookups. Either inflate overload inflates the layout
 * resource and hands the root to bind. Bind looks up each required child by id in a fixed order
 * and calls the private constructor only after every lookup succeeds. If any lookup returns null,
 * bind throws a NullPointerException naming the first missing id, so no instance is ever built
 * with a null field. The root must be a LinearLayout because bind casts it, and getRoot hands back
 * that same root.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.william.widget.RoundImageView;

/**
 * Every field is final and set once in the private constructor, whose only caller here is bind.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same LinearLayout object both here and into rootView, so
   * the two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Each public view below is found beneath the root by its own layout id, which may be spelled
   * differently from the field; for example, cardViewContent comes from R.id.cardView_content.
   */
  @NonNull
  public final RecyclerView aiPacksRecyclerView;

  @NonNull
  public final CardView cardViewContent;

  @NonNull
  public final RecyclerView coomjiRecyclerView;

  @NonNull
  public final ImageView imgApp;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final RoundImageView imgY2k;

  @NonNull
  public final ImageView imgY2kMasklayer;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final CardView layoutMiddleBannerVideo;

  @NonNull
  public final RelativeLayout layoutY2k;

  @NonNull
  public final RecyclerView motionRecyclerView;

  @NonNull
  public final RecyclerView popularRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the root itself, not a child: bind fills it from a cast of the root rather than from an
   * id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAiPacksContent;

  @NonNull
  public final TextView tvAiPacksSeeAll;

  @NonNull
  public final TextView tvAiPacksTitle;

  @NonNull
  public final TextView tvAlPacks;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCoomji;

  @NonNull
  public final TextView tvCoomjiSeeAll;

  @NonNull
  public final TextView tvMotion;

  @NonNull
  public final TextView tvMotionSeeAll;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvPopularSeeAll;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vMiddleLine;

  @NonNull
  public final PlayerView videoView;

  /**
   * Arguments are passed by position in the same order as the fields, so a new view must be added
   * at the same place in both this parameter list and the constructor call in bind.
   */
  private FragmentDiscoverBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView aiPacksRecyclerView, @NonNull CardView cardViewContent,
      @NonNull RecyclerView coomjiRecyclerView, @NonNull ImageView imgApp,
      @NonNull ImageView imgUserType, @NonNull RoundImageView imgY2k,
      @NonNull ImageView imgY2kMasklayer, @NonNull FrameLayout layoutHeader,
      @NonNull CardView layoutMiddleBannerVideo, @NonNull RelativeLayout layoutY2k,
      @NonNull RecyclerView motionRecyclerView, @NonNull RecyclerView popularRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootView, @NonNull TextView tvAiPacksContent,
      @NonNull TextView tvAiPacksSeeAll, @NonNull TextView tvAiPacksTitle,
      @NonNull TextView tvAlPacks, @NonNull TextView tvContent, @NonNull TextView tvCoomji,
      @NonNull TextView tvCoomjiSeeAll, @NonNull TextView tvMotion,
      @NonNull TextView tvMotionSeeAll, @NonNull TextView tvPopular,
      @NonNull TextView tvPopularSeeAll, @NonNull View vBg, @NonNull View vMiddleLine,
      @NonNull PlayerView videoView) {
    this.rootLayout = rootLayout;
    this.aiPacksRecyclerView = aiPacksRecyclerView;
    this.cardViewContent = cardViewContent;
    this.coomjiRecyclerView = coomjiRecyclerView;
    this.imgApp = imgApp;
    this.imgUserType = imgUserType;
    this.imgY2k = imgY2k;
    this.imgY2kMasklayer = imgY2kMasklayer;
    this.layoutHeader = layoutHeader;
    this.layoutMiddleBannerVideo = layoutMiddleBannerVideo;
    this.layoutY2k = layoutY2k;
    this.motionRecyclerView = motionRecyclerView;
    this.popularRecyclerView = popularRecyclerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.tvAiPacksContent = tvAiPacksContent;
    this.tvAiPacksSeeAll = tvAiPacksSeeAll;
    this.tvAiPacksTitle = tvAiPacksTitle;
    this.tvAlPacks = tvAlPacks;
    this.tvContent = tvContent;
    this.tvCoomji = tvCoomji;
    this.tvCoomjiSeeAll = tvCoomjiSeeAll;
    this.tvMotion = tvMotion;
    this.tvMotionSeeAll = tvMotionSeeAll;
    this.tvPopular = tvPopular;
    this.tvPopularSeeAll = tvPopularSeeAll;
    this.vBg = vBg;
    this.vMiddleLine = vMiddleLine;
    this.videoView = videoView;
  }

  /**
   * Narrows the return type to LinearLayout, which is allowed because ViewBinding declares getRoot
   * as returning View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false, so the inflater can build layout params from the parent
    // without attaching; the addView below does the attaching instead.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view already inflated from this layout, whether it came from the inflate
   * methods or was inflated elsewhere.
   */
  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. The return at the block's end is reached only when every lookup succeeds, so the code
    // after the block runs only on failure.
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names the earliest
      // one; for example, if both img_app and v_bg are absent, the message reports img_app.
      id = R.id.aiPacksRecyclerView;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the id. The result is cast to the declared type on assignment, so a view of
      // another class with this id throws ClassCastException instead.
      RecyclerView aiPacksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aiPacksRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardView_content;
      CardView cardViewContent = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContent == null) {
        break missingId;
      }

      id = R.id.coomjiRecyclerView;
      RecyclerView coomjiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coomjiRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_app;
      ImageView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      id = R.id.img_user_type;
      ImageView imgUserType = ViewBindings.findChildViewById(rootView, id);
      if (imgUserType == null) {
        break missingId;
      }

      id = R.id.img_y2k;
      RoundImageView imgY2k = ViewBindings.findChildViewById(rootView, id);
      if (imgY2k == null) {
        break missingId;
      }

      id = R.id.img_y2k_masklayer;
      ImageView imgY2kMasklayer = ViewBindings.findChildViewById(rootView, id);
      if (imgY2kMasklayer == null) {
        break missingId;
      }

      id = R.id.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_middle_banner_video;
      CardView layoutMiddleBannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddleBannerVideo == null) {
        break missingId;
      }

      id = R.id.layout_y2k;
      RelativeLayout layoutY2k = ViewBindings.findChildViewById(rootView, id);
      if (layoutY2k == null) {
        break missingId;
      }

      id = R.id.motionRecyclerView;
      RecyclerView motionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (motionRecyclerView == null) {
        break missingId;
      }

      id = R.id.popularRecyclerView;
      RecyclerView popularRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popularRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This cast comes after the refreshLayout lookup, so a root that is not a LinearLayout
      // throws ClassCastException only once the first fourteen child lookups have succeeded; a
      // view missing earlier yields the NullPointerException instead.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = R.id.tv_ai_packs_content;
      TextView tvAiPacksContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPacksContent == null) {
        break missingId;
      }

      id = R.id.tv_ai_packs_see_all;
      TextView tvAiPacksSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPacksSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_ai_packs_title;
      TextView tvAiPacksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPacksTitle == null) {
        break missingId;
      }

      id = R.id.tv_al_packs;
      TextView tvAlPacks = ViewBindings.findChildViewById(rootView, id);
      if (tvAlPacks == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_coomji;
      TextView tvCoomji = ViewBindings.findChildViewById(rootView, id);
      if (tvCoomji == null) {
        break missingId;
      }

      id = R.id.tv_coomji_see_all;
      TextView tvCoomjiSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCoomjiSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_motion;
      TextView tvMotion = ViewBindings.findChildViewById(rootView, id);
      if (tvMotion == null) {
        break missingId;
      }

      id = R.id.tv_motion_see_all;
      TextView tvMotionSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tv_popular_see_all;
      TextView tvPopularSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularSeeAll == null) {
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

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casts the root a second time, for rootLayout. Both casts yield the same object, which is
      // why rootLayout and rootView match.
      return new FragmentDiscoverBinding((LinearLayout) rootView, aiPacksRecyclerView,
          cardViewContent, coomjiRecyclerView, imgApp, imgUserType, imgY2k, imgY2kMasklayer,
          layoutHeader, layoutMiddleBannerVideo, layoutY2k, motionRecyclerView, popularRecyclerView,
          recyclerView, refreshLayout, rootViewLayout, tvAiPacksContent, tvAiPacksSeeAll, tvAiPacksTitle,
          tvAlPacks, tvContent, tvCoomji, tvCoomjiSeeAll, tvMotion, tvMotionSeeAll, tvPopular,
          tvPopularSeeAll, vBg, vMiddleLine, videoView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, with package, type and entry, so the message names the view instead of printing a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail when it is bound, not later
    // when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
