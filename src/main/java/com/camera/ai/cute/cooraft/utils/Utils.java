/*
 * Static helpers used across the app: version text, rounded button backgrounds built from hex
 * colour strings, null-skipping string joins, top-activity lookup, click debouncing, a
 * rectangle-to-frame area check, seconds formatting, Gson parsing into PlayStoreInfo, a
 * connectivity check and coloured text spans. Most methods stand alone; the links are getBtnBg
 * calling getColor, which calls getStr, checkFack using computed and partition, and
 * isCurrentActivity building on getCurrentActivity. The only state outside the class constants is
 * the last-click time that isInvalidClick keeps in each View's tag, so debouncing is per view
 * rather than app-wide.
 */
package com.camera.ai.cute.cooraft.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.params.PlayStoreInfo;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Utils {
    static String TAG = "-----Utils:";
    /**
     * Reference proportion for checkFack, turned into a decimal string there so 0.01f compares as
     * exactly "0.01".
     */
    static float partition = 0.01f;
    /**
     * Default debounce window in milliseconds for isInvalidClick(View).
     */
    private static final long INTERNAL_TIME = 1000L;

    /**
     * Falls back to "1.0" when the package lookup fails, so callers get "Version 1.0" instead of
     * an exception.
     */
    public static String getAppVersion(Context context) {
        String versionName = "1.0";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "Version " + versionName;
    }

    /**
     * Exactly two colours give a top-to-bottom gradient; one colour or three or more give a solid
     * fill of the first only. An empty list throws from colors.get(0). cornes goes to
     * setCornerRadius, which takes pixels.
     */
    public static Drawable getBtnBg(List<String> colors, int cornes) {
        GradientDrawable drawable;
        if (2 == colors.size()) {
            drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{getColor(colors.get(0)), getColor(colors.get(1))});
        } else {
            drawable = new GradientDrawable();
            drawable.setColor(getColor(colors.get(0)));
        }
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornes);
        return drawable;
    }

    public static int getColor(String color) {
        // Four-character values are read as '#' plus three digits, and those three digits are
        // written twice, so "#1a2" becomes "#1a21a2". Any other value goes to Color.parseColor
        // unchanged and throws IllegalArgumentException if it is not a valid colour.
        if (color.length() == 4) {
            return Color.parseColor(getStr("#", color.replace("#", ""), color.replace("#", "")));
        } else {
            return Color.parseColor(color);
        }
    }

    /**
     * Joins the arguments' toString values in order and skips nulls; a null or empty argument
     * array gives "". Example: getStr("#", null, 5) returns "#5".
     */
    public static String getStr(Object... o) {
        StringBuffer logStr = new StringBuffer();
        if (o == null || o.length == 0) {
            return "";
        }
        for (Object str : o) {
            if (str != null)
                logStr.append(str);
        }
        return logStr.toString();
    }

    /**
     * Looks only at the first task from getAppTasks, which lists this app's own tasks. Returns the
     * fully qualified class name of that task's top activity, or null when there is no manager, no
     * task or no top activity.
     */
    public static String getCurrentActivity(Context context) {
        String topActivityClass = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks != null && !appTasks.isEmpty()) {
                ActivityManager.RecentTaskInfo taskInfo = appTasks.get(0).getTaskInfo();
                if (taskInfo == null || taskInfo.topActivity == null) {
                    return null;
                }
                topActivityClass = taskInfo.topActivity.getClassName();
            }
        }
        return topActivityClass;
    }

    public static boolean isInvalidClick(@androidx.annotation.NonNull View view) {
        return isInvalidClick(view, INTERNAL_TIME);
    }

    /**
     * Compares the current time with the time stored on the view under R.id.last_click_time; the
     * first click on a view has no stored time and is always valid. The stored time moves only
     * when a click is accepted, so the window counts from the last accepted click. With interval
     * 1000, clicks at 0, 600 and 1100 ms give false, true, false.
     */
    public static boolean isInvalidClick(@androidx.annotation.NonNull View view, @IntRange(from = 0) long interval) {
        long currentClickTime = System.currentTimeMillis();
        Object object = view.getTag(R.id.last_click_time);
        if (object == null) {
            view.setTag(R.id.last_click_time, currentClickTime);
            return false;
        }
        boolean invalid = false;
        final long lastClickTime = (long) object;
        invalid = currentClickTime - lastClickTime < interval;
        if (!invalid) {
            view.setTag(R.id.last_click_time, currentClickTime);
        }
        return invalid;
    }

    /**
     * computed reads each inner list as a rectangle [xStart, xEnd, yStart, yEnd], so every inner
     * list needs at least four values. The largest area-to-frame ratio is compared with partition
     * through BigDecimal values built from decimal strings. The result is false for null or empty
     * input or when the largest ratio equals 0.01, and true otherwise.
     */
    public static boolean checkFack(List<List<Float>> points, int videoWidth, int videoHeight) {
        if (points == null || points.isEmpty()) {
            return false;
        }
        float maxProportion = 0;

        for (int i = 0, size = points.size(); i < size; i++) {
            List<Float> tmp = points.get(i);
            for (int j = 0; j < tmp.size(); j++) {
                float f = computed(tmp, videoWidth, videoHeight);
                if (maxProportion < f) {
                    maxProportion = f;
                }
            }
        }
        BigDecimal b1 = new BigDecimal(Float.toString(partition));
        BigDecimal b2 = new BigDecimal(Float.toString(maxProportion));
        float curr = b2.subtract(b1).floatValue();
        return Math.abs(curr) > 0;
    }

    /**
     * Divides the rectangle's area by the frame area; the order of the corners does not matter
     * because of Math.abs. Example: x from 0 to 100 and y from 0 to 50 on a 1000 x 500 frame gives
     * 5000 / 500000 = 0.01. The frame area is an int product, and a width or height of zero makes
     * the float division give Infinity or NaN.
     */
    private static float computed(List<Float> tmp, int videoWidth, int videoHeight) {
        float xStart = tmp.get(0);
        float xEnd = tmp.get(1);
        float yStart = tmp.get(2);
        float yEnd = tmp.get(3);
        float xFacilityDis = Math.abs(xEnd - xStart);
        float yFacilityDis = Math.abs(yEnd - yStart);
        float totalArea = xFacilityDis * yFacilityDis;
        float screenArea = videoWidth * videoHeight;
        float proportion = totalArea / (float) screenArea;
        return proportion;
    }

    /**
     * Input that cannot be parsed counts as 0 seconds and gives "00:00". For "125": 2 minutes,
     * then 125 % 60 = 5, giving "02:05".
     */
    public static String convertSecondsToMMSS(String second) {
        long seconds = 0;
        try {
            seconds = Long.parseLong(second);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Minutes are taken modulo 60, so hours are dropped: 3725 seconds is 62 minutes and 5
        // seconds and gives "02:05".
        return String.format("%02d:%02d", TimeUnit.SECONDS.toMinutes(seconds) % 60, seconds % 60);
    }

    /**
     * Returns null when the JSON cannot be parsed into PlayStoreInfo. Gson also returns null for a
     * null or empty string.
     */
    public static PlayStoreInfo getPlayStoreInfo(String str) {
        Log.e(TAG, "数据转换~~~purchaseToken");
        PlayStoreInfo info = null;
        try {
            Gson gson = new Gson();
            info = gson.fromJson(str, PlayStoreInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Compares the full class name, not the simple name, and uses contains. It is true when the
     * top activity name from getCurrentActivity includes cls's name, and false when either name is
     * null or empty.
     */
    public static boolean isCurrentActivity(Context context, Class<?> cls) {
        final String activityTopName = getCurrentActivity(context);
        final String simpleName = cls.getName();
        if (TextUtils.isEmpty(simpleName)) {
            return false;
        }
        if (TextUtils.isEmpty(activityTopName)) {
            return false;
        }
        return activityTopName.contains(simpleName);
    }

    /**
     * 网络状态监测连接状态
     *
     * @return true是网络已连接  false是网络未连接
     */

    public static boolean networkStatus(Context context) {
        // 获取手机所有连接管理对象
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取网络连接对象
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only a connected Wi-Fi, mobile or Ethernet network counts; a connected network of any
        // other type still gives false.
        if (info != null && info.isConnected()) {// 判断网络信息
            // 判断WiFi
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
            // 判断移动网络
            else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
                // 判断以太网
            } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置一部分文字颜色
     *
     * @param tv          textview
     * @param startSearch 开始搜索位置
     * @param endSearch   结束搜索位置(不包括)
     * @param color       变化颜色
     */
    public static void setPartTextCorlor(TextView tv, int startSearch, int endSearch, int color) {
        // The span goes on a copy built from the plain string, so any spans already on the text
        // are lost. The indexes refer to that string, with endSearch exclusive. Indexes outside
        // 0..length, or a start after the end, make setSpan throw IndexOutOfBoundsException.
        String text = tv.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ForegroundColorSpan redSpan = new ForegroundColorSpan(color);
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        builder.setSpan(redSpan, startSearch, endSearch, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
    }

}
