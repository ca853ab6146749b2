package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.downloadimage.ImageDownloader;

import java.io.ByteArrayOutputStream;

public class ImageSaver {

    /**
     * Decodes the photo at path for upload: its longer side is brought down to AppMain.getMaxSize()
     * (smaller photos keep their size). Returns null if the file cannot be decoded.
     */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int maxSize = AppMain.getMaxSize();
        int longer = Math.max(options.outWidth, options.outHeight);
        // Decode at the largest power-of-two reduction that still leaves the longer side at least
        // maxSize, then scale exactly.
        int inSampleSize = 1;
        while (longer / (inSampleSize * 2) >= maxSize) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int bitmapLonger = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (bitmapLonger <= maxSize) {
            return bitmap;
        }
        Bitmap result = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * maxSize / bitmapLonger,
                bitmap.getHeight() * maxSize / bitmapLonger, true);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * The upload bytes: the bitmap as a JPEG at quality 100.
     */
    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * The "overlay" share picture, as its preview in the share dialog shows it: the result (cover)
     * at full size with the original photo (origin) inset small in the top-left corner, a fifth of
     * the result's width wide and keeping its own aspect ratio.
     */
    public static Bitmap mergeBitmap(Bitmap origin, Bitmap cover) {
        int width = cover.getWidth();
        int height = cover.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(cover, 0, 0, paint);

        int insetWidth = width / 5;
        int insetHeight = insetWidth * origin.getHeight() / origin.getWidth();
        int margin = width / 40;
        Rect dst = new Rect(margin, margin, margin + insetWidth, margin + insetHeight);
        canvas.drawBitmap(origin, null, dst, paint);
        return result;
    }

    /** Watermarks a picture as ImageDownloader does for saved images, its longer side AppMain.getMaxWaterSize(). */
    public static Bitmap createImgWaterMark(Context context, Bitmap bitmap) {
        return ImageDownloader.createWaterMark(context, bitmap, AppMain.getMaxWaterSize());
    }
}
