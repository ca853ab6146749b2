/*
 * Both pickers build the same gallery request, images only and drawn by the shared Glide engine.
 * They differ in selection mode, limit and delivery: pickPhoto unwraps the first item for a
 * PictureCallBack, while pickManyPhoto hands the caller's listener straight to PictureSelector.
 */
package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.camera.ai.cute.cooraft.ins.PictureCallBack;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Opens PictureSelector's image gallery. The context must be an Activity, as PictureSelector
 * starts its own activity from it.
 */
public class PictureSelectorUtil {

    /**
     * Picks one image and passes it to callBack.onPictureSelected. Cancelling calls nothing.
     */
    public static void pickPhoto(Context context, PictureCallBack callBack) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result, or a missing callback, ends without any call, so
                        // the caller gets no signal in those cases.
                        if (result != null && !result.isEmpty() && callBack != null) {
                            callBack.onPictureSelected(result.get(0));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Picks up to max images; the listener gets the whole selection.
     */
    public static void pickManyPhoto(Context context, int max, OnResultCallbackListener<LocalMedia> listener) {
        // max goes to setMaxSelectNum unchecked, and the listener gets both the result and the
        // cancel, unlike pickPhoto's callback.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(max)
                .forResult(listener);
    }

    /**
     * PictureSelector refuses to open without an ImageEngine; this one draws its grid, album
     * covers and previews with Glide.
     */
    private static class GlideEngine implements ImageEngine {

        /**
         * The engine keeps no state, so one instance serves every request.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // override sets the size Glide decodes to, here the limits PictureSelector passes in,
            // so large previews are not loaded at full resolution.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // Album covers are decoded as bitmaps and cropped to fill a fixed 180 by 180 pixel
            // square.
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid cells use a 200 by 200 square with centerCrop, so each thumbnail fills its cell
            // whatever the photo's shape.
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // This pauses Glide requests bound to this context until resumeRequests is called.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
