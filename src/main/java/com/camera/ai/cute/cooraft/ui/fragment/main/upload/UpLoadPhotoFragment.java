/*
 * Shows the photo being processed for a task and tracks that task's progress, with buttons to
 * change the photo, cancel or retry. The TaskProgresMsg given to newInstance goes through the
 * fragment arguments into the data field in onCreate. onViewCreated then loads the image and
 * passes that message to the same handler EventBus uses for later updates. EventBus delivers
 * progress messages on the main thread between onStart and onStop, and the first accepted message
 * fixes taskId so that updates for other tasks are dropped. Button taps only post events for other
 * subscribers, and the view binding is shared state that onDestroyView sets to null.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.upload;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.databinding.FragmentUpLoadPhotoBinding;
import com.camera.ai.cute.cooraft.eventmsg.TaskCancelParams;
import com.camera.ai.cute.cooraft.eventmsg.TaskProgresMsg;
import com.camera.ai.cute.cooraft.eventmsg.TryAgainEvent;
import com.camera.ai.cute.cooraft.ins.DialogClickCallBack;
import com.camera.ai.cute.cooraft.ins.ImgResultCallBack;
import com.camera.ai.cute.cooraft.ins.PictureCallBack;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentModel;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentPresenter;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentView;
import com.camera.ai.cute.cooraft.utils.DialogUtils;
import com.camera.ai.cute.cooraft.utils.ImageLoad;
import com.camera.ai.cute.cooraft.utils.Logger;
import com.camera.ai.cute.cooraft.utils.PictureSelectorUtil;
import com.camera.ai.cute.cooraft.utils.Utils;
import com.camera.ai.cute.cooraft.utils.ViewUtils;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpLoadPhotoFragment extends BaseFragmentView<BaseFragmentPresenter, Object> implements View.OnClickListener {
    private FragmentUpLoadPhotoBinding binding;
    /**
     * Initial task snapshot read from the arguments in onCreate; null when the fragment was
     * created without arguments, in which case loadData does nothing.
     */
    TaskProgresMsg data;
    int radius = radius = ConfigCon.radius;
    /**
     * Stays null until the first handled message, so any task id is accepted first; after that,
     * messages whose id differs are ignored.
     */
    String taskId;
    /**
     * Set to true by an error (3) or cancelled (4) status and reset to false each time the view is
     * created.
     */
    boolean isCancel = false;

    /**
     * The "data" key must match the one onCreate reads. putSerializable requires TaskProgresMsg to
     * be Serializable.
     */
    public static UpLoadPhotoFragment newInstance(TaskProgresMsg data) {

        Bundle args = new Bundle();
        args.putSerializable("data", data);

        UpLoadPhotoFragment fragment = new UpLoadPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getContract() {
        return null;
    }

    @Override
    public BaseFragmentPresenter getPresenter() {
        // A new anonymous presenter is built on every call, and both its contract and its model
        // are null.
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
        binding.tvCancel.setOnClickListener(this);
        binding.tvChange.setOnClickListener(this);
        binding.tvRetry.setOnClickListener(this);
    }

    @Override
    public void loadData(int startPage) {
        // Feeding the stored snapshot through onReceiveProgressMsg sets taskId and draws the
        // initial state before any EventBus update arrives.
        if (data != null) {
            String imgurl = data.getPath();
            ImageLoad.loadTaskRunningImage(getContext(), radius, imgurl, binding.imgLogo, new ImgResultCallBack() {
                @Override
                public void onImgResult(Bitmap bitmap) {
                    setViewParams(bitmap);
                }
            });
            onReceiveProgressMsg(data);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewUtils.setLoadViewRootLayoutParams(getActivity(), binding.rootView);
    }

    /**
     * The image callback is not guaranteed to run on the main thread, so the resize is posted to
     * it. A null bitmap passes 0 by 0 to ViewUtils.setImgLayoutParams.
     */
    private void setViewParams(Bitmap bitmap) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view may have been destroyed between posting and running, so this skips the
                // work once the binding is gone.
                if (binding == null) return;
                int maxWidth = 0;
                int maxHeigt = 0;
                if (bitmap != null) {
                    maxWidth = bitmap.getWidth();
                    maxHeigt = bitmap.getHeight();
                }
                ViewUtils.setImgLayoutParams(getActivity(), maxWidth, maxHeigt, binding.imgLogo, binding.maskLayer, binding.vBg);
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_change) {
            // The picked item is posted as a plain, non-sticky event, so only subscribers
            // registered at that moment receive it.
            PictureSelectorUtil.pickPhoto(getContext(), new PictureCallBack() {
                @Override
                public void onPictureSelected(LocalMedia item) {
                    EventBus.getDefault().post(item);
                }
            });
        } else if (view.getId() == R.id.tv_cancel) {
            DialogUtils.showDeleteDialgo(getActivity(), getString(R.string.txt_delete_title), getString(R.string.btn_abort), getString(R.string.btn_continue), new DialogClickCallBack() {
                @Override
                public void onItemClick() {
                    TaskCancelParams taskCancelParams = new TaskCancelParams();
                    // Posted as sticky so that a subscriber that registers later still receives
                    // the cancel request; it is sent only after the user confirms in the dialog.
                    EventBus.getDefault().postSticky(taskCancelParams);
                }
            });
        } else if (view.getId() == R.id.tv_retry) {
            TryAgainEvent tryAgainEvent = new TryAgainEvent();
            EventBus.getDefault().post(tryAgainEvent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // API 33 and up use the typed getSerializable overload; older versions fall back to
            // the untyped call plus a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data = getArguments().getSerializable("data", TaskProgresMsg.class);
            } else {
                data = (TaskProgresMsg) getArguments().getSerializable("data");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUpLoadPhotoBinding.inflate(getLayoutInflater());
        // Set before initView so that log lines written during setup carry this class name.
        TAG = "-----ACT" + getClass().getSimpleName();
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Progress events posted between onStop and the next onStart are not delivered to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveProgressMsg(TaskProgresMsg msg) {

        Activity activity = getActivity();
        Logger.d(TAG, "----上传图片---------更新进度- taskId：" + taskId + "----msg:" + msg.toString());

        // Example: once taskId is "A", a message for "B" returns here, while a message for "A"
        // goes on to the UI update.
        if (!TextUtils.isEmpty(taskId) && !taskId.equals(msg.getTask_id())) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        // The status branches mutually exclude one another. Normal status and cancelled (4) fall
        // through to hide both the error and progress layouts, statuses 0, 1 and 3 return after
        // setting their own layouts, and any other status changes nothing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                taskId = msg.getTask_id();
                int status = msg.getStatus();
                int progress = msg.getProgress();
                // Checked before the 0/1 branch, so if task_normal_status equals one of those
                // values, this branch wins.
                if (ConfigCon.task_normal_status == status) {
                    // 可以修改图片
                    binding.tvChange.setVisibility(View.VISIBLE);
                } else if (status == 0 || status == 1) {
                    // 进度条
                    binding.tvChange.setVisibility(View.GONE);
                    binding.layoutError.setVisibility(View.GONE);
                    binding.layoutProgress.setVisibility(View.VISIBLE);
                    showTaskProgressView(progress);
                    return;
                } else if (status == 3) {
                    // 出现错误
                    Logger.d(TAG, "--更新进度条--c遇到错误-" + msg.getError());
                    isCancel = true;
                    binding.tvChange.setVisibility(View.GONE);
                    binding.layoutError.setVisibility(View.VISIBLE);
                    binding.layoutProgress.setVisibility(View.GONE);
                    binding.tvError.setText(getString(R.string.error_task));
                    return;
                } else if (status == 4) {
                    //已经取消
                    isCancel = true;
                    binding.tvChange.setVisibility(View.GONE);
                } else {
                    return;
                }
                binding.layoutError.setVisibility(View.GONE);
                binding.layoutProgress.setVisibility(View.GONE);
            }
        });
    }

    private void showTaskProgressView(int progress) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The same progress value drives both the text label and the bar, e.g. 40 sets the
                // bar to 40 and passes 40 and "%" to the label format.
                binding.tvProgress.setText(Utils.getStr(getString(R.string.txt_progress_num), progress, "%"));
                binding.progressBar.setProgress(progress, 0);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering an already registered subscriber makes EventBus throw, so this check lets
        // onStart run again after onStop without error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isCancel = false;
        Logger.d(TAG, "----上传图片---------onViewCreated- taskId：" + taskId);
        initView();
        // The page number is not used by loadData here, so 0 serves only to satisfy the signature.
        loadData(0);
    }
}
