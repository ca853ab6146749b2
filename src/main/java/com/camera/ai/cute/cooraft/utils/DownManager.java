/*
 * Turns a finished task's results into a download or a share. check sends task type 1003 straight
 * to a video download; other types get share options from initList, which are shown in a
 * ShareDialog. Picking an option either downloads or shares an image, a merged image or a video
 * through ShareAndDownUtils, or plays a scan-line or fade animation inside a view added to
 * rootView. That animation captures a Bitmap on each update into the shared bitmapFrames list, and
 * at its end the frames go to downOrShareVideo. replease clears and drops the frame list, the
 * dialog and the player.
 */
package com.camera.ai.cute.cooraft.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.ShareInfo;
import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;
import com.camera.ai.cute.cooraft.ins.LoadImgCallBack;
import com.camera.ai.cute.cooraft.ins.OnDialogItemSelectedListener;
import com.camera.ai.cute.cooraft.ins.ProgressCallBack;
import com.camera.ai.cute.cooraft.params.DownInfo;
import com.camera.ai.cute.cooraft.ui.weight.ShareDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 下载管理工具
 */
public class DownManager {

    //存放播放动画的bit数据
    private List<Bitmap> bitmapFrames = new LinkedList<>();
    String TAG = "-----DownManager:";

    Activity act;
    /**
     * Built on the thread that constructs DownManager and bound to its Looper; it only delays the
     * scan-line animation start by 500 ms.
     */
    Handler handler = new Handler();
    /**
     * At most one dialog is held; showShareDialog replaces it on each call and the item listener
     * nulls it after a pick.
     */
    ShareDialog shareDialog;
    ShareAndDownUtils shareAndDownUtils;
    LoadImgUtils loadImgUtils;
    VideosPlayUtils playUtils;


    /**
     * playUtils is only held here so that replease can release it.
     */
    public DownManager(Activity act, VideosPlayUtils playUtils) {
        this.act = act;
        this.playUtils = playUtils;
        this.shareAndDownUtils = new ShareAndDownUtils();
        this.loadImgUtils = new LoadImgUtils();
    }


    /**
     * Reveals the result image over the original by growing layout_as from 0 to viewWidth in 1500
     * ms, with a scan line at the moving edge, and grabs a frame of layout_anim on every update.
     */
    private void createScanningLineAnim(FrameLayout rootView, ShareInfo shareInfo, int[] sizeArray, boolean isShareVideo, ProgressCallBack callBack) {
        if (this.act == null) {
            Log.i(TAG, "---208----act is empty-");
            return;
        }
        int[] sizes22 = SizeUtils.getSize(sizeArray);
        int viewWidth = sizes22[0];
        int viewHeigth = sizes22[1];
        String wh = SizeUtils.getProportion(sizes22[2]);
        View item = LayoutInflater.from(act).inflate(R.layout.view_big_share_side, null);
        rootView.addView(item);
        FrameLayout layout_anim = item.findViewById(R.id.layout_anim);
        FrameLayout layout_as = item.findViewById(R.id.layout_as);
        ImageView img_logo = item.findViewById(R.id.img_logo);
        ImageView result_logo = item.findViewById(R.id.result_logo);
        ImageView scanLine = item.findViewById(R.id.scanLine);

        String originUrl = shareInfo.getOrigin_image();
        String videoCover = shareInfo.getCover_image();

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(viewWidth, viewHeigth);
        layout_anim.setLayoutParams(params2);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, viewHeigth);
        result_logo.setLayoutParams(params);
        FrameLayout.LayoutParams params33 = new FrameLayout.LayoutParams(viewWidth, viewHeigth);
        img_logo.setLayoutParams(params33);
        ViewGroup.LayoutParams params11 = layout_as.getLayoutParams();

        // With viewWidth 768, the animated width runs 0 → 768; the line shows from 3 and is hidden
        // again from 766, because 768 <= 766 + 2.
        int[] sizes = new int[]{0, viewWidth};
        ValueAnimator widthAnim = ValueAnimator.ofInt(sizes);
        widthAnim.setDuration(1500);
        widthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                int animAlue = (int) valueAnimator.getAnimatedValue();
                params11.width = (animAlue);
                if (animAlue >= 3) {
                    scanLine.setVisibility(View.VISIBLE);
                }
                if (viewWidth <= animAlue + 2) {
                    scanLine.setVisibility(View.GONE);
                }
                // Width is written back through setLayoutParams each tick so layout_as is re-laid
                // out before the frame is captured.
                layout_as.setLayoutParams(params11);
                saveCurrentFrame(bitmapFrames, layout_anim);
            }
        });

        // When the reveal ends, the frames are padded only if the task has no local video path,
        // then handed off together with the size string and the proportion, and the temporary view
        // is removed.
        widthAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                String videoLocalPath = FileUtils.getNativeVideoUrl(shareInfo.getVideo_url());
                if (TextUtils.isEmpty(videoLocalPath)) {
                    createSomeBitmap(bitmapFrames);
                }
                shareAndDownUtils.downOrShareVideo(act, new DownInfo(shareInfo.getTask_type(), videoLocalPath, bitmapFrames, Utils.getStr(viewWidth, ":", viewHeigth), wh, isShareVideo), callBack);
                rootView.removeView(item);
            }

            @Override
            public void onAnimationStart(@NonNull Animator animation, boolean isReverse) {
                super.onAnimationStart(animation, isReverse);
            }
        });
        loadImgUtils.setStepNum(0);
        // The reveal starts 500 ms after either image reports success; both loads schedule a
        // start.
        loadImgUtils.loadImage(act, originUrl, img_logo, new LoadImgCallBack() {
            @Override
            public void onLoadImgSuccess() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        widthAnim.start();
                    }
                }, 500);
            }
        });
        loadImgUtils.loadImage(act, videoCover, result_logo, new LoadImgCallBack() {
            @Override
            public void onLoadImgSuccess() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        widthAnim.start();
                    }
                }, 500);
            }
        });
    }

    /**
     * Pads the frame count up to a multiple of 3 by repeating existing frames, so the list holds
     * the same Bitmap object more than once. With 10 frames, 10 % 3 = 1, so the last frame is
     * appended and the first is inserted at the front, giving 12. With 11 frames, 11 % 3 = 2, so
     * only the last frame is appended, giving 12.
     */
    private void createSomeBitmap(List<Bitmap> bitmapFrames) {
        if (bitmapFrames == null || bitmapFrames.isEmpty()) {
            return;
        }
        int len = bitmapFrames.size() % 3;
        if (0 == len) {
            return;
        }
        if (1 == len) {
            int lastIndex = bitmapFrames.size() - 1;
            Bitmap bitmap = bitmapFrames.get(lastIndex);
            bitmapFrames.add(bitmap);
            Bitmap one = bitmapFrames.get(0);
            bitmapFrames.add(0, one);
        } else if (2 == len) {
            int lastIndex = bitmapFrames.size() - 1;
            Bitmap bitmap = bitmapFrames.get(lastIndex);
            bitmapFrames.add(bitmap);
        }
    }

    /**
     * 获取需要显示的分享列表
     */
    private List<ShareInfo> initList(TaskHistoryInfo data) {
        String originUrl = data.getOrigin_image();
        int task_type = data.getTask_type();
        List<ShareInfo> tips = new ArrayList<>();
        if (task_type == 1000) {
            List<String> list = data.getImg_urls();
            if (list == null || list.isEmpty()) {
                return tips;
            }
            String coverImg = list.get(0);
            String str1 = act.getString(R.string.share_type_result);
            tips.add(new ShareInfo(task_type, 1, str1, coverImg, coverImg, ""));
            String str2 = act.getString(R.string.share_type_overlay);
            tips.add(new ShareInfo(task_type, 2, str2, originUrl, coverImg, ""));
            String str3 = act.getString(R.string.share_type_slide);
            tips.add(new ShareInfo(task_type, 3, str3, originUrl, coverImg, ""));
            String str4 = act.getString(R.string.share_type_fade);
            tips.add(new ShareInfo(task_type, 4, str4, originUrl, coverImg, ""));
        } else if (task_type == 1004) {
            // Both lists are read from getVideo_urls, so coverVideo and originVideoUrl are the
            // same first entry.
            List<String> videos = data.getVideo_urls();
            if (videos == null || videos.isEmpty()) {
                return tips;
            }
            String coverVideo = videos.get(0);
            List<String> videoRawUrl = data.getVideo_urls();
            if (videoRawUrl == null || videoRawUrl.isEmpty()) {
                return tips;
            }
            String originVideoUrl = videoRawUrl.get(0);
            String str1 = act.getString(R.string.share_type_result);
            tips.add(new ShareInfo(task_type, 5, str1, originVideoUrl, originVideoUrl));
            String str3 = act.getString(R.string.share_type_slide);
            tips.add(new ShareInfo(task_type, 3, str3, originUrl, coverVideo, originVideoUrl));
            String str4 = act.getString(R.string.share_type_fade);
            tips.add(new ShareInfo(task_type, 4, str4, originUrl, coverVideo, originVideoUrl));
        }
        return tips;
    }

    /**
     * 保存动画播放的当前帧
     */
    private void saveCurrentFrame(List<Bitmap> bitmapFrames, FrameLayout layout_anim) {
        // Runs on the UI thread, because drawing a view must happen there; skips the grab while
        // layout_anim has not been measured and is still 0 wide or high.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bitmapFrames == null) {
                    return;
                }
                int width = layout_anim.getWidth();
                int height = layout_anim.getHeight();
                if (width == 0 || height == 0) {
                    return;
                }
                // Each grab is a full ARGB_8888 copy at 4 bytes per pixel, so at 768 x 1024 every
                // frame takes about 3 MB, and the list keeps all of them until the next pick or
                // replease.
                Bitmap croppedBitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(croppedBitmap2);
                Paint paint = new Paint();
                canvas2.drawBitmap(croppedBitmap2, 0, 0, paint);
                layout_anim.draw(canvas2);
                bitmapFrames.add(croppedBitmap2);
            }
        });
    }

    /**
     * 展示图片分享对话框
     */
    private void showShareDialog(FrameLayout rootView, String shareImgUrl, TaskHistoryInfo data, int[] sizeArray, boolean isShareVideo, ProgressCallBack callBack) {
        // Runs before the act check, so the animation folder is reset even when no dialog follows.
        FileUtils.resetFiles(ConfigCon.AnimPath);
        if (this.act == null) {
            Log.i(TAG, "---83----act is empty-");
            return;
        }
        List<ShareInfo> list = initList(data);
        if (list == null || list.isEmpty()) {
            return;
        }
        // Each call builds its own dialog, whose listener keeps this call's rootView, sizeArray,
        // isShareVideo and callBack. One left from an earlier call, closed without a pick, is
        // released first.
        if (this.shareDialog != null) {
            this.shareDialog.dismiss();
            this.shareDialog.onDestory();
            this.shareDialog = null;
        }
        if (this.shareDialog == null) {
            // The listener closes over this call's rootView, sizeArray, isShareVideo and callBack,
            // so a pick always uses the arguments of the call that built its dialog.
            this.shareDialog = new ShareDialog(act, shareImgUrl, sizeArray, list, new OnDialogItemSelectedListener() {
                @Override
                public void OnDialogItemSelected(int index, int type, ShareInfo shareInfo) {
                    //点击了下拉列表
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                        shareDialog = null;
                    }
                    // Frames are cleared on every pick so an animation never mixes in frames from
                    // an earlier one.
                    if (bitmapFrames != null) {
                        bitmapFrames.clear();
                    }
                    if (shareAndDownUtils == null) {
                        return;
                    }
                    String url = shareInfo.getCover_image();
                    String title = act.getString(R.string.downloadling);
                    // Every branch shows progress first; type 1 fetches the cover, 2 merges the
                    // cover with the original, 3 and 4 build frame animations, and 5 downloads the
                    // cover URL, which holds the video URL for task 1004. Unmatched types do
                    // nothing, and the progress shown remains.
                    if (1 == type) {//直接分享或者下载高质量图片
                        callBack.onShowProgress(title);
                        shareAndDownUtils.downLoadImage(act, url, isShareVideo, callBack);
                    } else if (2 == type) {//叠加新图，和原图，分享
                        String src = shareInfo.getOrigin_image();
                        callBack.onShowProgress(title);
                        shareAndDownUtils.downLoadMergeImage(act, url, src, isShareVideo, callBack);
                    } else if (3 == type) {
                        callBack.onShowProgress(title);
                        createScanningLineAnim(rootView, shareInfo, sizeArray, isShareVideo, callBack);
                    } else if (4 == type) {
                        callBack.onShowProgress(title);
                        startScaleAnim(rootView, shareInfo, sizeArray, isShareVideo, callBack);
                    } else if (5 == type) {
                        callBack.onShowProgress(title);
                        shareAndDownUtils.downloadVideo(act, url, isShareVideo, callBack);
                    }
                }
            });
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    //放大缩小的动画Scale
    private void startScaleAnim(FrameLayout rootView, ShareInfo shareInfo, int[] sizeArray, boolean isShareVideo, ProgressCallBack callBack) {
        if (this.act == null) {
            Log.i(TAG, "---128----act is empty-");
            return;
        }
        int[] sizes22 = SizeUtils.getSize(sizeArray);
        int viewWidth = sizes22[0];
        int viewHeigth = sizes22[1];
        String wh = SizeUtils.getProportion(sizes22[2]);
        Log.i(TAG, "---164----act is viewWidth:" + viewWidth + " X " + viewHeigth);
        View item = LayoutInflater.from(act).inflate(R.layout.view_big_share_fade, null, false);
        String originUrl = shareInfo.getOrigin_image();
        String videoCover = shareInfo.getCover_image();
        rootView.addView(item);
        // INVISIBLE still lays the view out, so layout_anim gets a real size for saveCurrentFrame
        // while the view is not seen on screen.
        item.setVisibility(View.INVISIBLE);
        FrameLayout layout_anim = item.findViewById(R.id.layout_anim);
        ImageView img_logo = item.findViewById(R.id.img_logo);
        ImageView result_logo = item.findViewById(R.id.result_logo);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, viewHeigth);
        result_logo.setLayoutParams(params);
        FrameLayout.LayoutParams params33 = new FrameLayout.LayoutParams(viewWidth, viewHeigth);
        img_logo.setLayoutParams(params33);
        // Phase one grows the original from 1 to 1.2 and fades it out; phase two shrinks the
        // result from 1.2 to 1 and fades it in.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(img_logo, "scaleX", 1f, 1.2f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(img_logo, "scaleY", 1f, 1.2f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(img_logo, "alpha", 1f, 0f);
        ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(result_logo, "scaleX", 1.2f, 1f);
        ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(result_logo, "scaleY", 1.2f, 1f);
        ValueAnimator alphaAnimator2 = ObjectAnimator.ofFloat(result_logo, "alpha", 0f, 1.0f);

        // One listener per phase, on scaleXAnimator and on alphaAnimator2, so each tick is
        // captured once rather than once per animator.
        scaleXAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                saveCurrentFrame(bitmapFrames, layout_anim);
            }
        });

        alphaAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                saveCurrentFrame(bitmapFrames, layout_anim);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1500);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        AnimatorSet animatorSe2 = new AnimatorSet();
        animatorSe2.setDuration(1500);
        animatorSe2.setInterpolator(new LinearInterpolator());
        animatorSe2.playTogether(alphaAnimator2, scaleXAnimator2, scaleYAnimator2);
        AnimatorSet playbackAnimatorSet = new AnimatorSet();
        playbackAnimatorSet.playSequentially(animatorSet, animatorSe2);
        // Unlike the scan-line path, the frames are passed on without padding to a multiple of 3.
        playbackAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                String videoLocalPath = FileUtils.getNativeVideoUrl(shareInfo.getVideo_url());
                shareAndDownUtils.downOrShareVideo(act, new DownInfo(shareInfo.getTask_type(), videoLocalPath, bitmapFrames, Utils.getStr(viewWidth, ":", viewHeigth), wh, isShareVideo), callBack);
                result_logo.clearAnimation();
                img_logo.clearAnimation();
                rootView.removeView(item);
            }
        });
        loadImgUtils.setStepNum(0);
        // Here the set starts as soon as either image succeeds, with no delay.
        loadImgUtils.loadImage(act, originUrl, img_logo, new LoadImgCallBack() {
            @Override
            public void onLoadImgSuccess() {
                playbackAnimatorSet.start();
            }
        });
        loadImgUtils.loadImage(act, videoCover, result_logo, new LoadImgCallBack() {
            @Override
            public void onLoadImgSuccess() {
                playbackAnimatorSet.start();
            }
        });
    }

    /**
     * 直接下载视频，或者分享视频
     */
    public void check(FrameLayout rootView, String imageUrl, boolean isShareVideo, TaskHistoryInfo data, int[] sizeArray, ProgressCallBack callBack) {
        if (data == null || this.act == null) {
            Log.i(TAG, "---58----data is empty-");
            return;
        }
        int task_type = data.getTask_type();
        List<String> videoRawUrl = data.getVideo_urls();
        sizeArray = sizeArray == null ? new int[]{768, 1024} : sizeArray;
        Log.i(TAG, "---62---图片的宽高:" + sizeArray[0] + "x" + sizeArray[1]);
        if (task_type == 1003) {//直接分享视频或者下载视频
            String str = act.getString(R.string.downloadling);
            callBack.onShowProgress(str);
            shareAndDownUtils.downloadVideo(act, videoRawUrl.get(0), isShareVideo, callBack);
            return;
        }
        showShareDialog(rootView, imageUrl, data, sizeArray, isShareVideo, callBack);
    }

    /**
     * After this call bitmapFrames is null, so saveCurrentFrame and createSomeBitmap return early,
     * and a later pick skips the clear.
     */
    public void replease() {

        if (this.bitmapFrames != null) {
            bitmapFrames.clear();
            bitmapFrames = null;
        }
        if (this.shareDialog != null) {
            this.shareDialog.onDestory();
            this.shareDialog = null;
        }
        if (this.playUtils != null) {
            this.playUtils.release();
            this.playUtils = null;
        }
    }

}
