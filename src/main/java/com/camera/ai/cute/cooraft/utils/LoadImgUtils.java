package com.camera.ai.cute.cooraft.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.camera.ai.cute.cooraft.ins.LoadImgCallBack;

/**
 * Loads the image pair of a share animation (the original and the result). Both loads count on one
 * step counter, and only the load that completes the pair calls its callback, so the animation
 * starts once, after both images are shown.
 */
public class LoadImgUtils {

    /**
     * Loads per animation: the original image and the result.
     */
    private static final int STEP_COUNT = 2;

    /**
     * Images loaded since the last setStepNum.
     */
    private int stepNum = 0;

    /**
     * Resets the counter before a new pair is loaded; callers pass 0.
     */
    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    /**
     * Loads url at its full size into imageView. A failed load is not counted and calls nothing.
     */
    public void loadImage(Activity act, String url, ImageView imageView, LoadImgCallBack callBack) {
        Glide.with(act).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
                stepNum++;
                if (stepNum == STEP_COUNT && callBack != null) {
                    callBack.onLoadImgSuccess();
                }
            }
        });
    }
}
