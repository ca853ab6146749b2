/*
 * A dialog that announces an app update and cannot be cancelled. It shows the given message, or
 * the layout's default text when the message is null or empty. It closes only through its submit
 * control, which dismisses the dialog and then calls the callback.
 */
package com.camera.ai.cute.cooraft.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.databinding.DialogUpdateAppBinding;
import com.camera.ai.cute.cooraft.ins.OnUpdateAppCallBack;
import com.camera.ai.cute.cooraft.utils.SizeUtils;

public class UpdateAppDialog extends Dialog {
    private Activity activity;
    String msg;
    OnUpdateAppCallBack callBack;
    DialogUpdateAppBinding binding;

    public UpdateAppDialog(@NonNull Activity context, String msg, OnUpdateAppCallBack callBack) {
        super(context, R.style.ActionSheetDialogStyle);
        this.activity = context;
        this.msg = msg;
        this.callBack = callBack;

    }

    /**
     * Called after setContentView, so the window is ready. Centered gravity splits the 80dp
     * evenly, 40dp on each side. For example, if 80dp is 240px on a 1080px display, the width is
     * 840px. The height is left as the window already has it.
     */
    private void setViewLocation() {
        int padding = SizeUtils.dp2px(80);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.width = (int) (d.getWidth() - padding); //宽度设置为屏幕宽度减去 80dp
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogUpdateAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (!TextUtils.isEmpty(msg)) {
            binding.tvMsg.setText(msg);
        }

        setViewLocation();
        // Both are disabled, so a back press or a touch outside does nothing, and the submit
        // control is the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs; with a null callback the tap
                // just closes the dialog.
                dismiss();
                if (callBack != null) {
                    callBack.onAppUpdate();
                }
            }
        });
    }
}
