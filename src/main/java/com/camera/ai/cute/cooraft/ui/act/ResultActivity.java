/*
 * Shows one finished task from a history record passed in the intent, either as a before/after
 * image comparison or as a playing video, and offers delete, retry, share, download and upgrade
 * actions. getIntentData reads the record and action type, and initData picks the display path
 * from the action type. Images load through Glide, and publishView sizes the card once both halves
 * have arrived. Videos go through playUtils, which also supplies the resolution. Retry checks the
 * remaining uses, requests face detection, then dispatches by task type to a style, motion or
 * coomoji request; each success lowers the matching counter, posts a sticky PublishMineEvent and
 * closes the screen. The width and height in sizeArray are shared by display, the face-size check
 * and downloads.
 */
package com.camera.ai.cute.cooraft.ui.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;
import com.camera.ai.cute.cooraft.bean.TaskResult;
import com.camera.ai.cute.cooraft.databinding.ActivityResultBinding;
import com.camera.ai.cute.cooraft.enums.ActionEnum;
import com.camera.ai.cute.cooraft.enums.TaskTypeEnum;
import com.camera.ai.cute.cooraft.eventmsg.PublishMineEvent;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.eventmsg.TaskStartEvent;
import com.camera.ai.cute.cooraft.ins.DialogClickCallBack;
import com.camera.ai.cute.cooraft.ins.PermissionsSuccessResult;
import com.camera.ai.cute.cooraft.ins.PlayListener;
import com.camera.ai.cute.cooraft.ins.ProgressCallBack;
import com.camera.ai.cute.cooraft.ui.act.result.ResultContract;
import com.camera.ai.cute.cooraft.ui.act.result.ResultPresenter;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;
import com.camera.ai.cute.cooraft.ui.weight.ComparisonImageView;
import com.camera.ai.cute.cooraft.utils.AudioStorageHelper;
import com.camera.ai.cute.cooraft.utils.DialogUtils;
import com.camera.ai.cute.cooraft.utils.DownManager;
import com.camera.ai.cute.cooraft.utils.LoadImgUtils;
import com.camera.ai.cute.cooraft.utils.Logger;
import com.camera.ai.cute.cooraft.utils.PermissionsUtils;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.ToastUtil;
import com.camera.ai.cute.cooraft.utils.Utils;
import com.camera.ai.cute.cooraft.utils.VideosPlayUtils;
import com.camera.ai.cute.cooraft.utils.ViewUtils;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class ResultActivity extends BaseActView<ResultPresenter,ResultContract.View> implements View.OnClickListener, ProgressCallBack {
    /**
     * Set in getContentViewResId and nulled in onDestroy; posted runnables check it for null
     * because they can run after the activity is destroyed.
     */
    ActivityResultBinding binding;
    /**
     * Counts bitmaps that finished loading; publishView only lays out the card when it equals 2,
     * that is after both the original and the output image arrived, and any later value leaves the
     * layout untouched.
     */
    int step = 0;
    VideosPlayUtils playUtils;
    TaskHistoryInfo historyInfo;
    /**
     * Replaced in getIntentData by dp2px(8), so Glide's RoundedCorners receives pixels rather than
     * dp.
     */
    int radius = 8;
    /**
     * Set only by playMovie; pause and resume act on the player only when it is non-empty, so
     * image results never touch playUtils.
     */
    String video_url;
    int task_type;
    ActionEnum anEnum ;
    LoadImgUtils loadImgUtils;
    /**
     * Width and height of the last loaded bitmap or of the video; null falls back to 768x1024 in
     * the face-size check and is passed as is to downManager.
     */
    int[] sizeArray = null;
    /**
     * layoutTitleHeight is measured by the pre-draw listener from initView and stays 0 if
     * publishView runs before the first draw.
     */
    int layoutTitleHeight = 0,viewWidth = 0,viewHeight = 0;
    String img_output;
    Bitmap outPutBitmap;
    DownManager downManager;


    @Override
    public ResultContract.View getContract() {
        // Callbacks the presenter invokes when each network request completes; each failure branch
        // logs and toasts the message and keeps the screen open.
        return new ResultContract.View() {
            @Override
            public void goLogin() {
                // Signals elsewhere that the session token needs refreshing; nothing on this
                // screen changes.
                EventBus.getDefault().post(new RefreshTokenEvent());
            }

            @Override
            public void handlerResultCoomoji(boolean isSuccess, String msg, TaskResult result) {
                dissmissLoadingDialog();
                if (!isSuccess) {
                    Log.i(TAG, "---handlerResultCoomoji- error msg：" + msg);
                    ToastUtil.showToast(p.getView(), msg);
                } else {
                    // The local counter is lowered by one right after success, so a following
                    // checkCanUseTimes(1004) sees the new value without refetching; the event is
                    // sticky so subscribers registered later still receive it.
                    AppMain.getInstance().setCanUseCoomojTimes(AppMain.getInstance().getCanUseCoomojTimes() - 1);
                    EventBus.getDefault().postSticky(new PublishMineEvent());
                    finish();
                }
            }

            @Override
            public void handlerResultFaceDetect(boolean isSuccess, String msg, FaceDetectResult result) {
                if (!isSuccess) {
                    dissmissLoadingDialog();
                    Log.i(TAG, "---handlerResultFaceDetect- error msg：" + msg);
                    ToastUtil.showToast(p.getView(), msg);
                    return;
                }
                String detect_id = result.getDetect_id();
                String filurl = historyInfo.getOrigin_image();
                String style_code = historyInfo.getStyle_code();
                if (TextUtils.isEmpty(style_code)) {
                    dissmissLoadingDialog();
                    ToastUtil.showToast(ResultActivity.this, getString(R.string.txt_retry_error));
                    return;
                }
                task_type = historyInfo.getTask_type();
                // Task type 1000 skips both face checks and goes straight to img2img with the
                // style code, style name and detect id.
                if (1000 == task_type) {
                    TaskStartEvent event = new TaskStartEvent(TaskTypeEnum.TASK_STYLE);
                    event.setFile_url(filurl);
                    event.setStyle_code(style_code);
                    event.setStyle_name(historyInfo.getStyle_name());
                    event.setDetect_id(detect_id);
                    p.getContract().requestImg2img(event);
                    return;
                }
                List<List<Float>> face_list = result.getFace_list();
                if (face_list.isEmpty()) {
                    //检测未成功
                    Log.i(TAG, "---handlerResultFaceDetect-  服务器返回---任务错误--");
                    dissmissLoadingDialog();
                    ToastUtil.showToast(p.getView(), getString(R.string.face_error));
                    return;
                }
                // Without a measured size the face list is checked against 768x1024; after an
                // image or video loaded, its real width and height are used.
                int inputwidth = 768;
                int outputHeight = 1024;
                if (null != sizeArray) {
                    inputwidth = sizeArray[0];
                    outputHeight = sizeArray[1];
                }
                // A false result from Utils.checkFack ends the retry here with the face-too-small
                // message.
                boolean enouser = Utils.checkFack(face_list, inputwidth, outputHeight);
                //人脸大小不足
                if (!enouser) {
                    Logger.d(TAG, "------图片人脸不够");
                    dissmissLoadingDialog();
                    ToastUtil.showToast(p.getView(), getString(R.string.face_small));
                    return;
                }
                // Only types 1003 and 1004 send a request from here; any other type sends nothing
                // further.
                if (1003 == task_type) {
                    //检测成功，走motion
                    TaskStartEvent event = new TaskStartEvent(TaskTypeEnum.TASK_MOTION);
                    event.setFile_url(filurl);
                    event.setDetect_id(detect_id);
                    event.setMotion_style_id(style_code);
                    p.getContract().requestMotion(event);
                } else if (task_type == 1004) {
                    TaskStartEvent event = new TaskStartEvent(TaskTypeEnum.TASK_COMMOJI);
                    event.setFile_url(filurl);
                    event.setDetect_id(detect_id);
                    event.setCoomoji_style_id(style_code);
                    p.getContract().requestCoomoji(event);
                }
            }

            @Override
            public void handlerResultImg2img(boolean isSuccess, String msg, TaskResult result) {
                dissmissLoadingDialog();
                if (!isSuccess) {
                    Log.i(TAG, "---handlerResultImg2img- error msg：" + msg);
                    ToastUtil.showToast(p.getView(), msg);
                } else {
                    // Mirrors the coomoji handler but lowers the styles counter, which
                    // checkCanUseTimes reads for task type 1000.
                    AppMain.getInstance().setCanUseStylesTimes(AppMain.getInstance().getCanUseStylesTimes() - 1);
                    EventBus.getDefault().postSticky(new PublishMineEvent());
                    finish();
                }
            }

            @Override
            public void handlerResultImgDelete(boolean isSuccess, String msg, String id, BaseResult result) {
                // A successful delete changes no usage counter; the sticky event lets the list
                // screen refresh before this one closes.
                dissmissLoadingDialog();
                if (!isSuccess) {
                    Log.i(TAG, "---handlerResultImgDelete- error msg：" + msg);
                    ToastUtil.showToast(p.getView(), msg);
                } else {
                    EventBus.getDefault().postSticky(new PublishMineEvent());
                    finish();
                }
            }

            @Override
            public void handlerResultMotion(boolean isSuccess, String msg, TaskResult result) {
                dissmissLoadingDialog();
                if (!isSuccess) {
                    Log.i(TAG, "---handlerResultMotion- error msg：" + msg);
                    ToastUtil.showToast(p.getView(), msg);
                } else {
                    // Lowers the motion counter, read by checkCanUseTimes for task type 1003.
                    AppMain.getInstance().setCanUseMotionTimes(AppMain.getInstance().getCanUseMotionTimes() - 1);
                    EventBus.getDefault().postSticky(new PublishMineEvent());
                    finish();
                }
            }

            @Override
            public void updateApp(String updateInfo) {
                dissmissLoadingDialog();
                showUpdateAppDialog(updateInfo);
            }
        };
    }


    @Override
    public ResultPresenter getPresenter() {
        return new ResultPresenter();
    }

    /**
     * Runs successResult once permissions are granted; a denial does nothing, so share or download
     * silently stops.
     */
    private void checkPermission(PermissionsSuccessResult successResult) {
        PermissionsUtils.checkPermissions(p.getView(), successResult, new EasyPermissions.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                successResult.onSuccessResult();
            }

            @Override
            public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

            }

            @Override
            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                // Forwards the system result to EasyPermissions with this same listener so a grant
                // reaches onPermissionsGranted.
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
            }
        });
    }


    /**
     * Hides both the loading dialog and the inline progress overlay; posted to the UI thread
     * because callers include player and download callbacks.
     */
    private void dissLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null == binding) return;
                dissmissLoadingDialog();
                binding.imgLoadResultProgress.clearAnimation();
                binding.layoutProgress.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Copies the raw audio resource into internal storage as sound.mp3 each time initData runs; an
     * IOException is only printed, so the result still displays.
     */
    private void initAudio(){
        int resId =  R.raw.audio;
        try {
            AudioStorageHelper.copyRawAudioToInternalStorage(p.getView(), resId, "sound.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 1 marks the generated output, kept in outPutBitmap; every success overwrites sizeArray,
     * so it ends with the size of whichever of the two images finishes last.
     */
    private void loadResultImage(int type,String img_url, ImageView img) {
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(radius));
        options.placeholder(R.drawable.none_style_image);
        options.error(R.drawable.none_style_image);
        Glide.with(p.getView())
                .asBitmap()
                .load(img_url)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                        step++;
                        img.setImageBitmap(bitmap);
                        if (1 == type){
                            outPutBitmap = bitmap;
                        }
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        sizeArray = new int[2];
                        sizeArray[0] = w;
                        sizeArray[1] = h;
                        Logger.d(TAG, "-onResourceReady---加载生图----" + w + "x" + h);
                        publishView(w,h);
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        binding.layoutProgress.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Shows the animated loading resource at 50x50 pixels with the same corner radius.
     */
    private void loadingGifImage(int res, ImageView img) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new RoundedCorners(radius));
                requestOptions.override(50, 50);
                Glide.with(p.getView())
                        .asGif()
                        .load(res)
                        .apply(requestOptions)
                        .into(img);
            }
        });
    }


    /**
     * Does nothing for image results; for videos it pauses and shows the pause icon, which
     * onResume and the player listener hide again.
     */
    private void pauseVideo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (playUtils != null && !TextUtils.isEmpty(video_url)) {
                    playUtils.pause();
                    binding.imgPause.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Records the url first so pause and resume know a video is active; the player reports back
     * through the anonymous ProgressCallBack rather than through this activity.
     */
    private void playMovie(String url) {
        video_url = url;
        Log.i("----x", "----播放视频----url："+url);
        playUtils.playSurfaceVideo(p.getView(), url, binding.videoView, -1, new ProgressCallBack() {
            @Override
            public void onShowProgress(String msg) {
            }

            @Override
            public void onError(String msg) {
                Log.i("----x", "---取消进度条---onError-");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(p.getView(), msg);
                        dissLoading();
                    }
                });
            }

            // Once playback starts, the overlay is swapped for the video card, the card is sized
            // from the video resolution, and share and download are made clickable.
            @Override
            public void onProgressFinish(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null == binding) return;
                        binding.imgLoadResultProgress.clearAnimation();
                        Log.i("----x", "---取消进度条----");
                        binding.layoutProgress.setVisibility(View.GONE);
                        binding.cardViewVideo.setVisibility(View.VISIBLE);
                        // getVideoResolution may give null, so the log is guarded;
                        // setBigTaskResultLayout receives the array as returned.
                        sizeArray = playUtils.getVideoResolution(p.getView(), url);
                        if (null != sizeArray) {
                            Logger.d(TAG, "-onResourceReady---视频宽高----" + sizeArray[0] + "x" + sizeArray[1]);
                        }
                        ViewUtils.setBigTaskResultLayout(p.getView(), sizeArray, binding.videoView);
                        binding.tvShare.setClickable(true);
                        binding.tvDownload.setClickable(true);
                    }
                });
            }
        });
    }


    /**
     * Fits the image into the screen minus margins, title bar and a 54dp strip. With dp2px(30)=90,
     * dp54=162, a 1080x2340 screen and a 150px title: maxwidth 990, maxheight 2250-150-162=1938. A
     * 1024x768 image gives 990x742. A 768x1024 image first gives 1453x1938, then the width clamp
     * gives 990x1320.
     */
    private void publishView(int w,int h) {
        if (2 == step) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null == binding) return;
                    int margin = 15 * 2;
                    int dp54 = SizeUtils.dp2px(54);
                    margin = SizeUtils.dp2px(margin);
                    int maxwidth = ScreenUtils.getInstance(p.getView()).getWidth() - margin;
                    int maxheight = ScreenUtils.getInstance(p.getView()).getHeight() - margin;
                    maxheight = maxheight - layoutTitleHeight - dp54;
                    // Landscape images fill the width first; portrait and square ones fill the
                    // height first, then the clamp below handles images that would be too wide.
                    if (w > h) {
                        viewWidth = maxwidth;
                        viewHeight = h * viewWidth / w;
                    } else {
                        viewHeight = maxheight;
                        viewWidth = viewHeight * w / h;
                    }
                    if (viewWidth > maxwidth) {
                        viewHeight = (viewHeight * maxwidth) / viewWidth;
                        viewWidth = maxwidth;
                    }
                    // Centred FrameLayout params, so the card's parent is assumed to be a
                    // FrameLayout.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, viewHeight);
                    params.gravity = Gravity.CENTER;
                    binding.cardViewLogo.setLayoutParams(params);
                    Logger.d(TAG, "--------组件宽高:" + viewWidth + "x" + viewHeight);
                    binding.cardViewLogo.setVisibility(View.VISIBLE);
                    binding.layoutProgress.setVisibility(View.GONE);
                    binding.tvShare.setClickable(true);
                    binding.tvDownload.setClickable(true);
                }
            });
        }
    }

    /**
     * The original goes into view B as type 0 and the result into view A as type 1; both loads
     * raise step, and the second one triggers the layout.
     */
    private void setComparisonImageView(String origin_img,String img_url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                img_output = img_url;
                ComparisonImageView imgLogo = binding.imgLogo ;
                loadResultImage(0,origin_img, imgLogo.getMImageViewB());
                loadResultImage(1,img_url, imgLogo.getMImageViewA());
            }
        });
    }



    private void setVipView() {
        // Chooses the top icon from the current VIP flag; it is set once in initView.
        if (AppMain.getInstance().isVip()) {
            binding.imgPro.setImageResource(R.drawable.ic_home_top_pro);
        }else {
            binding.imgPro.setImageResource(R.drawable.ic_home_top_upgrade);
        }
    }


    private void showDeleteDialgo() {
        // The task id is captured before the dialog opens; an empty id shows no dialog, and the
        // outcome arrives in handlerResultImgDelete.
        String deletTaskId = historyInfo.getTask_id();
        if (TextUtils.isEmpty(deletTaskId)) return;
        DialogUtils.showDeleteDialgo(p.getView(),
                getString(R.string.txt_delete_title),
                getString(R.string.btn_delete),
                getString(R.string.btn_cancel), new DialogClickCallBack() {
                    @Override
                    public void onItemClick() {
                        showLoadingDialog("Delete...");
                        p.getContract().requestImgDelete(deletTaskId);
                    }
                });
    }

    private void showReTryDialgo() {
        if (null == historyInfo) return;
        DialogUtils.showDeleteDialgo(p.getView(),
                getString(R.string.txt_retry_title),
                getString(R.string.btn_retry),
                getString(R.string.btn_cancel), new DialogClickCallBack() {
                    @Override
                    public void onItemClick() {
                        showLoadingDialog("");
                        String image_url = historyInfo.getOrigin_image();
                        int tasktype = historyInfo.getTask_type();
                        String style_code = historyInfo.getStyle_code();
                        String stylename = historyInfo.getStyle_name();
                        //先检测使用次数,不够次数直接进入支付界面
                        boolean can = checkCanUseTimes(tasktype);
                        if(!can){
                            Intent intent = new Intent(p.getView(), UpgradeActivity.class);
                            startActivity(intent);
                            return;
                        }
                        // The result arrives in handlerResultFaceDetect, which reads the same
                        // historyInfo again to choose the follow-up request.
                        p.getContract().requestFaceDetect(image_url);
                    }
                });
    }


    /**
     * Returns false only when the counter for a known type is zero or less, for example type 1003
     * with 0 motion uses; any other task type is always allowed.
     */
    public boolean checkCanUseTimes(int tasktype){
        if (tasktype == 1000){
            if (AppMain.getInstance().getCanUseStylesTimes() <= 0 ){
                return false;
            }
        }else if (tasktype == 1003){
            if (AppMain.getInstance().getCanUseMotionTimes() <= 0 ){
                return false;
            }
        }else if (tasktype == 1004){
            if (AppMain.getInstance().getCanUseCoomojTimes() <= 0 ){
                return false;
            }
        }
        return true;
    }

    @Override
    public View getContentViewResId() {
        binding = ActivityResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * playUtils is created before downManager because downManager takes it in its constructor.
     */
    @Override
    public void getIntentData() {
        playUtils = new VideosPlayUtils();
        loadImgUtils = new LoadImgUtils();
        downManager = new DownManager(p.getView(),playUtils);
        radius = SizeUtils.dp2px(8);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            // From Android 13 the typed getSerializable overload is used; older versions fall back
            // to the untyped call and a cast. Missing extras leave historyInfo null, and initData
            // then returns without showing anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                historyInfo = (TaskHistoryInfo) bundle.getSerializable("ACTION_DATA", TaskHistoryInfo.class);
            } else {
                // 在旧版本上使用旧的方法
                historyInfo = (TaskHistoryInfo) bundle.getSerializable("ACTION_DATA");
            }
        }
        // A missing ACTION_TYPE extra is passed to ActionEnum.init as 0.
        anEnum = ActionEnum.init(intent.getIntExtra("ACTION_TYPE", 0));
    }


    @Override
    public void initData() {
        // Coomoji and motion play the first video url, photo style compares the original with the
        // first image url; each branch that starts loading returns, leaving the overlay for the
        // load callbacks to hide.
        if (null == historyInfo) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initAudio();
                binding.layoutProgress.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(historyInfo.getStyle_name());
                if (ActionEnum.COOMOJI == anEnum) {
                    List<String> urls = historyInfo.getVideo_urls();

                    if (null != urls && !urls.isEmpty()) {
                        loadingGifImage(R.drawable.loading, binding.imgLoadResultProgress);
                        playMovie(urls.get(0));
                        return;
                    }
                } else if (ActionEnum.PHOTO_STYLE == anEnum) {
                    List<String> urls = historyInfo.getImg_urls();
                    if (null != urls && !urls.isEmpty()) {
                        loadingGifImage(R.drawable.loading, binding.imgLoadResultProgress);
                        String origin_img = historyInfo.getOrigin_image();
                        setComparisonImageView(origin_img,urls.get(0));
                        return;
                    }
                }else if (ActionEnum.MOTION == anEnum) {
                    List<String> urls = historyInfo.getVideo_urls();
                    if (null != urls && !urls.isEmpty()) {
                        loadingGifImage(R.drawable.loading, binding.imgLoadResultProgress);
                        String img_url = urls.get(0);
                        playMovie(img_url);
                        return;
                    }
                }else {
                    return;
                }
                // no result url to show
                binding.layoutProgress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void setStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    @Override
    public void initView() {
        // Reads the title bar height once after layout, then removes itself; returning false
        // cancels only that one draw pass.
        getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                layoutTitleHeight = binding.layoutTitle.getHeight();
                Log.d(TAG,"---------标题栏高度："+layoutTitleHeight);
                getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        binding.tvDelete.setOnClickListener(this);
        binding.tvDownload.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
        binding.tvRetry.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.imgPro.setOnClickListener(this);
        // Tapping the video toggles playback through continuePlay; the listener keeps the pause
        // icon in step with the player.
        binding.videoView.setOnClickListener(this);
        setVipView();
    }

    @Override
    public void onClick(View view) {
        // Clicks rejected by Utils.isInvalidClick are dropped before any action runs.
        if (Utils.isInvalidClick(view)) return;
        PermissionsSuccessResult permissionsSuccessResult;
        if(view.getId() == R.id.tv_delete){
            showDeleteDialgo();
        }else if(view.getId() == R.id.tv_retry){
            showReTryDialgo();
        }else if(view.getId() == R.id.tv_share){
             // Share and download both pause first, then after the permission check call
             // downManager.check with the share flag true or false; this activity is the
             // ProgressCallBack for that work.
             pauseVideo();
             permissionsSuccessResult = new PermissionsSuccessResult() {
                @Override
                public void onSuccessResult() {
                    downManager.check(binding.layoutAnims,getString(R.string.dialog_download_title),true,historyInfo,sizeArray,ResultActivity.this);
                }
            };
            checkPermission(permissionsSuccessResult);
        }else if(view.getId() == R.id.tv_download) {
            pauseVideo();
            permissionsSuccessResult = new PermissionsSuccessResult() {
                @Override
                public void onSuccessResult() {
                    downManager.check(binding.layoutAnims,getString(R.string.dialog_download_title),false,historyInfo,sizeArray,ResultActivity.this);
                }
            };
            checkPermission(permissionsSuccessResult);
        }else if(view.getId() == R.id.img_back){
            finish();
        }else if(view.getId() == R.id.img_pro ){
            Intent intent = new Intent(p.getView(), UpgradeActivity.class);
            startActivity(intent);
        }else if(view.getId() == R.id.videoView){
            playUtils.continuePlay(new PlayListener() {
                @Override
                public void onPause() {
                    binding.imgPause.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPlay() {
                    binding.imgPause.setVisibility(View.GONE);
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        // binding is cleared so queued runnables return early; the player is released and its
        // reference dropped so pause and resume skip it.
        super.onDestroy();
        if (null != binding){
            binding.layoutContent.removeAllViews();
            binding = null;
        }
        if (null != playUtils) {
            playUtils.release();
            playUtils = null;
        }
        if(null != downManager){
            downManager.replease();
        }
        if (null != sizeArray){
            sizeArray = null;
        }
        if (null != downManager){
            downManager.replease();
            downManager = null;
        }
    }

    @Override
    public void onShowProgress(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog(msg , false);
            }
        });
    }

    @Override
    public void onError(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(p.getView(),msg);
                dissLoading();
            }
        });
    }

    @Override
    public void onProgressFinish(String msg) {
        Log.d(TAG,"--取消进度条-------onProgressFinish---");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dissmissLoadingDialog();
                if(null != binding){
                    // layoutAnims is the container handed to downManager.check and is emptied once
                    // the work finishes.
                    binding.layoutAnims.removeAllViews();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseVideo already ignores image results, so it can be called here unconditionally.
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only an active video and hides the pause icon that onPause showed.
        if (playUtils != null && !TextUtils.isEmpty(video_url)) {
            playUtils.rePlay();
            binding.imgPause.setVisibility(View.GONE);
        }
    }

}
