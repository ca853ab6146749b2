/*
 * A centered dialog that shows a view supplied by the caller and closes when its button is tapped.
 * The supplied view must contain a Button with id btn_submit, because onCreate looks it up and
 * attaches a listener without a null check. Width is the screen width minus 60dp, height wraps the
 * content, and a back press or a touch outside also dismisses it.
 */
package com.camera.ai.cute.cooraft.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;

public class SubscribeSuccesDialog extends Dialog {
    private boolean iscancelable;
    private boolean isBackCancelable;
    private Context context;
    private View view;

    public SubscribeSuccesDialog(Context context, View view) {
        super(context, R.style.ButtomDialog);
        this.context = context;
        this.view = view;
        iscancelable = true;
        isBackCancelable = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view arrives already built and becomes the content, so findViewById below searches
        // inside it.
        setContentView(view);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();

        win.setGravity(Gravity.CENTER);
        // If ScreenUtils reports 1080px and dp2px(60) yields 180, the dialog is 900px wide.
        lp.width = ScreenUtils.getInstance(getContext()).getWidth() - SizeUtils.dp2px(60);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        Button button = (Button) findViewById(R.id.btn_submit);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
