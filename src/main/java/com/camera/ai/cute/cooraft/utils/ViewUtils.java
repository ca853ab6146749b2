package com.camera.ai.cute.cooraft.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.ConfigCon;

/**
 * Sizes the result and upload views from the screen size and the image size.
 * <p>
 * In CreateTaskActivity the fragments fill the part of the screen above the bottom sheet's peek,
 * which is ConfigCon.p_top of the screen height, less the status bar and the title bar. Images and
 * videos are fitted into it with MARGIN_DP on each side, keeping their aspect ratio; in
 * TaskResultFragment the button row (BUTTONS_DP high) sits below them. ResultActivity shows the
 * same result on the whole screen, less the title bar, the button row and the margins, as its own
 * publishView does for images.
 * <p>
 * A null activity (a fragment that is no longer attached) changes nothing.
 */
public class ViewUtils {

    /**
     * Height of the title bars of CreateTaskActivity and ResultActivity.
     */
    private static final int TITLE_DP = 50;
    /**
     * Height of the result button row (delete, download, share, retry).
     */
    private static final int BUTTONS_DP = 54;
    /**
     * Space on each side of a fitted image or video.
     */
    private static final int MARGIN_DP = 15;

    /**
     * A BitmapDrawable gives its own bitmap. Any other drawable is drawn at its intrinsic size
     * (at least 1 x 1) into a new ARGB_8888 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Height of a CreateTaskActivity fragment: the screen above the bottom sheet's peek, less the
     * status bar and the title bar.
     */
    private static int getFragmentHeight(Activity act) {
        return (int) (ScreenUtils.getHeight(act) * ConfigCon.p_top)
                - StatusBarUtils.getStatusBarHeight(act) - SizeUtils.dp2px(TITLE_DP);
    }

    /**
     * The largest {width, height} with the aspect ratio of w x h that fits into maxWidth x
     * maxHeight. For example, 1024 x 768 into 1000 x 1500 gives 1000 x 750, and 768 x 1024 into
     * 1000 x 1000 gives 750 x 1000. A zero or negative size gives 0 x 0.
     */
    private static int[] fitSize(int w, int h, int maxWidth, int maxHeight) {
        if (w <= 0 || h <= 0 || maxWidth <= 0 || maxHeight <= 0) {
            return new int[]{0, 0};
        }
        // Compares maxWidth / w with maxHeight / h without division.
        if ((long) maxWidth * h <= (long) maxHeight * w) {
            return new int[]{maxWidth, (int) ((long) h * maxWidth / w)};
        }
        return new int[]{(int) ((long) w * maxHeight / h), maxHeight};
    }

    private static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * Sizes the result view of TaskResultFragment (the comparison image or the video) to the
     * result's {width, height}, fitted above the button row. A null size falls back to the size of
     * the photo the task was made from (AppMain.getImgSize()); with neither, nothing changes.
     */
    public static void setTaskResultLayout(Activity act, int[] sizeArray, View child) {
        if (act == null) {
            return;
        }
        int[] size = sizeArray != null ? sizeArray : AppMain.getInstance().getImgSize();
        if (size == null || size.length < 2) {
            return;
        }
        int margin = SizeUtils.dp2px(MARGIN_DP);
        int maxWidth = ScreenUtils.getInstance(act).getWidth() - 2 * margin;
        int maxHeight = getFragmentHeight(act) - SizeUtils.dp2px(BUTTONS_DP) - 2 * margin;
        int[] fitted = fitSize(size[0], size[1], maxWidth, maxHeight);
        setSize(child, fitted[0], fitted[1]);
    }

    /**
     * Splits TaskResultFragment's height between the result area and the button row below it.
     */
    public static void setTaskResultFragmentLayout(Activity act, FrameLayout layoutComparisonImage, LinearLayout layoutResultButton) {
        if (act == null) {
            return;
        }
        int buttonsHeight = SizeUtils.dp2px(BUTTONS_DP);
        setSize(layoutComparisonImage, ViewGroup.LayoutParams.MATCH_PARENT, getFragmentHeight(act) - buttonsHeight);
        setSize(layoutResultButton, ViewGroup.LayoutParams.MATCH_PARENT, buttonsHeight);
    }

    /**
     * Gives TaskResultFragment's root the fragment height, so its content stays clear of the bottom
     * sheet.
     */
    public static void setTaskVResultRootLayout(Activity act, LinearLayout layoutRoot) {
        if (act == null) {
            return;
        }
        setSize(layoutRoot, ViewGroup.LayoutParams.MATCH_PARENT, getFragmentHeight(act));
    }

    /**
     * Sizes ResultActivity's video to its {width, height}, fitted into the screen less the title
     * bar, the button row and the margins. A null size changes nothing.
     */
    public static void setBigTaskResultLayout(Activity act, int[] sizeArray, View view) {
        if (act == null || sizeArray == null || sizeArray.length < 2) {
            return;
        }
        int margin = SizeUtils.dp2px(MARGIN_DP);
        ScreenUtils screen = ScreenUtils.getInstance(act);
        int maxWidth = screen.getWidth() - 2 * margin;
        int maxHeight = screen.getHeight() - 2 * margin - SizeUtils.dp2px(TITLE_DP) - SizeUtils.dp2px(BUTTONS_DP);
        int[] fitted = fitSize(sizeArray[0], sizeArray[1], maxWidth, maxHeight);
        setSize(view, fitted[0], fitted[1]);
    }

    /**
     * Gives UpLoadPhotoFragment's root the fragment height, so its content stays clear of the
     * bottom sheet.
     */
    public static void setLoadViewRootLayoutParams(Activity act, View rootView) {
        if (act == null) {
            return;
        }
        setSize(rootView, ViewGroup.LayoutParams.MATCH_PARENT, getFragmentHeight(act));
    }

    /**
     * Sizes the uploading photo, its mask and its background alike: the maxWidth x maxHeight
     * bitmap fitted into the fragment. A 0 x 0 bitmap size gives 0 x 0 views.
     */
    public static void setImgLayoutParams(Activity act, int maxWidth, int maxHeight, ImageView imgLogo, ImageView maskLayer, View bg) {
        if (act == null) {
            return;
        }
        int margin = SizeUtils.dp2px(MARGIN_DP);
        int[] fitted = fitSize(maxWidth, maxHeight, ScreenUtils.getInstance(act).getWidth() - 2 * margin, getFragmentHeight(act) - 2 * margin);
        setSize(imgLogo, fitted[0], fitted[1]);
        setSize(maskLayer, fitted[0], fitted[1]);
        setSize(bg, fitted[0], fitted[1]);
    }
}
