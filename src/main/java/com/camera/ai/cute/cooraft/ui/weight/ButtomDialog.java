/*
 * The constructor keeps the caller's view and sets both cancel flags to true, and onCreate makes
 * that view the content, applies the flags and sizes the window, so the view must not already have
 * a parent.
 */
package com.camera.ai.cute.cooraft.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.camera.ai.cute.cooraft.R;

/**
 * Full-width dialog anchored to the bottom of the screen around a view supplied by the caller,
 * which wires its own buttons.
 */
public class ButtomDialog extends Dialog {
    private boolean iscancelable;
    private boolean isBackCancelable;
    private View view;

    public ButtomDialog(Activity context, View view) {
        // R.style.ButtomDialog gives the dialog its look, and LoadingView uses the same style.
        super(context, R.style.ButtomDialog);
        this.view = view;
        iscancelable = true;
        isBackCancelable = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(iscancelable);
        // isBackCancelable, not iscancelable, decides whether a tap outside the dialog dismisses
        // it.
        setCanceledOnTouchOutside(isBackCancelable);
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edited layout params take effect only once they are written back here.
        win.setAttributes(lp);
    }
}
