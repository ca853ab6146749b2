/*
 * Home screen fragment that shows an auto-advancing banner carousel and two horizontal style
 * lists, and starts photo-based tasks from them. loadData asks the presenter for homepage data,
 * and showUiView fills the banner and both lists, then queues any cover videos that are not yet
 * stored for download. Clicking an item opens a shared preview popup; confirming it picks a photo,
 * which goes through upload, then face detection, and finally opens CreateTaskActivity with the
 * style parameters. The shared main-thread handler reposts bannerRun to advance the carousel, and
 * touch, pause, resume and view destruction cancel or repost it.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.videos;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.CategoriesInfo;
import com.camera.ai.cute.cooraft.bean.CoomojiParams;
import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.HomepageBanners;
import com.camera.ai.cute.cooraft.bean.MotionInfo;
import com.camera.ai.cute.cooraft.bean.MotionParams;
import com.camera.ai.cute.cooraft.bean.StyleInfo;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.bean.VideosHomepageResult;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.databinding.FragmentVideosBinding;
import com.camera.ai.cute.cooraft.enums.ActionEnum;
import com.camera.ai.cute.cooraft.enums.TaskTypeEnum;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.eventmsg.TaskStartEvent;
import com.camera.ai.cute.cooraft.ins.OnBannerClickListener;
import com.camera.ai.cute.cooraft.ins.OnItemClickListener;
import com.camera.ai.cute.cooraft.ins.PictureCallBack;
import com.camera.ai.cute.cooraft.ins.PreviewResult;
import com.camera.ai.cute.cooraft.ui.act.UpgradeActivity;
import com.camera.ai.cute.cooraft.ui.act.createtask.CreateTaskActivity;
import com.camera.ai.cute.cooraft.ui.adapter.DiscoverCoomojiAdapter;
import com.camera.ai.cute.cooraft.ui.adapter.DiscoverMotionAdapter;
import com.camera.ai.cute.cooraft.ui.adapter.TBannerAdapter;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentView;
import com.camera.ai.cute.cooraft.ui.weight.ESpaceItemDecoration;
import com.camera.ai.cute.cooraft.ui.weight.PreviewPopWindow;
import com.camera.ai.cute.cooraft.ui.weight.SpaceItemDecoration;
import com.camera.ai.cute.cooraft.utils.ImageSaver;
import com.camera.ai.cute.cooraft.utils.PictureSelectorUtil;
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

public class VideosFragment extends BaseFragmentView<VideosPresenter, VideosContract.View> implements OnRefreshListener, OnItemClickListener, OnBannerClickListener, View.OnClickListener {

    FragmentVideosBinding binding;

    /**
     * Null between onDestroyView and the next initView, so callers outside the view lifetime check
     * it before use.
     */
    TBannerAdapter tBannerAdapter;
    LayoutAnimationController layoutAnimationController;
    /**
     * Becomes true only after banner data has been applied, so onResume restarts the carousel only
     * once there is something to scroll.
     */
    boolean isAminStart = false;
    DiscoverCoomojiAdapter coomojiAdapter;
    DiscoverMotionAdapter motionAdapter;
    PreviewPopWindow popWindow;
    /**
     * Start-edge offset in pixels (15dp) used whenever the carousel jumps to a position, so each
     * jump lands with the same inset.
     */
    int offsetx;
    /**
     * Action codes passed to uploadImage; uploadImage treats 1 as motion and any other value as
     * coomoji.
     */
    int ACTION_COOMOJI = 0;
    int ACTION_MOTION = 1;

    /**
     * Replaced with null in onDestroyView and recreated in onViewCreated, so a recreated view gets
     * a fresh handler.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One carousel step, which reposts itself to run again after ConfigCon.second milliseconds
     * until it is removed from the handler.
     */
    Runnable bannerRun = new Runnable() {
        @Override
        public void run() {
            // Stops the loop without reposting once the presenter or its view is gone.
            if (p == null || p.getView() == null) return;
            LinearLayoutManager llm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            int position = llm.findFirstVisibleItemPosition();
            // Jumps two past the first visible position, e.g. from 301 to 303, placed offsetx
            // pixels from the start edge.
            position += 2;
            binding.recyclerView.setLayoutAnimation(layoutAnimationController);
            llm.scrollToPositionWithOffset(position, offsetx);
            tBannerAdapter.removeVideo();
            handler.postDelayed(bannerRun, ConfigCon.second);
        }
    };

    @Override
    public VideosPresenter getPresenter() {
        return new VideosPresenter();
    }

    @Override
    public VideosContract.View getContract() {
        return new VideosContract.View() {
            @Override
            public void handlerResultVideosHomepage(boolean isSucess, String message, VideosHomepageResult data) {
                binding.refreshLayout.finishRefresh();
                dissmissLoadingDialog();
                if (!isSucess) {
                    ToastUtil.showToast(getContext(), message);
                    return;
                }
                showUiView(data);
            }

            @Override
            public void handlerResultFaceDetect(boolean isSuccess, String message, FaceDetectResult data, TaskStartEvent mEvent) {
                dissmissLoadingDialog();
                if (!isSuccess) {
                    ToastUtil.showToast(getContext(), message);
                    return;
                }
                String detect_id = data.getDetect_id();
                List<List<Float>> faceList = data.getFace_list();
                // No detected faces stops the flow with a message, and no screen is opened.
                if (faceList.isEmpty()) {
                    ToastUtil.showToast(getContext(), getString(R.string.face_error));
                    return;
                }
                // Size saved by uploadImage for the bitmap whose bytes were uploaded, so the face
                // coordinates are checked against the same image dimensions.
                int[] imgSize = AppMain.getInstance().getImgSize();
                boolean checkFack = Utils.checkFack(faceList, imgSize[0], imgSize[1]);
                if (!checkFack) {
                    ToastUtil.showToast(getContext(), getString(R.string.face_small));
                    return;
                }
                Serializable mData = null;
                Intent intent = null;
                // A coomoji event opens CreateTaskActivity with actionId 0; every other event type
                // is treated as motion and uses actionId 2.
                if (TaskTypeEnum.TASK_COMMOJI == mEvent.getTypeEnum()) {
                    mData = new CoomojiParams(mEvent.getFile_url(),
                            mEvent.getCoomoji_style_id(), mEvent.getStyle_code(), detect_id,
                            mEvent.getNativeUrl());
                    intent = new Intent(getContext(), CreateTaskActivity.class);
                    intent.putExtra("actionId", 0);
                } else {
                    mData = new MotionParams(mEvent.getFile_url(), mEvent.getMotion_style_id(),
                            mEvent.getStyle_code(), detect_id,
                            mEvent.getNativeUrl());
                    intent = new Intent(getContext(), CreateTaskActivity.class);
                    intent.putExtra("actionId", 2);
                }
                intent.putExtra("data", mData);
                startActivity(intent);
            }

            @Override
            public void handlerResultUploadFile(boolean isSuccess, String message, UploadFileResult data, TaskStartEvent mEvent) {
                if (!isSuccess) {
                    ToastUtil.showToast(getContext(), message);
                    dissmissLoadingDialog();
                    return;
                }
                String file_url = data.getFile_path();
                mEvent.setFile_url(file_url);
                p.getContract().requestFaceDetect(file_url, mEvent);
            }

            @Override
            public void updateApp(String updateLink) {
                VideosFragment.this.showUpdateAppDialog(updateLink);
            }

            @Override
            public void goLogin() {
                EventBus.getDefault().post(new RefreshTokenEvent());
            }
        };
    }

    @Override
    public void onItemClick(MotionInfo item) {
        popWindow.initData(item, new PreviewResult() {
            @Override
            public void onPreviewResult(Object uri) {
                PictureSelectorUtil.pickPhoto(getContext(), new PictureCallBack() {
                    @Override
                    public void onPictureSelected(LocalMedia media) {
                        int id = item.getId();
                        String style_code = item.getStyle_code();
                        uploadImage(media, ACTION_MOTION, id, style_code);
                    }
                });
            }

            @Override
            public void onPreviewCancel() {

            }

        });
        showWindow();
    }

    @Override
    public void onItemClick(CategoriesInfo item) {
        popWindow.initData(item, new PreviewResult() {
            @Override
            public void onPreviewResult(Object uri) {
                PictureSelectorUtil.pickPhoto(getContext(), new PictureCallBack() {
                    @Override
                    public void onPictureSelected(LocalMedia media) {
                        int id = item.getId();
                        String style_code = item.getStyle_code();
                        uploadImage(media, ACTION_COOMOJI, id, style_code);
                    }
                });
            }

            @Override
            public void onPreviewCancel() {

            }

        });
        showWindow();
    }

    @Override
    public void onItemClick(StyleInfo item) {
        popWindow.initData(item, new PreviewResult() {
            @Override
            public void onPreviewResult(Object uri) {
            }

            @Override
            public void onPreviewCancel() {

            }
        });
        showWindow();
    }

    /**
     * Pauses the carousel while a finger is down.
     */
    private void cancaelHandler() {
        if (p == null || p.getView() == null) return;
        handler.removeCallbacks(bannerRun);
    }

    /**
     * Restarts the carousel after a touch ends; it removes any pending step first, so it leaves at
     * most one pending run, and it waits a full interval before the next jump.
     */
    private void continueHandler() {
        if (p == null || p.getView() == null) return;
        handler.removeCallbacks(bannerRun);
        if (null != tBannerAdapter) {
            tBannerAdapter.removeVideo();
        }

        handler.postDelayed(bannerRun, ConfigCon.second);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(0);
    }

    private void initAnims() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.my_anim);
        layoutAnimationController = new LayoutAnimationController(animation);
        //设置控件显示的顺序；
        layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        //设置控件显示间隔时间；
        layoutAnimationController.setDelay(0);
    }


    /**
     * Queues for download every cover video whose file name is not among the stored files. The
     * condition is true when nothing is stored yet or when the name is missing, so on first launch
     * every cover is queued; duplicate URLs are not removed.
     */
    private void initComojiList(List<CategoriesInfo> motion_styles) {
        if (motion_styles == null || motion_styles.isEmpty()) return;
        ArrayList<String> cacheFileNames = new ArrayList<>();
        List<String> downloadFiles = StorageFileUtil.getFileNames(getContext());
        for (CategoriesInfo motioninfo : motion_styles) {
            String cover_video = motioninfo.getCover_video();
            if (!(!downloadFiles.isEmpty() && downloadFiles.contains(BatchVideoDownloader.getFileNameFromUrl(cover_video)))) {
                cacheFileNames.add(motioninfo.getCover_video());
            }

        }
        if (cacheFileNames.isEmpty()) {
            return;
        }
        loadVideo(cacheFileNames);
    }

    /**
     * Same prefetch logic as initComojiList, applied to the motion style list.
     */
    private void initMotionList(List<MotionInfo> motion_styles) {
        if (motion_styles == null || motion_styles.isEmpty()) return;
        ArrayList<String> cacheFileNames = new ArrayList<>();
        List<String> downloadFiles = StorageFileUtil.getFileNames(getContext());
        for (MotionInfo motioninfo : motion_styles) {
            String cover_video = motioninfo.getCover_video();
            if (!(!downloadFiles.isEmpty() && downloadFiles.contains(BatchVideoDownloader.getFileNameFromUrl(cover_video)))) {
                cacheFileNames.add(motioninfo.getCover_video());
            }

        }
        if (cacheFileNames.isEmpty()) {
            return;
        }
        loadVideo(cacheFileNames);
    }

    private void loadVideo(ArrayList<String> cacheFileNames) {
        if (cacheFileNames.isEmpty()) {
            return;
        }
        VideoDownLoads.getInstance().downloadVideo(cacheFileNames);
    }

    public static VideosFragment newInstance() {
        VideosFragment fragment = new VideosFragment();
        return fragment;
    }

    /**
     * Banner setup runs before the lists are filled; both lists are then handed to the download
     * prefetch.
     */
    private void showUiView(VideosHomepageResult result) {
        List<HomepageBanners> banners = result.getBanners();
        List<MotionInfo> montion_styles = result.getMontion_styles();
        List<CategoriesInfo> coomoji_styles = result.getCoomoji_styles();
        setBannerViewData(banners);
        coomojiAdapter.setList(coomoji_styles);
        motionAdapter.setList(montion_styles);
        initComojiList(coomoji_styles);
        initMotionList(montion_styles);
    }

    private void showWindow() {
        // With clipping disabled, the popup may extend past the screen edges; it is shown at the
        // top-left of the root view with no gravity flags.
        popWindow.setClippingEnabled(false);
        popWindow.showAtLocation(binding.rootView, 0, 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAminStart) return;
        if (null == tBannerAdapter || tBannerAdapter.getItemCount() == 0)
            return;
        if (p == null || p.getView() == null) return;
        if (null != handler) {
            handler.removeCallbacks(bannerRun);
            handler.postDelayed(bannerRun, ConfigCon.second);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard avoids registering twice when the view is recreated; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (null == handler) {
            handler = new Handler(Looper.getMainLooper());
        }
        initView();
        setVipView();

        // The first load happens on every view creation, not only the first one.
        loadData(0);

    }

    private void setVipView() {
        binding.imgUserType.setImageResource(AppMain.getInstance().isVip() ? R.drawable.ic_home_top_pro : R.drawable.ic_home_top_upgrade);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (p == null || p.getView() == null) return;
        if (null != handler) {
            handler.removeCallbacks(bannerRun);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != tBannerAdapter) {
            tBannerAdapter.clear();
            tBannerAdapter.replease();
            tBannerAdapter = null;
        }
        if (null != handler) {
            handler.removeCallbacks(bannerRun);
            handler = null;
        }
        EventBus.getDefault().unregister(this);
        VideosPlayUtils.getViewUtils().release();
    }

    /**
     * Does nothing when the presenter view is gone, and also does nothing before the layout
     * manager exists.
     */
    public void setBannerViewData(List<HomepageBanners> banners) {
        if (p == null || p.getView() == null) return;
        tBannerAdapter.setList(banners);
        LinearLayoutManager llm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (llm == null) return;
        isAminStart = true;
        // Starts far from index 0; with 3 banners this is position 1 + 3 × 100 = 301.
        llm.scrollToPositionWithOffset(1 + banners.size() * 100, offsetx);
        binding.recyclerView.setLayoutAnimation(layoutAnimationController);
        // Any pending run is removed before posting, so repeated calls leave only one pending
        // run.
        handler.removeCallbacks(bannerRun);
        handler.postDelayed(bannerRun, ConfigCon.second);
    }

    @Override
    public void loadData(int page) {
        showLoadingDialog();
        p.getContract().requestVideosHomepage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater; the container is not used and the view is not
        // attached here.
        binding = FragmentVideosBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        offsetx = SizeUtils.dp2px(15);
        popWindow = new PreviewPopWindow(getActivity());
        // The popup is created once per view and reused for every preview through initData; each
        // dismissal calls its onDestroy.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popWindow.onDestroy();
            }
        });
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        binding.refreshLayout.setOnRefreshListener(this);
        int space = SizeUtils.dp2px(16);
        coomojiAdapter = new DiscoverCoomojiAdapter(getContext(), this);
        binding.coomjiRecyclerView.setAdapter(coomojiAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.coomjiRecyclerView.setLayoutManager(linearLayoutManager);
        // Both style lists scroll horizontally with 16dp spacing.
        binding.coomjiRecyclerView.addItemDecoration(new ESpaceItemDecoration(space, 0));

        motionAdapter = new DiscoverMotionAdapter(getContext(), this);
        binding.motionRecyclerView.setAdapter(motionAdapter);
        LinearLayoutManager linearMotionLayoutManager = new LinearLayoutManager(getContext());
        linearMotionLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.motionRecyclerView.setLayoutManager(linearMotionLayoutManager);
        binding.motionRecyclerView.addItemDecoration(new ESpaceItemDecoration(space, 0));
        binding.tvCoomjiSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CreateTaskActivity.class);
                // The "see all" buttons pass ActionEnum keys as actionId, instead of the literal
                // codes used after face detection.
                intent.putExtra("actionId",  ActionEnum.COOMOJI.getKey());
                startActivity(intent);
            }
        });
        binding.tvMotionSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CreateTaskActivity.class);
                intent.putExtra("actionId", ActionEnum.MOTION.getKey());
                startActivity(intent);
            }
        });
        binding.imgUserType.setOnClickListener(this);
        /*初始化Banner*/
        tBannerAdapter = new TBannerAdapter(getContext(), this);
        binding.recyclerView.setAdapter(tBannerAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        int spaceVal = SizeUtils.dp2px(10);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(spaceVal, 0));
        // Snaps the banner to one item per fling, so manual swipes and timed jumps both rest on a
        // single item.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cancaelHandler();
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    continueHandler();
                }
                // Returns false so the RecyclerView still receives the touch and scrolls; the
                // listener only pauses and resumes the timer.
                return false;
            }
        });
        initAnims();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveVipResult(VipResult data) {
        setVipView();
    }

    @Override
    public void onBannerClick(HomepageBanners info) {
        if (info == null) return;
        int task_type = info.getTask_type();
        int style_id = info.getId();
        String style_code = info.getStyle_code();
        switch (task_type) {
            case 1003:
                PictureSelectorUtil.pickPhoto(getContext(), new PictureCallBack() {
                    @Override
                    public void onPictureSelected(LocalMedia media) {
                        uploadImage(media, ACTION_MOTION, style_id, style_code);
                    }
                });
                break;
            case 1004:
                PictureSelectorUtil.pickPhoto(getContext(), new PictureCallBack() {
                    @Override
                    public void onPictureSelected(LocalMedia media) {
                        uploadImage(media, ACTION_COOMOJI, style_id, style_code);
                    }
                });
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Returns early when Utils.isInvalidClick reports the click.
        if (Utils.isInvalidClick(v)) return;
        switch (v.getId()) {
            case R.id.img_user_type:
                startActivity(new Intent(getContext(), UpgradeActivity.class));
                break;
        }
    }

    /**
     * First step of the upload chain. The photo is downscaled, and a null bitmap ends the flow
     * before any dialog is shown. Its size is stored globally for the later face check, and the
     * downscaled bytes are sent as the multipart "file" part with a URL-encoded name.
     */
    public void uploadImage(LocalMedia item, int actionId, int style_id, String styleCode) {
        String path = item.getRealPath();
        Bitmap bitmap = ImageSaver.getSmallBitmap(path);
        if (null == bitmap) return;
        File f = new File(path);
        int[] imgSize = new int[]{bitmap.getWidth(), bitmap.getHeight()};
        AppMain.getInstance().setImgSize(imgSize);
        try {
            showLoadingDialog(getString(R.string.dialog_uploading));
            RequestBody imgfile = RequestBody.create(MediaType.parse("multipart/form-data"), ImageSaver.Bitmap2Bytes(bitmap));
            MultipartBody.Part file = MultipartBody.Part.createFormData("file", URLEncoder.encode(f.getName(), "UTF-8"), imgfile);
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), "your file description");
            // The event carries the style id, style code and local path through upload and face
            // detection; actionId 1 marks a motion task, and anything else a coomoji task.
            TaskStartEvent mEvent = null;
            if (1 == actionId) {
                mEvent = new TaskStartEvent(TaskTypeEnum.TASK_MOTION);
                mEvent.setMotion_style_id(String.valueOf(style_id));
            } else {
                mEvent = new TaskStartEvent(TaskTypeEnum.TASK_COMMOJI);
                mEvent.setCoomoji_style_id(String.valueOf(style_id));
            }
            mEvent.setNativeUrl(path);
            mEvent.setStyle_code(styleCode);
            p.getContract().requestUploadFile(file, description, mEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
