/*
 * Shows a finished task's result, either a generated video or an original and generated image pair
 * in a comparison view, with delete, retry, share and download actions. newInstance puts a
 * TaskSuccessResult in the arguments, onCreate reads it back, and onViewCreated runs initView and
 * then onReceiveTaskResultMsg. A video result flows through playMovie, startVideo and getSize into
 * setImgViewLayout. An image result flows through setComparisonImageView and two loadResultImage
 * calls, and the step counter decides when publishView runs. A loading dialog is shown when either
 * path starts and is dismissed on ready, failure or error. Async callbacks check binding or
 * getActivity because onDestroyView sets binding to null.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.taskresult;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;
import com.camera.ai.cute.cooraft.databinding.FragmentTaskResultBinding;
import com.camera.ai.cute.cooraft.eventmsg.TaskCancelParams;
import com.camera.ai.cute.cooraft.eventmsg.TaskSuccessResult;
import com.camera.ai.cute.cooraft.eventmsg.TryAgainEvent;
import com.camera.ai.cute.cooraft.ins.DialogClickCallBack;
import com.camera.ai.cute.cooraft.ins.PlayListener;
import com.camera.ai.cute.cooraft.ins.ProgressCallBack;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentModel;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentPresenter;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentView;
import com.camera.ai.cute.cooraft.ui.weight.ComparisonImageView;
import com.camera.ai.cute.cooraft.utils.DialogUtils;
import com.camera.ai.cute.cooraft.utils.DownManager;
import com.camera.ai.cute.cooraft.utils.Logger;
import com.camera.ai.cute.cooraft.utils.ShareAndDownUtils;
import com.camera.ai.cute.cooraft.utils.VideosPlayUtils;
import com.camera.ai.cute.cooraft.utils.ViewUtils;
import com.william.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 任务结果
 */
public class TaskResultFragment extends BaseFragmentView implements View.OnClickListener, ProgressCallBack {

    private FragmentTaskResultBinding binding;
    /**
     * The result from the arguments. onDestroyView clears it, after which getHistory returns null.
     */
    TaskSuccessResult data;
    /**
     * The corner radius that loadResultImage applies to both comparison images.
     */
    int radius = ConfigCon.radius;
    /**
     * Set in onReceiveTaskResultMsg. pauseVideo acts only when it is true.
     */
    boolean isVideo = false;
    /**
     * Stays empty until startVideo sets it, so onPause and onResume do nothing for image results.
     */
    String videoPath = "";
    VideosPlayUtils playUtils;
    String img_output;

    /**
     * 已加载完成的图片数
     */
    private int step;
    /**
     * Holds width and height. getSize fills it from the video resolution, or the first bitmap that
     * loads fills it. It stays null until one of these happens, and it is passed to downManager as
     * it stands.
     */
    int[] sizeArray = null;
    ShareAndDownUtils shareAndDownUtils;

    //视频下载工具实例
    DownManager downManager;
    /**
     * The last result passed to onReceiveTaskResultMsg, and the one that onSaveInstanceState
     * stores.
     */
    TaskSuccessResult taskSuccessResult;

    /**
     * Builds the record that share and download send to downManager. Status is always 2, the same
     * value that onReceiveTaskResultMsg treats as finished.
     */
    private TaskHistoryInfo getHistory() {
        if (data == null) {
            return null;
        }
        TaskHistoryInfo info = new TaskHistoryInfo();
        ArrayList<String> img_output = data.getImg_output();
        ArrayList<String> vid_output = data.getVid_output();
        String taskId = data.getTask_id();
        String style_name = data.getStyle_name();
        int task_type = data.getTask_type();
        String origin_image = data.getOrigin_image();

        info.setImg_urls(img_output);
        info.setStatus(2);
        info.setStyle_name(style_name);
        info.setTask_type(task_type);
        info.setVideo_urls(vid_output);
        info.setOrigin_image(origin_image);
        info.setTask_id(taskId);
        return info;
    }

    /**
     * Work moves to the UI thread, so the thread the player callback arrives on does not matter.
     * If getVideoResolution throws, the exception is printed and the video card stays hidden,
     * because it is only shown after the resolution call succeeds.
     */
    private void getSize(String path) {
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    dissmissLoadingDialog();
                    sizeArray = playUtils.getVideoResolution(getContext(), path);
                    if (binding != null) {
                        binding.cardViewVideo.setVisibility(View.VISIBLE);
                    }
                    setImgViewLayout(sizeArray, binding.videoView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 加载生成图
     *
     * @param path
     * @param img
     */
    private void loadResultImage(String path, RoundImageView img) {
        Logger.d(TAG, "生成图下载bitmap----loadResultImage--path:" + path);
        img.setRadiusAndBorder(radius, 2, 0, false);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.none_style_image)
                .error(R.drawable.none_style_image);
        // Allows 30 seconds per image and caches on disk; the placeholder drawable is also shown
        // on error.
        Glide.with(getContext()).asBitmap().load(path).apply(requestOptions).timeout(30 * 1000).diskCacheStrategy(DiskCacheStrategy.ALL).into((new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // step counts successful loads across the two calls made by
                        // setComparisonImageView. Example: the first bitmap to finish moves step
                        // to 1, its size fills sizeArray and the comparison view is laid out; the
                        // second moves step to 2 and publishView runs. sizeArray therefore comes
                        // from whichever image finished first.
                        step++;
                        Logger.d(TAG, "-onResourceReady---加载生图-- 555  ");
                        img.setImageBitmap(resource);
                        if (2 == step) {
                            //所有图都加载完毕
                            publishView();
                        } else {
                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            sizeArray = new int[2];
                            sizeArray[0] = w;
                            sizeArray[1] = h;
                            // binding is null once the view is destroyed, so the layout step is
                            // skipped.
                            if (binding == null) {
                                Logger.d(TAG, "-onResourceReady---加载生图--666   act is empty--A:" + step + "---宽高:" + w + " X " + h);
                                return;
                            }
                            //设置 logo控件大小
                            ComparisonImageView imgLogo1 = binding.imgLogo;
                            setImgViewLayout(sizeArray, imgLogo1);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Logger.d(TAG, "-onLoadFailed---加载生图-- 444  ");
                        // A failed load does not increment step, so publishView is not reached;
                        // only the dialog is dismissed.
                        Activity act = getActivity();
                        if (act == null) {
                            return;
                        }
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dissmissLoadingDialog();
                            }
                        });
                    }
                })
        );
    }

    /**
     * The result is stored as Serializable in the arguments, which onCreate reads back.
     */
    public static TaskResultFragment newInstance(TaskSuccessResult data) {
        TaskResultFragment fragment = new TaskResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the pause overlay only for a video result whose path is set.
     */
    private void pauseVideo() {
        if (playUtils != null && isVideo && !TextUtils.isEmpty(videoPath)) {
            playUtils.pause();
            binding.imgPause.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only the first video URL is played. The image card is hidden before the path check, so an
     * empty path leaves both cards in whatever state they were.
     */
    private void playMovie(List<String> mData) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        binding.cardViewImage.setVisibility(View.GONE);
        String mv = mData.get(0);
        if (TextUtils.isEmpty(mv)) {
            Logger.d(TAG, "-video path is empty-----");
            return;
        }
        //播放生视图
        startVideo(mv);
    }

    /**
     * The listener keeps the pause overlay in step with the player. The binding checks guard
     * callbacks that arrive after the view is destroyed.
     */
    private void playOrPause() {
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playUtils.continuePlay(new PlayListener() {
                    @Override
                    public void onPause() {
                        if (binding == null) {
                            return;
                        }

                        binding.imgPause.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPlay() {
                        if (binding == null) {
                            return;
                        }
                        binding.imgPause.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Reached only when step is 2, so the step-1 branch has already filled the sizeArray that the
     * log line reads.
     */
    private void publishView() {
        Activity act = getActivity();
        if (binding == null) {
            Logger.d(TAG, "----publishView--   binding is empty--");
            return;
        }
        Logger.d(TAG, "-onResourceReady---加载生图--   act is empty--A:" + step + "---宽高:" + sizeArray[0] + " X " + sizeArray[1]);
        if (act == null) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dissmissLoadingDialog();
                binding.cardViewImage.setVisibility(View.VISIBLE);
                binding.imgLogo.setVisibility(View.VISIBLE);
                // Both inner images and the container are invalidated, so the comparison view
                // redraws with the new bitmaps.
                binding.imgLogo.getMImageViewA().invalidate();
                binding.imgLogo.getMImageViewB().invalidate();
                binding.imgLogo.invalidate();
            }
        });
    }

    /**
     * The original image goes into view B and the generated image into view A. The dialog is shown
     * before both loads start, and publishView or a load failure dismisses it.
     */
    private void setComparisonImageView(String origin_image, String img_output) {
        this.img_output = img_output;
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    return;
                }
                binding.cardViewVideo.setVisibility(View.GONE);
                binding.cardViewImage.setVisibility(View.VISIBLE);
                ComparisonImageView imgLogo = binding.imgLogo;
                if (imgLogo == null) {
                    return;
                }
                showLoadingDialog("Loading...");
                loadResultImage(origin_image, imgLogo.getMImageViewB());
                loadResultImage(img_output, imgLogo.getMImageViewA());
            }
        });

    }

    /**
     * First sizes child from the width and height, then lays out the comparison area and the
     * button row, all on the UI thread.
     */
    private void setImgViewLayout(int[] sizeArray, View child) {
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setTaskResultLayout(getActivity(), sizeArray, child);
                ViewUtils.setTaskResultFragmentLayout(getActivity(), binding.layoutComparisonImage, binding.layoutResultButton);
            }
        });

    }

    private void showDeleteDialgo() {
        DialogUtils.showDeleteDialgo(
                getActivity(),
                getString(R.string.txt_delete_title),
                getString(R.string.btn_delete),
                getString(R.string.btn_cancel),
                new DialogClickCallBack() {
                    @Override
                    public void onItemClick() {
                        // Posted as sticky, so a subscriber that registers later still receives
                        // the cancel request.
                        EventBus.getDefault().postSticky(new TaskCancelParams());
                    }
                });
    }

    private void showReTryDialgo() {
        DialogUtils.showDeleteDialgo(
                getActivity(),
                getString(R.string.txt_retry_title),
                getString(R.string.btn_retry),
                getString(R.string.btn_cancel),
                new DialogClickCallBack() {
                    @Override
                    public void onItemClick() {
                        // A plain post, so only subscribers already registered receive it.
                        EventBus.getDefault().post(new TryAgainEvent());
                    }
                });
    }

    private void startVideo(String mv) {
        // videoPath is set before playback so that the onPause and onResume handling applies to
        // this video.
        videoPath = mv;
        showLoadingDialog("Loading...");
        playUtils.playSurfaceVideo(getContext(), videoPath, binding.videoView, -1, new ProgressCallBack() {
            @Override
            public void onShowProgress(String msg) {
            }

            @Override
            public void onProgressFinish(String path) {
                // Once the player finishes preparing, the reported path is used to read the
                // resolution and show the video card.
                getSize(path);
            }

            @Override
            public void onError(String msg) {
                dissmissLoadingDialog();
            }
        });
    }


    @Override
    public Object getContract() {
        return null;
    }

    /**
     * Each call returns a new presenter whose contract and model are both null.
     */
    @Override
    public BaseFragmentPresenter getPresenter() {
        return new BaseFragmentPresenter() {

            @Override
            public Object getContract() {
                return null;
            }

            @Override
            public BaseFragmentModel getModel() {
                return null;
            }
        };
    }


    @Override
    public void initView() {
        // Must run before onReceiveTaskResultMsg, because startVideo and downManager use
        // playUtils.
        playUtils = new VideosPlayUtils();
        downManager = new DownManager(getActivity(), playUtils);
        shareAndDownUtils = new ShareAndDownUtils();

        //设置点击监听
        binding.videoView.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.tvDownload.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
        binding.tvRetry.setOnClickListener(this);
        ViewUtils.setTaskVResultRootLayout(getActivity(), binding.layoutRoot);
    }

    @Override
    public void loadData(int page) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_delete) {
            showDeleteDialgo();
        } else if (view.getId() == R.id.tv_retry) {
            showReTryDialgo();
        } else if (view.getId() == R.id.tv_share) {
            pauseVideo();
            // Share passes true and download passes false. The fragment itself receives progress,
            // finish and error callbacks from downManager.
            downManager.check(binding.layoutAnims, getString(R.string.dialog_share_title), true, getHistory(), sizeArray, this);
        } else if (view.getId() == R.id.tv_download) {
            pauseVideo();
            downManager.check(binding.layoutAnims, getString(R.string.dialog_download_title), false, getHistory(), sizeArray, this);
        } else if (view.getId() == R.id.videoView) {
            playOrPause();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // From API 33 the typed getSerializable overload is used; the older untyped call is
            // used below that.
            data = (TaskSuccessResult) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? getArguments().getSerializable("data", TaskSuccessResult.class) : getArguments().getSerializable("data"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTaskResultBinding.inflate(getLayoutInflater());
        // TAG is assigned here, so log lines written before onCreateView use the base value.
        TAG = "----RESULTfRAG";
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d(TAG, "图片生成后-----onDestroyView-------");
        // Setting binding to null makes pending image, video and dialog callbacks return early.
        binding = null;
        data = null;
        if (playUtils != null) {
            playUtils.release();
            playUtils = null;
        }
        if (downManager != null) {
            downManager.replease();
        }
    }

    @Override
    public void onError(String errorInfo) {
        // Each ProgressCallBack method posts to the UI thread so that the dialog is always changed
        // from the main thread.
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dissmissLoadingDialog();
            }
        });
    }

    @Override
    public void onPause() {
        //页面不可见的时候暂停视频
        super.onPause();
        // Pauses only a video result; image results never touch the player.
        if (playUtils != null && !TextUtils.isEmpty(videoPath)) {
            playUtils.pause();
        }
    }

    @Override
    public void onProgressFinish(String videoPath) {
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dissmissLoadingDialog();
            }
        });
    }

    public void onReceiveTaskResultMsg(TaskSuccessResult taskSuccessResult) {
        Activity act = getActivity();
        // Stored before the activity check, so onSaveInstanceState can keep a result even when it
        // was not shown.
        this.taskSuccessResult = taskSuccessResult;
        if (act == null || act.isFinishing()) {
            return;
        }
        int status = taskSuccessResult.getStatus();
        // Resets the image counter so that each new result needs two fresh loads before
        // publishView runs.
        step = 0;
        // Only status 2 is displayed. A video result takes priority over images, and only the
        // first image is shown.
        if (2 == status) {
            List<String> img_output = taskSuccessResult.getImg_output();
            List<String> vid_output = taskSuccessResult.getVid_output();
            String origin_image = taskSuccessResult.getOrigin_image();
            if (vid_output != null && !vid_output.isEmpty()) {
                isVideo = true;
                playMovie(vid_output);
            } else if (img_output != null && !img_output.isEmpty()) {
                isVideo = false;
                String path = img_output.get(0);
                setComparisonImageView(origin_image, path);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only a video result and hides the pause overlay, unless the view is already
        // gone.
        if (playUtils != null && !TextUtils.isEmpty(videoPath)) {
            playUtils.rePlay();
            if (binding == null) {
                return;
            }
            binding.imgPause.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (taskSuccessResult != null) {
            // Saved under "task_data", which onViewStateRestored reads.
            outState.putSerializable("task_data", taskSuccessResult);
        }
    }

    @Override
    public void onShowProgress(String msg) {
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog(msg);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化UI
        initView();
        onReceiveTaskResultMsg(data);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The framework calls this after onViewCreated, so a saved result is processed again, and
        // step is reset to zero first.
        if (savedInstanceState == null) {
            return;
        }
        try {
            TaskSuccessResult taskSuccessResult = (TaskSuccessResult) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? savedInstanceState.getSerializable("task_data", TaskSuccessResult.class) : savedInstanceState.getSerializable("task_data"));
            if (taskSuccessResult != null) {
                onReceiveTaskResultMsg(taskSuccessResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
