/*
 * Drives the discover screen. It requests homepage data and fills a looping, auto-scrolling top
 * banner, a middle banner, and horizontal lists of popular styles, packs, coomoji items and motion
 * items. It also downloads any cover videos that are not already stored locally. Tapping an item
 * opens a preview popup and then a photo picker; the picked photo goes through uploadImage, the
 * upload result triggers a face-detect request, and the face-detect result starts
 * CreateTaskActivity with an actionId (0 coomoji, 1 style, 2 motion) and a parameter object. The
 * banner timer bannerRun is stopped on touch, pause and view destruction, and restarted on
 * release, resume and each new banner list.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.discover;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.ButtonStyle;
import com.camera.ai.cute.cooraft.bean.CategoriesInfo;
import com.camera.ai.cute.cooraft.bean.CommonStyles;
import com.camera.ai.cute.cooraft.bean.CoomojiParams;
import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.HomepageBanners;
import com.camera.ai.cute.cooraft.bean.HomepageResult;
import com.camera.ai.cute.cooraft.bean.MotionInfo;
import com.camera.ai.cute.cooraft.bean.MotionParams;
import com.camera.ai.cute.cooraft.bean.NavigationEvent;
import com.camera.ai.cute.cooraft.bean.PackStyles;
import com.camera.ai.cute.cooraft.bean.StyleInfo;
import com.camera.ai.cute.cooraft.bean.StyleParams;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.databinding.FragmentDiscoverBinding;
import com.camera.ai.cute.cooraft.enums.TaskTypeEnum;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.eventmsg.TaskStartEvent;
import com.camera.ai.cute.cooraft.ins.OnBannerClickListener;
import com.camera.ai.cute.cooraft.ins.OnItemClickListener;
import com.camera.ai.cute.cooraft.ins.OnStyleItemClickListener;
import com.camera.ai.cute.cooraft.ins.PictureCallBack;
import com.camera.ai.cute.cooraft.ins.PreviewResult;
import com.camera.ai.cute.cooraft.ui.act.UpgradeActivity;
import com.camera.ai.cute.cooraft.ui.act.createtask.CreateTaskActivity;
import com.camera.ai.cute.cooraft.ui.act.packsdetail.PacksDetailActivity;
import com.camera.ai.cute.cooraft.ui.adapter.AIPacksAdapter;
import com.camera.ai.cute.cooraft.ui.adapter.DiscoverCoomojiAdapter;
import com.camera.ai.cute.cooraft.ui.adapter.DiscoverMotionAdapter;
import com.camera.ai.cute.cooraft.ui.adapter.PopularAdapter;
import com.camera.ai.cute.cooraft.ui.adapter.TBannerAdapter;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentView;
import com.camera.ai.cute.cooraft.ui.weight.ESpaceItemDecoration;
import com.camera.ai.cute.cooraft.ui.weight.PreviewPopWindow;
import com.camera.ai.cute.cooraft.ui.weight.SpaceItemDecoration;
import com.camera.ai.cute.cooraft.utils.ImageLoad;
import com.camera.ai.cute.cooraft.utils.ImageSaver;
import com.camera.ai.cute.cooraft.utils.PictureSelectorUtil;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.ToastUtil;
import com.camera.ai.cute.cooraft.utils.Utils;
import com.camera.ai.cute.cooraft.utils.VideosPlayUtils;
import com.camera.ai.cute.cooraft.videodownload.BatchVideoDownloader;
import com.camera.ai.cute.cooraft.videodownload.StorageFileUtil;
import com.camera.ai.cute.cooraft.videodownload.VideoDownLoads;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragment extends BaseFragmentView<DiscoverPresenter, DiscoverContract.View>
        implements OnRefreshListener, View.OnClickListener, OnBannerClickListener, OnItemClickListener {

    /**
     * Reassigned on every onCreateView; because the fragment instance is retained, this field
     * always points at the most recently inflated view.
     */
    FragmentDiscoverBinding binding;
    DiscoverCoomojiAdapter coomojiAdapter;
    /**
     * Built once in initAnims from R.anim.my_anim with zero per-child delay, and set on the banner
     * list before each programmatic banner scroll.
     */
    LayoutAnimationController layoutAnimationController;
    /**
     * Kept from the last homepage result so that a tap on layout_y2k can replay it through
     * onBannerClick; it stays null until the first successful load.
     */
    HomepageBanners middle_banner;
    DiscoverMotionAdapter motionAdapter;
    /**
     * Start-edge offset in pixels (15dp, set in initView) that is passed to every
     * scrollToPositionWithOffset call on the banner list.
     */
    int offsetx;
    AIPacksAdapter packsAdapter;
    PreviewPopWindow popWindow;
    PopularAdapter popularAdapter;
    TBannerAdapter bannerAdapter;
    /**
     * Corner radius handed to Utils.getBtnBg when the middle banner button gets a colored
     * background.
     */
    int radius = ConfigCon.radius;
    /**
     * Middle banner size in pixels, computed once per view in initView from the screen width.
     */
    int middleBannerWidth = 0;
    int middleBannerHeight = 0;
    
    /**
     * Action codes passed to uploadImage; each one selects the TaskTypeEnum of the TaskStartEvent
     * that uploadImage builds.
     */
    int ACTION_COOMOJI = 0;
    int ACTION_MOTION = 1;
    int ACTION_PHOTO_STYLE = 2;
    
    /**
     * Set once setBannerViewData has started the timer; onResume restarts auto-scroll only when
     * this is true and the banner adapter has items.
     */
    boolean isAminStart = false;
    
    /**
     * Main-thread handler that runs bannerRun. onDestroyView sets it to null and onViewCreated
     * recreates it, because a retained instance keeps its fields when its view is rebuilt.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One auto-scroll step. It reposts itself every ConfigCon.second milliseconds until
     * cancaelHandler, onPause or onDestroyView removes it.
     */
    Runnable bannerRun = new Runnable() {
        @Override
        public void run() {
            if (p == null || p.getView() == null) return;
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            // Jumps two positions past the first visible item. For example, with item 5001 first
            // visible it scrolls to 5003, placed offsetx pixels from the list's start edge.
            int position = layoutManager.findFirstVisibleItemPosition();
            int isCanPlus = 2;
            position = position + isCanPlus;
            binding.recyclerView.setLayoutAnimation(layoutAnimationController);
            layoutManager.scrollToPositionWithOffset(position, offsetx);
            // Stops the banner video that is playing before the next step is scheduled.
            bannerAdapter.removeVideo();
            handler.postDelayed(bannerRun, ConfigCon.second);
        }
    };

    /**
     * Callbacks through which request results reach the fragment. The upload and face-detect
     * callbacks form a chain: uploadImage leads to handlerResultUploadFile, which leads to
     * handlerResultFaceDetect.
     */
    @Override
    public DiscoverContract.View getContract() {
        return new DiscoverContract.View() {
            // A login request is answered only by posting a RefreshTokenEvent on the default
            // EventBus.
            @Override
            public void goLogin() {
                EventBus.getDefault().post(new RefreshTokenEvent());
            }

            // Last step of the task chain. It always dismisses the loading dialog opened in
            // uploadImage, then either shows msg on failure or starts CreateTaskActivity.
            @Override
            public void handlerResultFaceDetect(boolean isSuccess, String msg, FaceDetectResult result, TaskStartEvent event) {
                dissmissLoadingDialog();
                if (!isSuccess) {
                    ToastUtil.showToast(getContext(), msg);
                    return;
                }
                List<List<Float>> face_list = result.getFace_list();
                String detect_id = result.getDetect_id();
                // Style tasks go ahead even when no face is found: detect_id is forwarded only
                // when face_list is non-empty, otherwise an empty string is sent, and actionId is
                // 1.
                if (TaskTypeEnum.TASK_STYLE == event.getTypeEnum()) {
                    String detectId = "";
                    if (face_list != null && !face_list.isEmpty()) {
                        detectId = detect_id;
                    }
                    StyleParams styleParams = new StyleParams(event.getStyle_code(), event.getFile_url(), detectId, event.getNativeUrl());
                    Intent intent = new Intent(getContext(), CreateTaskActivity.class);
                    intent.putExtra("actionId", 1);
                    intent.putExtra("data", styleParams);
                    startActivity(intent);
                    return;
                }
                // Coomoji and motion tasks need at least one detected face; with none, the
                // face_error toast is shown and nothing starts.
                if (face_list != null && !face_list.isEmpty()) {
                    Intent intent;
                    Serializable params;
                    int actionId;
                    //判断人脸大小
                    int[] imgPx = AppMain.getInstance().getImgSize();
                    if (!Utils.checkFack(face_list, imgPx[0], imgPx[1])){
                        ToastUtil.showToast(getContext(), getString(R.string.face_small));
                        return;
                    }

                    // The else branch covers TASK_MOTION, the remaining type that uploadImage
                    // builds. The actionIds 0 and 2 match the values onClick uses for the coomoji
                    // and motion see-all links.
                    if (TaskTypeEnum.TASK_COMMOJI == event.getTypeEnum()) {
                        actionId = 0;
                        params = new CoomojiParams(event.getFile_url(), event.getCoomoji_style_id(), event.getStyle_code(), detect_id, event.getNativeUrl());
                        intent = new Intent(getContext(), CreateTaskActivity.class);
                    } else {
                        actionId = 2;
                        params = new MotionParams(event.getFile_url(), event.getMotion_style_id(), event.getStyle_code(), detect_id, event.getNativeUrl());
                        intent = new Intent(getContext(), CreateTaskActivity.class);
                    }
                    intent.putExtra("actionId", actionId);
                    intent.putExtra("data", params);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getContext(), getString(R.string.face_error));
                }
            }

            // Serves both the first load and pull-to-refresh. The posted runnable closes the
            // dialog and the refresh spinner and hides the vBg cover shown in initView, whether or
            // not the request succeeded.
            @Override
            public void handlerResultHomepage(boolean isSuccess, String msg, HomepageResult result) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissmissLoadingDialog();
                        // The binding can be null here if the result arrives while no view exists,
                        // so the UI reset is skipped.
                        if (binding == null) return;
                        binding.refreshLayout.finishRefresh();
                        binding.vBg.setVisibility(View.GONE);
                    }
                });

                // On failure the previously shown lists stay as they are; only a successful result
                // rebuilds them through showUiView.
                if (!isSuccess) return;
                showUiView(result);
            }

            // Middle step of the chain. On success it stores the server file path in the event and
            // passes that same event into face detection, which hands it back with its result. On
            // failure only the dialog is closed.
            @Override
            public void handlerResultUploadFile(boolean isSuccess, String msg, UploadFileResult result, TaskStartEvent event) {
                if (!isSuccess) {
                    dissmissLoadingDialog();
                    return;
                }
                String file_path = result.getFile_path();
                event.setFile_url(file_path);
                p.getContract().requestFaceDetect(file_path, event);
            }

            // Shows the update dialog with the message from the request.
            @Override
            public void updateApp(String msg) {
                showUpdateAppDialog(msg);
            }
        };
    }

    /**
     * Coomoji item tap. It loads the item into the shared preview popup; confirming the preview
     * opens the photo picker, and a picked photo is uploaded as ACTION_COOMOJI with the item's id
     * and style code. Cancelling does nothing.
     */
    @Override
    public void onItemClick(CategoriesInfo info) {
        popWindow.initData(info,
                new PreviewResult() {
                    @Override
                    public void onPreviewCancel() {
                    }

                    @Override
                    public void onPreviewResult(Object o) {
                        PictureSelectorUtil.pickPhoto(getContext(),
                                new PictureCallBack() {
                                    @Override
                                    public void onPictureSelected(LocalMedia path) {
                                        int id = info.getId();
                                        uploadImage(path, ACTION_COOMOJI, id, info.getStyle_code());
                                    }
                                });
                    }
                });
        showWindow();
    }

    @Override
    public DiscoverPresenter getPresenter() {
        return new DiscoverPresenter();
    }


    /**
     * Motion item tap. It follows the same preview, pick and upload path as the coomoji tap, but
     * uploads as ACTION_MOTION with the motion item's id.
     */
    @Override
    public void onItemClick(MotionInfo info) {
        popWindow.initData(info, new PreviewResult() {
            @Override
            public void onPreviewCancel() {

            }

            @Override
            public void onPreviewResult(Object o) {
                PictureSelectorUtil.pickPhoto(getContext(), new PictureCallBack() {
                    @Override
                    public void onPictureSelected(LocalMedia path) {
                        int id = info.getId();
                        uploadImage(path, ACTION_MOTION, id, info.getStyle_code());
                    }
                });
            }
        });
        showWindow();
    }

    /**
     * Style item tap. The upload passes id 0, because uploadImage stores an id only for motion and
     * coomoji events; style tasks use just the style code.
     */
    @Override
    public void onItemClick(StyleInfo info) {
        popWindow.initData(info, new PreviewResult() {
            @Override
            public void onPreviewCancel() {

            }

            @Override
            public void onPreviewResult(Object o) {
                PictureSelectorUtil.pickPhoto(getContext(), new PictureCallBack() {
                    @Override
                    public void onPictureSelected(LocalMedia path) {
                        String str = info.getStyle_code();
                        uploadImage(path, ACTION_PHOTO_STYLE, 0, str);
                    }
                });
            }
        });
        showWindow();
    }

    /**
     * Pauses auto-scroll while a finger is on the banner list. It does nothing when p or its view
     * is null.
     */
    private void cancaelHandler() {
        if (p == null || p.getView() == null) return;
        handler.removeCallbacks(bannerRun);
    }

    /**
     * Removing the runnable before posting keeps at most one bannerRun pending, so repeated
     * ACTION_UP or ACTION_CANCEL events cannot stack timers and speed up the carousel.
     */
    private void continueHandler() {
        if (p == null || p.getView() == null) return;
        handler.removeCallbacks(bannerRun);
        if (bannerAdapter != null) bannerAdapter.removeVideo();
        handler.postDelayed(bannerRun, ConfigCon.second);
    }

    /**
     * Must run before any banner data arrives, because setBannerViewData and bannerRun both apply
     * layoutAnimationController.
     */
    private void initAnims() {
        Animation lAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.my_anim);
        layoutAnimationController = new LayoutAnimationController(lAnimation);
        layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        layoutAnimationController.setDelay(0);
    }

    /**
     * Called from inside setBannerViewData's UI runnable; runOnUiThread then runs the body
     * immediately, because the caller is already on the UI thread.
     */
    private void loadBannerVideos(List<HomepageBanners> list) {
        if (list == null || list.isEmpty()) return;
        if (p == null || p.getView() == null) return;
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A URL is skipped when its derived file name is already in local storage. For
                // example, with stored names {a.mp4} and URLs deriving a.mp4 and b.mp4, only the
                // second URL is queued. An empty local list means every URL is queued.
                List<String> localFiles = StorageFileUtil.getFileNames(getContext());
                ArrayList<String> urls = new ArrayList<>();
                for (HomepageBanners info : list) {
                    String videoUrl = info.getCover_video();
                    String fileName = BatchVideoDownloader.getFileNameFromUrl(videoUrl);
                    if (!localFiles.isEmpty() && localFiles.contains(fileName)) {
                        continue;
                    }
                    urls.add(info.getCover_video());
                }
                // No download call is made when every video is already present.
                if (urls.isEmpty()) return;
                VideoDownLoads.getInstance().downloadVideo(urls);
            }
        });
    }

    /**
     * Same skip rule as loadBannerVideos, for coomoji covers. It runs directly, because its only
     * caller is already inside showUiView's UI runnable.
     */
    private void loadCoomojiVideos(List<CategoriesInfo> list) {
        if (list == null || list.isEmpty()) return;
        List<String> localFiles = StorageFileUtil.getFileNames(getContext());
        ArrayList<String> urls = new ArrayList<>();
        for (CategoriesInfo info : list) {
            String videoUrl = info.getCover_video();
            String fileName = BatchVideoDownloader.getFileNameFromUrl(videoUrl);
            if (!localFiles.isEmpty() && localFiles.contains(fileName)) {
                continue;
            }
            urls.add(info.getCover_video());
        }
        if (urls.isEmpty()) return;
        VideoDownLoads.getInstance().downloadVideo(urls);
    }

    /**
     * Same skip rule for motion covers, also called from showUiView's UI runnable.
     */
    private void loadMotionVideos(List<MotionInfo> list) {
        if (list == null || list.isEmpty()) return;
        List<String> localFiles = StorageFileUtil.getFileNames(getContext());
        ArrayList<String> urls = new ArrayList<>();
        for (MotionInfo info : list) {
            String videoUrl = info.getCover_video();
            String fileName = BatchVideoDownloader.getFileNameFromUrl(videoUrl);
            if (!localFiles.isEmpty() && localFiles.contains(fileName)) {
                continue;
            }
            urls.add(info.getCover_video());
        }
        if (urls.isEmpty()) return;
        VideoDownLoads.getInstance().downloadVideo(urls);
    }

    /**
     * Creates a plain instance with no arguments; all data is loaded after the view is created.
     */
    public static DiscoverFragment newInstance() {
        DiscoverFragment discoverFragment = new DiscoverFragment();
        return discoverFragment;
    }

    /**
     * Plays the middle banner's cover video into binding.videoView through the shared player
     * helper; onDestroyView releases that helper.
     */
    private void playVideo(String video) {
        VideosPlayUtils.getViewUtils().playVideo(getContext(), video, binding.videoView);
    }

    /**
     * Applies the middle banner button's text, font color and background. It returns early when
     * the banner has no button style.
     */
    private void setBtnViewColor(ButtonStyle style) {
        if (style == null) return;
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Object[] args = {style.getButton_text()};
                List<String> bgColors = style.getButton_colors();
                String fontColor = style.getFont_color();
                String text = Utils.getStr(args);
                binding.tvContent.setText(text);
                // An empty or null font color keeps the current text color; Color.parseColor
                // throws IllegalArgumentException on a string it cannot parse.
                if (!TextUtils.isEmpty(fontColor)) {
                    binding.tvContent.setTextColor(Color.parseColor(fontColor));
                }
                // With no background colors the card falls back to plain white; otherwise
                // Utils.getBtnBg builds the background from the color list and radius.
                if (bgColors == null || bgColors.isEmpty()) {
                    int white = R.color.white;
                    binding.cardViewContent.setBackgroundResource(white);
                    return;
                }
                binding.cardViewContent.setBackground(Utils.getBtnBg(bgColors, radius));
            }
        });
    }

    /**
     * Chooses the badge image from AppMain's vip flag. It runs on view creation and again on every
     * VipResult event, so the badge follows status changes.
     */
    private void setVipView() {
        if (AppMain.getInstance().isVip()) {
            binding.imgUserType.setImageResource(R.drawable.ic_home_top_pro);
        } else {
            binding.imgUserType.setImageResource(R.drawable.ic_home_top_upgrade);
        }
    }

    /**
     * Shows the title and type label over the middle banner; only the 1003, 1004 and 1005 banner
     * types call it.
     */
    private void showTypeView(String title, String content) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.tvAiPacksTitle.setText(Utils.getStr(title));
                binding.tvAiPacksContent.setText(content);
                binding.tvAiPacksContent.setVisibility(View.VISIBLE);
                binding.tvAiPacksTitle.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Applies a successful homepage result. It sets middle_banner first so that later taps on
     * layout_y2k see the new value, fills each list adapter, then starts preloading the coomoji
     * and motion cover videos.
     */
    private void showUiView(HomepageResult result) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<HomepageBanners> banners = result.getBanners();
                middle_banner = result.getMiddle_banner();
                List<CommonStyles> common_styles = result.getCommon_styles();
                List<MotionInfo> motion_styles = result.getMotion_styles();
                List<CategoriesInfo> coomoji_styles = result.getCoomoji_styles();
                List<PackStyles> pack_styles = result.getPack_styles();
                // Also restarts the banner timer and preloads banner videos.
                setBannerViewData(banners);
                popularAdapter.setList(common_styles);
                packsAdapter.setList(pack_styles);
                coomojiAdapter.setList(coomoji_styles);
                motionAdapter.setList(motion_styles);
                showMiddleBanner(middle_banner);
                loadCoomojiVideos(coomoji_styles);
                loadMotionVideos(motion_styles);
            }
        });
    }

    /**
     * Clipping is disabled so the preview popup can extend past the screen bounds; it is anchored
     * at the top-left of the root view's window.
     */
    private void showWindow() {
        popWindow.setClippingEnabled(false);
        popWindow.showAtLocation(binding.rootView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Called from onViewCreated on every view creation, so the popup, adapters, decorations and
     * listeners are rebuilt for each new view.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        offsetx = SizeUtils.dp2px(15);

        // Covers the screen until the first homepage result arrives; handlerResultHomepage hides
        // it.
        binding.vBg.setVisibility(View.VISIBLE);

        popWindow = new PreviewPopWindow(getActivity());
        // Each dismissal tears down the popup's content; every tap calls initData again before
        // showing it.
        popWindow.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popWindow.onDestroy();
                    }
                });

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setOnRefreshListener(this);

        // The popular list shares the preview, pick and upload path of the style tap, uploading as
        // ACTION_PHOTO_STYLE with id 0.
        popularAdapter = new PopularAdapter(getContext(), new OnStyleItemClickListener() {
            @Override
            public void onStyleItemClick(CommonStyles info) {
                popWindow.initData(info, new PreviewResult() {
                    @Override
                    public void onPreviewCancel() {

                    }

                    @Override
                    public void onPreviewResult(Object o) {
                        PictureSelectorUtil.pickPhoto(getContext(), new PictureCallBack() {
                            @Override
                            public void onPictureSelected(LocalMedia path) {
                                String str = info.getStyle_code();
                                uploadImage(path, ACTION_PHOTO_STYLE, 0, str);
                            }
                        });
                    }
                });
                showWindow();
            }
        });
        binding.popularRecyclerView.setAdapter(popularAdapter);
        LinearLayoutManager popularLayoutManager = new LinearLayoutManager(getContext());
        popularLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.popularRecyclerView.setLayoutManager(popularLayoutManager);

        packsAdapter = new AIPacksAdapter(getContext());
        binding.aiPacksRecyclerView.setAdapter(packsAdapter);
        LinearLayoutManager aiPacksLayoutManager = new LinearLayoutManager(getContext());
        aiPacksLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The same 16dp spacing is used by the packs, coomoji and motion lists.
        int aiPackspace = SizeUtils.dp2px(16);
        binding.aiPacksRecyclerView.setLayoutManager(aiPacksLayoutManager);
        binding.aiPacksRecyclerView.addItemDecoration(new ESpaceItemDecoration(aiPackspace , 0));

        coomojiAdapter = new DiscoverCoomojiAdapter(getContext(), this);
        binding.coomjiRecyclerView.setAdapter(coomojiAdapter);
        LinearLayoutManager coomjLayoutManager = new LinearLayoutManager(getContext());
        coomjLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.coomjiRecyclerView.setLayoutManager(coomjLayoutManager);
        binding.coomjiRecyclerView.addItemDecoration(new ESpaceItemDecoration(aiPackspace, 0));

        motionAdapter = new DiscoverMotionAdapter(getContext(), this);
        binding.motionRecyclerView.setAdapter(motionAdapter);
        LinearLayoutManager motionLayoutManager = new LinearLayoutManager(getContext());
        motionLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.motionRecyclerView.setLayoutManager(motionLayoutManager);
        binding.motionRecyclerView.addItemDecoration(new ESpaceItemDecoration(aiPackspace, 0));

        LinearLayout.LayoutParams y2kParams =
                (LinearLayout.LayoutParams) binding.layoutY2k.getLayoutParams();
        // Worked example: on a 1080px-wide screen at density 3, 24dp is 72px, so the width is 1008
        // and the height is 1008*256/360 = 716 after integer division.
        int screenWidth = ScreenUtils.getInstance(getContext()).getWidth();
        int c48 = 24;
        int totalPadding = SizeUtils.dp2px(c48);
        middleBannerWidth = screenWidth - totalPadding;
        middleBannerHeight = middleBannerWidth * 256/360;
        y2kParams.width = middleBannerWidth;
        y2kParams.height = middleBannerHeight;
        y2kParams.gravity = Gravity.CENTER_HORIZONTAL;
        binding.layoutY2k.setLayoutParams(y2kParams);
        // The mask covers the bottom half of the middle banner; in the example above it is 1008 by
        // 358 pixels.
        RelativeLayout.LayoutParams maskParams = new RelativeLayout.LayoutParams(middleBannerWidth, middleBannerHeight / 2);
        maskParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.imgY2kMasklayer.setLayoutParams(maskParams);


        // All of these taps are routed through onClick by view id.
        binding.tvAiPacksSeeAll.setOnClickListener(this);
        binding.tvCoomjiSeeAll.setOnClickListener(this);
        binding.tvMotionSeeAll.setOnClickListener(this);
        binding.tvPopularSeeAll.setOnClickListener(this);
        binding.layoutY2k.setOnClickListener(this);
        binding.imgUserType.setOnClickListener(this);

        // The banner adapter receives this fragment as its click listener, so banner taps arrive
        // in onBannerClick.
        bannerAdapter = new TBannerAdapter(getContext(), this);
        binding.recyclerView.setAdapter(bannerAdapter);
        LinearLayoutManager bannerLayoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(bannerLayoutManager);
        int space = SizeUtils.dp2px(10);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(space, 0));

        // Snaps the banner list to one item per swipe.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);
        // Returning false leaves the touch stream to the RecyclerView and snap helper, so swiping
        // still works while the timer is paused and then resumed.
        binding.recyclerView.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            cancaelHandler();
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                            continueHandler();
                        }
                        return false;
                    }
                });

        initAnims();
    }

    /**
     * The page argument is not used; every call reloads the whole homepage behind a loading
     * dialog.
     */
    @Override
    public void loadData(int page) {
        showLoadingDialog();
        p.getContract().requestHomepage();
    }

    /**
     * Shared by top banner taps and the middle banner. A null banner, such as middle_banner before
     * the first load, is ignored, and task types other than the four handled ones do nothing.
     */
    @Override
    public void onBannerClick(HomepageBanners info) {
        if (info == null) return;
        int taskType = info.getTask_type();
        int id = info.getId();
        String str = info.getStyle_code();
        PictureCallBack picCallback;
        // Task type 1000 uploads as a style task with id 0, 1003 as a motion task, and 1004 as a
        // coomoji task, each using the banner's id and style code.
        if (taskType == 1000) {
            picCallback = new PictureCallBack() {
                @Override
                public void onPictureSelected(LocalMedia path) {
                    uploadImage(path, ACTION_PHOTO_STYLE, 0, str);
                }
            };
            PictureSelectorUtil.pickPhoto(getContext(), picCallback);
        } else if (taskType == 1003) {
            picCallback = new PictureCallBack() {
                @Override
                public void onPictureSelected(LocalMedia path) {
                    uploadImage(path, ACTION_MOTION, id, str);
                }
            };
            PictureSelectorUtil.pickPhoto(getContext(), picCallback);
        } else if (taskType == 1004) {
            picCallback = new PictureCallBack() {
                @Override
                public void onPictureSelected(LocalMedia path) {
                    uploadImage(path, ACTION_COOMOJI, id, str);
                }
            };
            PictureSelectorUtil.pickPhoto(getContext(), picCallback);
        } else if (taskType == 1005) {
            // Type 1005 looks the pack up by the banner id in the packs adapter and opens its
            // detail screen; when no pack model is returned, nothing happens.
            PackStyles bannerModel = packsAdapter.getBannerModel(id);
            if (bannerModel == null) return;
            Intent intent = new Intent(getContext(), PacksDetailActivity.class);
            intent.putExtra("data", bannerModel);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps rejected by Utils.isInvalidClick are dropped before any id is checked.
        if (Utils.isInvalidClick(view)) return;
        Intent intent;
        int actionId;
        if (view.getId() == R.id.img_user_type) {
            intent = new Intent(getContext(), UpgradeActivity.class);
        } else if (view.getId() == R.id.tv_popular_see_all) {
            intent = new Intent(getContext(), CreateTaskActivity.class);
            actionId = 1;
            intent.putExtra("actionId", actionId);
        } else if (view.getId() == R.id.tv_ai_packs_see_all) {
            // The packs see-all link posts NavigationEvent(1) for another subscriber to handle,
            // instead of starting an activity here.
            NavigationEvent event = new NavigationEvent(1);
            EventBus.getDefault().post(event);
            return;
        } else if (view.getId() == R.id.tv_coomji_see_all) {
            actionId = 0;
            intent = new Intent(getContext(), CreateTaskActivity.class);
            intent.putExtra("actionId", actionId);
        } else if (view.getId() == R.id.tv_motion_see_all) {
            actionId = 2;
            intent = new Intent(getContext(), CreateTaskActivity.class);
            intent.putExtra("actionId", actionId);
        } else if (view.getId() == R.id.layout_y2k) {
            // The middle banner tap reuses the banner routing with the stored middle_banner.
            onBannerClick(middle_banner);
            return;
        } else if(view.getId() != R.id.img_user_type) {
            return;
        } else {
            intent = new Intent(getContext(), UpgradeActivity.class);
        }
        startActivity(intent);
    }

    /**
     * The fragment instance survives configuration changes. Fields such as handler and
     * bannerAdapter therefore persist between views and must be reset in onDestroyView and
     * recreated in onViewCreated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater rather than the one passed in, and without
        // attaching to the container.
        binding = FragmentDiscoverBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Clears and drops the banner adapter, cancels and drops the handler, unregisters from
     * EventBus and releases the video player. onViewCreated rebuilds the handler and the
     * registration for the next view.
     */
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        if (bannerAdapter != null) {
            bannerAdapter.clear();
            bannerAdapter.replease();
            bannerAdapter = null;
        }
        if(handler != null) {
            handler.removeCallbacks(bannerRun);
            handler = null;
        }
        EventBus.getDefault().unregister(this);
        VideosPlayUtils.getViewUtils().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is removed only when p and its view exist; onResume restarts it.
        if (p == null || p.getView() == null) return;
        if (handler != null) handler.removeCallbacks(bannerRun);
    }

    /**
     * Delivered on the main thread, so the badge can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveVipResult(VipResult result) {
        setVipView();
    }

    /**
     * Pull-to-refresh reloads everything; handlerResultHomepage ends the spinner.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer restarts only after banners have been shown at least once and the adapter is
        // non-empty, which avoids scrolling an empty list.
        if (isAminStart && bannerAdapter != null && bannerAdapter.getItemCount() != 0) {
            if (handler != null) {
                handler.removeCallbacks(bannerRun);
                handler.postDelayed(bannerRun, ConfigCon.second);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration is guarded because the retained instance may still be registered; the
        // handler is recreated because onDestroyView set it to null.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        
        // Order matters: initView creates the adapters and animation that loadData's results will
        // use.
        initView();
        setVipView();
        loadData(0);
    }

    /**
     * Fills the top banner list, jumps to a deep starting position, enables the layout animation,
     * marks isAminStart and restarts the timer, then preloads the banner videos.
     */
    public void setBannerViewData(List<HomepageBanners> list) {
        if (p == null || p.getView() == null) return;
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAdapter.setList(list);
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // The start position is list.size() * 1000 + 1; for example, 5 banners give
                    // position 5001.
                    layoutManager.scrollToPositionWithOffset(list.size() * 1000 + 1, offsetx);
                    binding.recyclerView.setLayoutAnimation(layoutAnimationController);
                    isAminStart = true;
                    handler.removeCallbacks(bannerRun);
                    handler.postDelayed(bannerRun, ConfigCon.second);
                }
                loadBannerVideos(list);
            }
        });
    }

    /**
     * Sets up the middle banner for its task type. Types 1000 and 1005 show the rounded cover
     * image with the video layout hidden; 1003 and 1004 show the video layout and play the cover
     * video. Only 1000 hides the title and type labels.
     */
    public void showMiddleBanner(HomepageBanners middleBanner) {
        if (middleBanner == null) return;
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String picUrl = middleBanner.getCover_image();
                String videoUrl = middleBanner.getCover_video();
                int taskType = middleBanner.getTask_type();
                String title = middleBanner.getTitle();
                ButtonStyle buttonStyle = middleBanner.getButton_style();
                if (1000 == taskType) {
                    binding.tvAiPacksContent.setVisibility(View.GONE);
                    binding.tvAiPacksTitle.setVisibility(View.GONE);
                    binding.layoutMiddleBannerVideo.setVisibility(View.GONE);
                    ImageLoad.loadRoundImage(getContext(), picUrl, binding.imgY2k, 16);
                } else if (1003 == taskType) {
                    binding.layoutMiddleBannerVideo.setVisibility(View.VISIBLE);
                    showTypeView(title, getString(R.string.item_face_motion));
                    playVideo(videoUrl);
                } else if (1004 == taskType) {
                    binding.layoutMiddleBannerVideo.setVisibility(View.VISIBLE);
                    showTypeView(title, getString(R.string.txt_coomoji));
                    playVideo(videoUrl);
                } else if (1005 == taskType) {
                    binding.layoutMiddleBannerVideo.setVisibility(View.GONE);
                    showTypeView(title, getString(R.string.item_ai_packs));
                    ImageLoad.loadRoundImage(getContext(), picUrl, binding.imgY2k, 16);
                }
                // The button style is applied for every task type, including ones that match none
                // of the branches above.
                setBtnViewColor(buttonStyle);
            }
        });
    }

    /**
     * First step of the task chain. It downscales the picked photo, records its size for the later
     * face check, shows the uploading dialog, and sends the image bytes as a multipart upload
     * together with a TaskStartEvent describing the task.
     */
    public void uploadImage(LocalMedia media, int action,
                            int id,
                            String str) {
        String realPath = media.getRealPath();
        Bitmap mapFile = ImageSaver.getSmallBitmap(realPath);
        // When the bitmap cannot be produced, the method returns before any dialog is shown, so
        // nothing happens.
        if (mapFile == null) return;
        File file = new File(realPath);
        int[] imgPx = new int[]{mapFile.getWidth(), mapFile.getHeight()};
        AppMain.getInstance().setImgSize(imgPx);
        // The try block is needed because URLEncoder.encode declares UnsupportedEncodingException;
        // a caught exception is only printed.
        try {
            showLoadingDialog(getString(R.string.dialog_uploading));
            byte[] imgBytes = ImageSaver.Bitmap2Bytes(mapFile);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgBytes);
            // The part is named "file" and carries the URL-encoded original file name; for
            // example, "my photo.jpg" becomes "my+photo.jpg".
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), "your file description");
            TaskStartEvent startEvent = null;
            // Motion and coomoji events carry the item id as a string, while style events carry
            // only the style code set below.
            if (ACTION_MOTION == action) {
                startEvent = new TaskStartEvent(TaskTypeEnum.TASK_MOTION);
                startEvent.setMotion_style_id(String.valueOf(id));
            } else if (ACTION_COOMOJI == action) {
                startEvent = new TaskStartEvent(TaskTypeEnum.TASK_COMMOJI);
                startEvent.setCoomoji_style_id(String.valueOf(id));
            } else if (ACTION_PHOTO_STYLE == action) {
                startEvent = new TaskStartEvent(TaskTypeEnum.TASK_STYLE);
            }
            startEvent.setNativeUrl(realPath);
            startEvent.setStyle_code(str);
            // The upload result returns through handlerResultUploadFile together with this same
            // event.
            p.getContract().requestUploadFile(part, description, startEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
