/*
 * Shows a task result as a card pinned to the top of the screen, with a rounded thumbnail and the
 * style name, and closes it by itself after a short countdown. A main-thread Handler drives the
 * countdown by posting one delayed message per second until count runs out. Tapping the card stops
 * the countdown and opens an activity chosen by the task type, passing the task along. setInfo can
 * swap in another task while the dialog is showing, which refreshes the view and restarts the
 * countdown.
 */
package com.camera.ai.cute.cooraft.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;
import com.camera.ai.cute.cooraft.databinding.DialogNotificationBinding;
import com.camera.ai.cute.cooraft.enums.ActionEnum;
import com.camera.ai.cute.cooraft.ui.act.ResultActivity;
import com.camera.ai.cute.cooraft.ui.act.packhistory.PackHistoryActivity;
import com.camera.ai.cute.cooraft.utils.ImageLoad;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationDialog extends Dialog {
    String TAG = "notificatonDIALOG---";

    private boolean iscancelable;
    private boolean isBackCancelable;


    /**
     * Ticks left before dismissal. It is reset to 3 whenever a task is set.
     */
    int count = 3;
    TaskHistoryInfo info;

    /**
     * Each message takes one tick off count and posts the next one. From 3 this gives ticks at 1s,
     * 2s and 3s, and the message at 4s, with count at 0, dismisses the dialog.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (context == null) {
                return;
            }
            if (count > 0) {
                count = count - 1;
                countDownHander();
            } else {
                NotificationDialog.this.dismiss();
            }
        }
    };

    DialogNotificationBinding binding;

    private Context context;

    public NotificationDialog(Context context, TaskHistoryInfo info) {
        super(context, R.style.ButtomDialog);
        this.context = context;
        iscancelable = true;
        isBackCancelable = true;
        this.info = info;
        count = 3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        // The card spans the screen width less 60dp, so it leaves a 30dp gap on each side if the
        // window is centred horizontally.
        params.width = ScreenUtils.getInstance(getContext()).getWidth() - SizeUtils.dp2px(60.0F).intValue();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        loadImageData();
        binding.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pending ticks are cleared first, so a later message cannot dismiss again while
                // the activity is being started.
                stopCountDownHander();
                clickAction();
            }
        });
        // The countdown only starts once the view exists. Every later restart goes through
        // setInfo.
        countDownHander();
    }

    public void setInfo(TaskHistoryInfo info) {
        this.info = info;
        // The countdown is reset before the context check, so a task set with no context still
        // starts from 3 later.
        count = 3;
        if (context == null) {
            return;
        }
        // Old messages are removed before a new one is posted. Otherwise two chains of ticks would
        // run at once and the dialog would close early.
        stopCountDownHander();
        loadImageData();
        countDownHander();
    }

    private void clickAction() {
        if (info == null) {
            return;
        }
        int i = info.getTask_type();
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        // Types 1003, 1004 and 1000 open ResultActivity with the matching ActionEnum key as
        // ACTION_TYPE. Type 1005 opens PackHistoryActivity and sets no ACTION_TYPE.
        if (i == 1003) {
            intent.setClass(context, ResultActivity.class);
            intent.putExtra("ACTION_TYPE", ActionEnum.MOTION.getKey());
        } else if (i == 1004) {
            intent.setClass(context, ResultActivity.class);
            intent.putExtra("ACTION_TYPE", ActionEnum.COOMOJI.getKey());
        } else if (i == 1000) {
            intent.setClass(context, ResultActivity.class);
            intent.putExtra("ACTION_TYPE", ActionEnum.PHOTO_STYLE.getKey());

        } else if (i == 1005) {
            intent.setClass(context, PackHistoryActivity.class);
        }

        // The task is added as ACTION_DATA for every type. This includes a "Pack" style name that
        // loadImageData may have written into it.
        bundle.putSerializable("ACTION_DATA", info);
        intent.putExtras(bundle);
        context.startActivity(intent);
        dismiss();
    }

    private void loadImageData() {
        if (info == null) {
            return;
        }
        ArrayList<String> img_urls = info.getImg_urls();
        String origin_image = info.getOrigin_image();
        int task_type = info.getTask_type();
        // Type 1003 shows the original image. Every other handled type shows the first entry of
        // img_urls.
        if (task_type == 1003) {
            //motion
            ImageLoad.loadRoundImage(context, origin_image, binding.imgLogo, ConfigCon.radius);
        } else if (task_type == 1004) {
            loadImage(img_urls);
        } else if (task_type == 1000) {
            //photoys
            loadImage(img_urls);
        } else if (1005 == task_type) {
            // pack
            if (TextUtils.isEmpty(info.getStyle_name())) {
                // This writes into the shared info object itself, not just the label, so the
                // default also travels in the click's extras.
                info.setStyle_name("Pack");
            }
            loadImage(img_urls);
        }

        String style_name = info.getStyle_name();
        binding.tvStyle.setText(style_name);
    }

    private void loadImage(List<String> list) {
        if (null == list) {
            return;
        }
        if (list.isEmpty()) {
            return;
        }
        String url = list.get(0);
        ImageLoad.loadRoundImage(context, url, binding.imgLogo, ConfigCon.radius);
    }

    public void countDownHander() {
        if (context == null) {
            return;
        }
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    public void stopCountDownHander() {
        if (context == null) {
            return;
        }
        // The null token removes every message and callback queued on this handler, not only the
        // countdown's "1" messages.
        mHandler.removeCallbacksAndMessages(null);
    }
}
