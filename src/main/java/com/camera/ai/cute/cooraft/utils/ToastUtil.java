/*
 * Shows a short toast with a rounded dark background, always built on the main thread. showToast
 * forwards calls from other threads through a handler on the main looper, and show inflates the
 * view and displays it.
 */
package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.camera.ai.cute.cooraft.R;

public class ToastUtil {

    /**
     * The 0xCC alpha makes the black about 80% opaque.
     */
    private static final int BG_COLOR = 0xCC000000;
    private static final float BG_RADIUS_DP = 8f;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows msg in the custom_toast view for Toast.LENGTH_SHORT. Callers on a background thread
     * (download and FFmpeg callbacks) are moved to the main thread.
     */
    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(context, msg);
                }
            });
            return;
        }
        show(context, msg);
    }

    private static void show(Context context, String msg) {
        // The application context keeps the toast from holding an activity that may close before
        // the toast disappears.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        View view = LayoutInflater.from(appContext).inflate(R.layout.custom_toast, null);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(BG_COLOR);
        // Converts dp to pixels: at density 2.0 the radius is 16 px.
        bg.setCornerRadius(BG_RADIUS_DP * appContext.getResources().getDisplayMetrics().density);
        view.setBackground(bg);
        // custom_toast must contain a TextView with the id android.R.id.message, or this lookup
        // gives null.
        TextView tv = view.findViewById(android.R.id.message);
        tv.setText(msg);
        Toast toast = new Toast(appContext);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
