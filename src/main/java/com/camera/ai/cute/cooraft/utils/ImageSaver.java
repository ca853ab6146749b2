package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.R;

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

    /**
     * Watermarks a picture the same way ImageDownloader does for saved images: it is scaled so its
     * longer side is AppMain.getMaxWaterSize(), then the logo is drawn centred above one line of
     * white text near the bottom. Returns null if the logo cannot be decoded.
     */
    public static Bitmap createImgWaterMark(Context context, Bitmap bitmap) {
        int maxLength = AppMain.getMaxWaterSize();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > height) {
            int newHeight = height * maxLength / width;
            width = maxLength;
            height = newHeight;
        } else if (width < height) {
            int newWidth = width * maxLength / height;
            width = newWidth;
            height = maxLength;
        }
        Bitmap src = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_watermark);
        if (src == null) {
            return null;
        }
        Bitmap newBmp = Bitmap.createScaledBitmap(bitmap, width, height, true);
        Bitmap icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        int w1 = SizeUtils.dp2px(20f);
        int h1 = SizeUtils.dp2px(20f);
        canvas.drawBitmap(newBmp, 0, 0, null);
        int wi = (width - src.getWidth()) / 2;
        // The logo's bottom edge sits 40dp (w1 + h1) above the bottom, and the text baseline 20dp
        // above the bottom.
        int hi = height - src.getHeight() - w1 - h1;
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(255);
        mPaint.setTextSize(30);
        mPaint.setAntiAlias(true);
        String text = context.getString(R.string.txt_watermark);
        float textWidth = mPaint.measureText(text);
        int x = (int) (width - textWidth) / 2;
        canvas.drawText(text, x, height - h1, mPaint);
        canvas.drawBitmap(src, wi, hi, null);
        return icon;
    }
}
