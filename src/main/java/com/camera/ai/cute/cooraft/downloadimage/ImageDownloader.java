package com.camera.ai.cute.cooraft.downloadimage;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.videodownload.DownCallBack;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader {
    /**
     * Target length in pixels for the longer side of every saved image.
     */
    static  int maxSize = 1536;

// 保存到相册
    public static boolean saveBitmapToGallery(Context context, String url, InputStream inputStream) {

        // Decoding and watermarking happen before anything is written. false is returned only when
        // the watermark step gives null, as it does for bytes that are not an image. A write
        // IOException is printed and true is still returned.
        Bitmap bitmap = createWaterMark(context,   convertInputStreamToBitmap(inputStream), maxSize   );
        if (bitmap == null) {
            return  false;
        }

        // 构造图片信息
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "image_name");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image Description");
        // The JPEG is first written to the app's external files directory as the last URL segment
        // plus ".jpg". insertImage then copies it into the gallery.
        String ss = context.getExternalFilesDir(null).getAbsolutePath() + "/";
        String fileName = BatchImageDownloader.getFileNameFromUrl(url);
        String filePath = ss+fileName+".jpg";
        File file = new File(filePath);
        try (OutputStream outputStream = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            // 将图片添加到系统相册
            String imagePath = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), "Image Title", "Image Description");
            Uri imageUri = Uri.parse(imagePath);
            context.getContentResolver().notifyChange(imageUri, null);
        } catch (IOException e) {
            e.printStackTrace();
            // 处理保存失败的情况
        }
        if (bitmap != null) {
            // The watermarked bitmap must not be used after this point.
            bitmap.recycle();
        }

        return  true;
    }
    public static Bitmap convertInputStreamToBitmap(InputStream inputStream) {

        // decodeStream returns null when the bytes cannot be decoded as an image.
        return  BitmapFactory.decodeStream(inputStream);
    }

    /**
     * Scales the image so its longer side equals maxLength. It then draws the logo, centred, above
     * one line of white text near the bottom.
     */
    public static Bitmap createWaterMark(Context context, Bitmap bitmap, int maxLength) {
        if (bitmap == null) {
            return null;
        }
        int w, h;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (width > height) {
            // 以宽度为基准
            int newHeight = height * maxLength / width;
            width = maxLength;
            height = newHeight;
        } else if (width < height) {
            // 以高度为基准
            int newWidth = width * maxLength / height;
            width = newWidth;
            height = maxLength;
        }
        Bitmap newBmp = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // A new bitmap of the same size and config is the drawing target. The scaled image is
        // drawn first, so the logo and text end up on top.
        Bitmap icon = Bitmap.createBitmap(width, height, newBmp.getConfig());
        Canvas canvas = new Canvas(icon);
        Bitmap src = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_watermark);
         if (src==null){
            return  null;
        }
        int w1 = SizeUtils.dp2px(20f);
        int h1 = SizeUtils.dp2px(20f);
        canvas.drawBitmap(newBmp, 0, 0, null);
        w = src.getWidth();
        h = src.getHeight();
        int wi = (width - w) / 2;
        // The logo's bottom edge sits 40dp (w1 + h1) above the bottom. The text baseline sits 20dp
        // above it.
        int hi = height - h - w1 - h1;
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(255);
        // Paint text size is in pixels, so 30 is not scaled by screen density.
        mPaint.setTextSize(30);//文字大小
        mPaint.setAntiAlias(true);//去除锯齿
        // 文字
        String text = context.getString(R.string.txt_watermark);
        // 计算文字的宽度
        float textWidth = mPaint.measureText(text);
        // If the text is wider than the image, x goes negative and the text is clipped on both
        // sides.
        int x = (int) (width - textWidth) / 2;


        canvas.drawText(text, x, height-h1,mPaint);
        canvas.drawBitmap(src, wi, hi, null);
        return icon;
    }

    /**
     * Only HTTP 200 counts as success. The image is saved through saveBitmapToGallery, and
     * outputFile is never written, only deleted on failure. On any other code the exception is
     * thrown, and the batch reports it through onDownError. On 200, onDownSuccess gets the URL
     * even if saving returned false.
     */
    public static void downloadImages(String imageUrl, File outputFile, DownCallBack callBack) throws Exception {
        URL url = new URL(imageUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        connection.connect();

        int responseCode = connection.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
            InputStream inputStream = new BufferedInputStream(connection.getInputStream());

            saveBitmapToGallery(AppMain.getContext(),imageUrl, inputStream);

            inputStream.close();
        } else {
            outputFile.delete();
            throw new Exception("Failed to download file");
        }
        connection.disconnect();
        if(callBack!=null){
            callBack.onDownSuccess(imageUrl);
        }
    }
}
