package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read from the display metrics on every call, so a later configuration
 * change is seen.
 */
public class ScreenUtils {

    private static ScreenUtils instance;

    private final Context context;

    private ScreenUtils(Context context) {
        this.context = context;
    }

    /**
     * The first call fixes the context: its application context is kept, so the instance does not
     * hold an activity.
     */
    public static synchronized ScreenUtils getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new ScreenUtils(appContext != null ? appContext : context);
        }
        return instance;
    }

    public int getWidth() {
        return getDisplayMetrics(context).widthPixels;
    }

    public int getHeight() {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int getHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
