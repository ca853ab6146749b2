/*
 * Loads images with Glide into views and rounds their corners by a radius in pixels. The
 * loadRoundImage overloads fill in defaults and end in one of two full versions. These can fix the
 * decoded size, use one drawable as both placeholder and error image, and request the load at high
 * priority. loadResultImage decodes a bitmap and sets the view's height so the image keeps its
 * aspect ratio at a given width. loadTaskRunningImage shows the image and also hands the bitmap to
 * a callback.
 */
package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.ins.ImgResultCallBack;
import com.william.widget.RoundImageView;

public class ImageLoad {

    public static void loadRoundImage(Context context, String url, ImageView imageView, int round) {
        // Defaults are no size override and none_style_image as both placeholder and error image.
        loadRoundImage(context, url, imageView, round, 0, 0, R.drawable.none_style_image);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int round, int width, int height) {
        loadRoundImage(context, url, imageView, round, width, height, R.drawable.none_style_image);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int round, int width, int height, int placeholder) {
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(round));
        // Both dimensions must be non-zero to override; a zero in either one leaves the size Glide
        // takes from the target view.
        if (width != 0 && height != 0) {
            options.override(width, height);
        }
        // Passing 0 turns off both the placeholder and the error drawable.
        if (placeholder != 0) {
            options.placeholder(placeholder);
            options.error(placeholder);
        }

        Glide.with(context).load(url).apply(options).priority(Priority.HIGH).into(imageView);
    }

    public static void loadRoundImage(Context context, String url, RoundImageView imgView, int round) {
        // No six-argument overload takes a RoundImageView, so this call resolves to the ImageView
        // version and gets the none_style_image default.
        loadRoundImage(context, url, imgView, round, 0, 0);
    }

    public static void loadRoundImage(Context context, String url, RoundImageView imgView, int round, int placeholder) {
        loadRoundImage(context, url, imgView, round, 0, 0, placeholder);
    }

    public static void loadRoundImage(Context context, String url, RoundImageView imgView, int round, int width, int height, int placeholder) {
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(round));
        if (width != 0 && height != 0) {
            options.override(width, height);
        }
        if (placeholder != 0) {
            options.placeholder(placeholder);
            options.error(placeholder);
        }

        Glide.with(context).load(url).apply(options).priority(Priority.HIGH).into(imgView);
    }

    public static void loadResultImage(Context context, int roundSize, int width, String url, ImageView smallImg, int placeholder) {

        RequestOptions options = new RequestOptions().transform(new RoundedCorners(roundSize));

        if (placeholder != 0) {
            options.placeholder(placeholder);
            options.error(placeholder);
        }

        // With a custom target Glide does not touch the view itself, so the callbacks below set
        // the bitmap, placeholder and error drawables by hand. The no-argument SimpleTarget asks
        // for the original size.
        Glide.with(context).asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                smallImg.setImageBitmap(resource);
                int imgWidth = resource.getWidth();
                int imgheight = resource.getHeight();
                ViewGroup.LayoutParams layoutParams = smallImg.getLayoutParams();
                layoutParams.width = width;
                // Keeps the aspect ratio at the given width. For example, width 300 and a 600x800
                // bitmap give 300*800/600 = 400; integer division drops any fraction.
                layoutParams.height = width * imgheight / imgWidth;
                smallImg.setLayoutParams(layoutParams);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholderDrawable) {
                super.onLoadStarted(placeholderDrawable);
                // This is the drawable set through options.placeholder. With placeholder 0 it is
                // null, and the view keeps its current image.
                if (placeholderDrawable != null) {
                    smallImg.setImageDrawable(placeholderDrawable);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // With placeholder 0 no error drawable exists, so a failed load leaves the view as
                // it was.
                if (errorDrawable != null) {
                    smallImg.setImageDrawable(errorDrawable);
                }
            }
        });
    }

    public static void loadTaskRunningImage(Context context, int roundSize, String url, ImageView smallImg, ImgResultCallBack imgCallBack){
        // No placeholder or error drawable is set for this load.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(roundSize));

        Glide.with(context).asBitmap().load(url).apply(options).addListener(new RequestListener<Bitmap>() {

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                imgCallBack.onImgResult(resource);
                // Returning false lets Glide still deliver the bitmap to smallImg, so the callback
                // runs in addition to the display.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // A failure is not reported to imgCallBack; returning false lets Glide carry on
                // with its usual failure handling for the view.
                return false;
            }
        }).into(smallImg);
    }
}
