/*
 * Saves or shares images and videos made by the app, adding a logo watermark on the way when
 * checkWaterMarker asks for one. Images are loaded with Glide (two loads are merged for the
 * combined picture) and then written as JPEG: straight to a file path below Android Q, or through
 * MediaStore from Q on. Videos are built from bitmap frames by a chain of FFmpeg runs: encode the
 * frames, add the bundled audio, then either crop the original video and concatenate it after the
 * frames, or watermark or copy the clip. Each step starts the next one from its
 * FFmpegCallBack.onSuccess, and failures end the chain through ProgressCallBack.onError. Remote
 * videos are first looked up by file name in StorageFileUtil's cache and are downloaded only when
 * missing.
 */
package com.camera.ai.cute.cooraft.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.ins.AsyncTaskCallback;
import com.camera.ai.cute.cooraft.ins.FFmpegCallBack;
import com.camera.ai.cute.cooraft.ins.ProgressCallBack;
import com.camera.ai.cute.cooraft.params.DownInfo;
import com.camera.ai.cute.cooraft.videodownload.BatchVideoDownloader;
import com.camera.ai.cute.cooraft.videodownload.StorageFileUtil;
import com.mobile.ffmpeg.util.FFmpegAsyncUtils;
import com.mobile.ffmpeg.util.FFmpegAsyncUtils2;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Holds no state between operations except the log tag and a pixel radius. Every FFmpeg step
 * creates its own runner, so several pipelines can be started on one instance.
 */
public class ShareAndDownUtils {

    /**
     * Only the crop command in cuteVideo is logged under this tag.
     */
    String TAG = "----ShareAndDown";

    /**
     * Creating an instance starts an FFmpeg run that only prints its version. Both outcomes are
     * ignored, so construction neither waits for nor reports this run.
     */
    public ShareAndDownUtils() {
        this.execFFmpegBinary(new String[]{"-version"}, new FFmpegCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String mag) {
            }
        });
    }

    /**
     * 8 dp converted to pixels when the instance is created, so the value follows the screen
     * density of the device.
     */
    int radius = SizeUtils.dp2px(8.0F);

    //保存图片到相册
    private boolean saveImageToGallery(Context context, Bitmap bitmap, boolean isShare, ProgressCallBack callBack) {
        // Path used below Android Q: the JPEG is written to a real file in
        // ConfigCon.public_Img_path. The millisecond timestamp keeps names apart unless two saves
        // land in the same millisecond.
        String fileName = "Cooraft" + System.currentTimeMillis() + ".jpg";
        try {
            // Replaces the bitmap with a watermarked copy unless the user is VIP and not sharing.
            bitmap = getBitmap(context, bitmap, isShare);
            File file = new File(ConfigCon.public_Img_path(context), fileName);
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Hands the finished file path on, so sharing or publishing sees the final JPEG and
            // not the unmarked bitmap.
            imgAfterSaved(context, file.getPath(), isShare, callBack);
            return true;
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError("Picture saved false");
            }
            return false;
        }
    }

    /**
     * Android Q and later: inserts a row under Pictures in MediaStore, streams the JPEG into it
     * and returns the content Uri. It returns null when writing fails.
     */
    public static Uri saveToImagesFolder(Context context, Bitmap bitmap) {
        String fileName = "Cooraft" + System.currentTimeMillis() + ".jpg";

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName); // name of the file
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg"); // type of file
        // RELATIVE_PATH exists only from Android Q. This class calls this method only through
        // saveImageToGalleryQ, which the download methods choose when SDK_INT >= Q.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // try-with-resources closes the stream even when compress throws.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            // Deletes the row that was just inserted, so a failed write leaves no empty image
            // entry in the gallery.
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
            uri = null;
        }
        return uri;
    }


    //添加水印
    public void addVideoWatermark(Context context, String inputVideoPath, String outputVideoPath, boolean isShareVideo, ProgressCallBack callBack) {
        // callBack is called without a null check here, so callers must pass one when context may
        // be null. The later steps check it before use.
        if (context == null) {
            callBack.onError("context is empty ");
            return;
        }
        // The logo is decoded from resources on every call. It is not cached.
        Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_watermark);
        // A single shared file name, so each call overwrites the watermark PNG from the previous
        // call.
        File watermarkFile = new File(ConfigCon.path, "watermark.png");
        // ConfigCon.path is otherwise made only by downOrShareVideo.
        watermarkFile.getParentFile().mkdirs();
        // An error from createNewFile is ignored because the FileOutputStream below creates the
        // file anyway. Real write errors show up there.
        if (!watermarkFile.exists()) {
            try {
                watermarkFile.createNewFile();
            } catch (IOException e) {
            }
        }
        try {
            FileOutputStream fos = new FileOutputStream(watermarkFile);
            // PNG keeps any transparency of the logo, which a JPEG would lose before FFmpeg
            // overlays it.
            originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError("Watermark is error");
            }
            return;
        }
        // The FFmpeg overlay runs asynchronously. Everything after it happens in the callback,
        // once outputVideoPath exists.
        execFFmpegBinary(FFmpegUtil.addWaterMark(inputVideoPath, watermarkFile.getPath(), outputVideoPath), new FFmpegCallBack() {
            @Override
            public void onSuccess() {
                // Sharing opens the share flow on the output file. Saving registers the file with
                // the media library and shows the success toast.
                if (isShareVideo) {
                    ShareUtils.shareVideo(context, outputVideoPath);
                } else {
                    FileUtils.publishFile(context, new File(outputVideoPath));
                    ToastUtil.showToast(context, context.getString(R.string.down_success));
                }
                if (callBack != null) {
                    // Both branches report the watermarked output path as the result.
                    callBack.onProgressFinish(outputVideoPath);
                }
            }

            @Override
            public void onFailure(String mag) {
                if (callBack != null) {
                    callBack.onError("Adding watermark failed");
                }
            }
        });
    }

    //下载图片
    public void downLoadImage(Context context, String mUrl, boolean isShare, ProgressCallBack callBack) {
        // This check calls callBack directly, so callBack must be non-null when context can be
        // null.
        if (context == null) {
            callBack.onError("context is empty ");
            return;
        }
        RequestOptions options = new RequestOptions();
        // Glide delivers onResourceReady on the main thread, so the watermarking and JPEG encoding
        // below run there.
        Glide.with(context).asBitmap().load(mUrl).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callBack != null) {
                    callBack.onError("Picture download false");
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Below Q the JPEG goes to a plain file path. From Q on it goes through
                // MediaStore, since RELATIVE_PATH is needed there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    saveImageToGallery(context, resource, isShare, callBack);
                } else {
                    saveImageToGalleryQ(context, resource, isShare, callBack);
                }
            }
        });

    }

    //下载合成图片
    public void downLoadMergeImage(Context context, String mUrl, String origin_image, boolean isShare, ProgressCallBack callBack) {
        if (context == null) {
            callBack.onError("context is empty ");
            return;
        }
        RequestOptions options = new RequestOptions();
        // First of two loads: the bitmap from mUrl becomes the cover, and origin_image is loaded
        // in the next step.
        Glide.with(context).asBitmap().load(mUrl).apply(options).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callBack != null) {
                    callBack.onError("Picture download failed");
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // origin_image is passed as the URL that downLoadMergeImageNext loads. The cover
                // is already decoded.
                downLoadMergeImageNext(context, resource, origin_image, isShare, callBack);
            }
        });
    }

    //下载合成图片 下一步
    public void downLoadMergeImageNext(Context context, Bitmap cover_bitmap, String mUrl, boolean isShare, ProgressCallBack callBack) {
        if (context == null) {
            callBack.onError("context is empty ");
            return;
        }
        // If this second load fails, the cover from the first load is dropped and the error is
        // reported.
        Glide.with(context).asBitmap().load(mUrl).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callBack != null) {
                    callBack.onError("Picture download failed");
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The second loaded image is the first argument and the cover the second. The
                // merged bitmap, not either source, is then watermarked and saved.
                Bitmap bitmap = ImageSaver.mergeBitmap(resource, cover_bitmap);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    saveImageToGallery(context, bitmap, isShare, callBack);
                } else {
                    saveImageToGalleryQ(context, bitmap, isShare, callBack);
                }
            }
        });
    }

    //分享视频
    public void downOrShareVideo(Context context, DownInfo info, ProgressCallBack callBack) {
        if (context == null) {
            callBack.onError("context is empty ");
            return;
        }
        // Later steps write temporary files, the audio join, the concat list and the clips, into
        // ConfigCon.path, so it is created first.
        File filePath = new File(ConfigCon.path);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        List<Bitmap> bitmaps = info.getBitmaps();
        // With no frames there is nothing to encode, so the chain stops before any task or FFmpeg
        // run.
        if (bitmaps == null || bitmaps.isEmpty()) {
            if (callBack != null) {
                callBack.onError("Bitmap is empty");
            }
            return;
        }
        String netVideoPath = info.getOriginVideoUrl();
        // The rest of the pipeline runs from onTaskResult. A false result means the frames could
        // not be saved and ends the chain.
        SaveBitmapTask saveBitmapTask = new SaveBitmapTask(context, bitmaps, netVideoPath, info.isShare(), new AsyncTaskCallback() {

            @Override
            public void onTaskResult(boolean mag) {
                if (!mag) {
                    if (callBack != null) {
                        callBack.onError("Save bitmap to picture is false");
                    }
                    return;
                }
                // createVideoFromImages reads the frames from this folder as img0001.jpg,
                // img0002.jpg and so on, using the four-digit pattern in its command.
                String inputPath = ConfigCon.AnimPath;
                // The frame rate is the frame count divided by 3 in integer math, so the clip
                // lasts about three seconds. For example, 30 bitmaps give 10 fps and 31 give 10 as
                // well. Fewer than 3 bitmaps give 1.
                int fps = Math.max(1, bitmaps.size() / 3);
                createVideoFromImages(context, fps, inputPath, info, callBack);
            }
        });
        // This method returns after starting the task. The caller learns the outcome only through
        // callBack.
        saveBitmapTask.execute();
    }

    private void createVideoFromImages(Context context, int fps, String inputPath, DownInfo info, ProgressCallBack callBack) {
        if (context == null) {
            callBack.onError("context is empty ");
            return;
        }
        // Intermediate clip named B_ plus a timestamp in ConfigCon.path. It is the input for the
        // audio join.
        String outPutPath = ConfigCon.path + File.separator + "B_" + System.currentTimeMillis() + ".mp4";
        File file = new File(outPutPath);
        try {
            // An error here is ignored. The -y option lets FFmpeg overwrite the empty file, or
            // create it if it is missing.
            file.createNewFile();
        } catch (IOException e) {
        }
        // yuv420p keeps the H.264 output playable by common players. The ultrafast preset with crf
        // 28 trades file size for speed. -threads 1 limits CPU use. For example, 30 frames at 10
        // fps give a 3-second clip scaled to info.getSize().
        String[] complexCommand = {"-y", "-framerate", String.valueOf(fps), "-i", inputPath + "/img%04d.jpg", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-vf", "scale=" + info.getSize(), "-threads", "1", "-preset", "ultrafast", "-crf", "28", outPutPath};
        execFFmpegBinary(complexCommand, new FFmpegCallBack() {
            @Override
            public void onSuccess() {
                // joinAudio only starts another async run, so the frame folder can be cleared
                // right after. The frames are no longer needed once the clip exists.
                joinAudio(context, outPutPath, info, callBack);
                FileUtils.resetFiles(ConfigCon.AnimPath);
            }

            @Override
            public void onFailure(String msg) {
                // The frames are cleared on failure too, so the next attempt starts with an empty
                // folder.
                FileUtils.resetFiles(ConfigCon.AnimPath);
                if (callBack != null) {
                    callBack.onError("save bitmap to video is false");
                }
            }
        });
    }

    private void joinAudio(Context context, String inputPath, DownInfo info, ProgressCallBack callBack) {
        if (context == null) {
            callBack.onError("context is empty ");
            return;
        }
        // The path where copyRawAudioToInternalStorage is expected to place sound.mp3 in the app
        // files directory.
        File destFile = new File(AppMain.getContext().getFilesDir(), "sound.mp3");
        try {
            // ResultActivity copies it when it opens; the create screen's result does not.
            AudioStorageHelper.copyRawAudioToInternalStorage(context, R.raw.audio, "sound.mp3");
        } catch (IOException e) {
        }
        // A copy error above is ignored. If no sound.mp3 exists, the FFmpeg run below fails and
        // the chain reports "Audio splicing failed".
        String audioPath = destFile.getPath();
        String outputPath = ConfigCon.path + File.separator + ConfigCon.scan_lineName + "audio_" + System.currentTimeMillis() + ".mp4";
        // -c:v copy keeps the encoded frames as they are, without a second encode. Only the audio
        // is encoded for the MP4 container.
        String command = " -i " + inputPath + " -i " + audioPath + " -c:v copy " + outputPath;
        execFFmpegBinary(command, new FFmpegCallBack() {

            @Override
            public void onSuccess() {
                // With an original video URL, the audio clip is joined in front of a cropped copy
                // of that video. Without one, the audio clip itself is the final video.
                if (!TextUtils.isEmpty(info.getOriginVideoUrl())) {
                    //将视频裁剪
                    cuteVideo(context, outputPath, info, callBack);
                } else {
                    // Watermarking writes straight to the public videos folder. Otherwise the clip
                    // is copied there unchanged.
                    if (checkWaterMarker(info.isShare())) {
                        addVideoWatermark(context, outputPath, ConfigCon.public_video_path() + File.separator + "water_" + System.currentTimeMillis() + ".mp4", info.isShare(), callBack);
                    } else {
                        try {
                            String outFile = ConfigCon.public_video_path() + File.separator + "Cooraft_" + System.currentTimeMillis() + ".mp4";
                            FileUtils.copyFile(outputPath, outFile);
                            FileUtils.publishFile(context, new File(outFile));
                            ToastUtil.showToast(context, context.getString(R.string.down_success));
                            if (callBack != null) {
                                // Reports outputPath, the private file in ConfigCon.path, not the
                                // public copy outFile.
                                callBack.onProgressFinish(outputPath);
                            }
                        } catch (Exception e) {
                            if (callBack != null) {
                                // The message of a copy exception is passed on as it is, and it
                                // may be null.
                                callBack.onError(e.getMessage());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String mag) {
                if (callBack != null) {
                    callBack.onError("Audio splicing failed");
                }
            }
        });
    }

    private void cuteVideo(Context context, String image_path, DownInfo info, ProgressCallBack callBack) {
        // The cropped original goes to ConfigCon.path. It is only an input for the concat step.
        String outputVideoPath = ConfigCon.path + File.separator + ConfigCon.scan_lineName + "video_" + System.currentTimeMillis() + ".mp4";
        // Scaling and cropping to info.getSize() gives the original the same frame size as the
        // frame clip. libx264 gives it the same codec, which the stream-copy concat later needs.
        String cmd = "-i " + info.getOriginVideoUrl() + " -vf scale=" + info.getSize() + ",crop=" + info.getSize() + " -c:v libx264 " + outputVideoPath;
        Log.i(TAG, "将视频裁剪视频:" + cmd);
        execFFmpegBinary(cmd, new FFmpegCallBack() {
            @Override
            public void onSuccess() {
                // image_path is the audio-joined frame clip, so the frames play first and the
                // cropped original after them.
                mergeVideo(context, image_path, outputVideoPath, info.isShare(), callBack);
            }

            @Override
            public void onFailure(String mag) {
                if (callBack != null) {
                    callBack.onError("Video splicing failed");
                }
            }
        });
    }


    public void mergeVideo(Context context, String image_path, String videoUrl, boolean isShare, ProgressCallBack callBack) {
        if (context == null) {
            callBack.onError("context is empty ");
            return;
        }
        // When a watermark is needed, the overlay is first put on the cropped original into a
        // private file. montageVideo then adds addVideoWatermark to the joined result as well.
        if (checkWaterMarker(isShare)) {
            String netVideoPath = ConfigCon.path + File.separator + System.currentTimeMillis() + ".mp4";
            addWarter(context, videoUrl, netVideoPath, new FFmpegCallBack() {
                @Override
                public void onSuccess() {
                    String tempPath = ConfigCon.path + File.separator + "video_" + System.currentTimeMillis() + ".mp4";
                    montageVideo(context, image_path, netVideoPath, tempPath, isShare, callBack);
                }

                @Override
                public void onFailure(String mag) {
                    if (callBack != null) {
                        callBack.onError("Video splicing failed");
                    }
                }
            });
        } else {
            // No watermark: the concat result is written straight into the public videos folder.
            String tempPath = ConfigCon.public_video_path() + File.separator + "video_" + System.currentTimeMillis() + ".mp4";
            montageVideo(context, image_path, videoUrl, tempPath, isShare, callBack);
        }
    }

    private void montageVideo(Context context, String image_path, String videoUrl, String outputPath, boolean isShare, ProgressCallBack callBack) {

        if (context == null) {
            callBack.onError("context is empty ");
            return;
        }
        // A single list path, so each call overwrites the list used by the FFmpeg concat demuxer.
        String listPath = ConfigCon.path + File.separator + "file_list.txt";
        try {
            // One "file '<path>'" entry per clip, in play order: the frame clip first, then the
            // video.
            String text = "file '" + image_path + "'" + "\n" + "file '" + videoUrl + "'";
            File videofile = new File(listPath);
            FileOutputStream fos = new FileOutputStream(videofile);
            fos.write(text.getBytes());
            fos.close();
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError("Video splicing failed");
            }
            return;
        }
        // The concat demuxer with -safe 0 accepts the absolute paths in the list. Copying streams
        // avoids a re-encode, so both clips must share codec parameters.
        String command = "-f concat -safe 0 -i " + listPath + " -c:a aac -c copy " + outputPath;
        execFFmpegBinary(command, new FFmpegCallBack() {
            @Override
            public void onSuccess() {
                // The same check as in mergeVideo. When it is true, the joined file in
                // ConfigCon.path gets the watermark on its way to the public folder.
                if (checkWaterMarker(isShare)) {
                    String waterPath = ConfigCon.public_video_path() + File.separator + "water_" + System.currentTimeMillis() + ".mp4";
                    addVideoWatermark(context, outputPath, waterPath, isShare, callBack);
                } else {
                    // Without a watermark, outputPath is already in the public videos folder, so
                    // it is published in place.
                    FileUtils.publishFile(context, new File(outputPath));
                    ToastUtil.showToast(context, context.getString(R.string.down_success));
                    if (callBack != null) {
                        callBack.onProgressFinish(outputPath);
                    }
                }
            }

            @Override
            public void onFailure(String mag) {
                if (callBack != null) {
                    callBack.onError("Video splicing failed");
                }
            }
        });
    }

    /**
     * Runs one FFmpeg command given as an argument array. A new runner per call keeps runs
     * independent. Only success and failure are forwarded. A cancelled run reaches neither
     * callback method, and callBack must not be null.
     */
    public void execFFmpegBinary(String[] command, FFmpegCallBack callBack) {
        FFmpegAsyncUtils ffmpegAsyncUtils = new FFmpegAsyncUtils();
        ffmpegAsyncUtils.setCallback(new FFmpegExecuteCallback() {
            @Override
            public void onFFmpegCancel() {

            }

            @Override
            public void onFFmpegFailed(@Nullable String errorMsg) {
                callBack.onFailure(errorMsg);
            }

            @Override
            public void onFFmpegProgress(@Nullable Integer progress) {

            }

            @Override
            public void onFFmpegStart() {

            }

            @Override
            public void onFFmpegSucceed(@Nullable String successMsg) {
                callBack.onSuccess();
            }
        });
        // The runner takes a list of commands, and this wraps the single command as a one-element
        // batch.
        ffmpegAsyncUtils.execute(new String[][]{command});
    }

    /**
     * Same forwarding as the array overload, but runs a command written as one string through
     * FFmpegAsyncUtils2.
     */
    private void execFFmpegBinary(String command, FFmpegCallBack callBack) {
        FFmpegAsyncUtils2 ffmpegAsyncUtils2 = new FFmpegAsyncUtils2();
        ffmpegAsyncUtils2.setCallback(new FFmpegExecuteCallback() {
            @Override
            public void onFFmpegCancel() {

            }

            @Override
            public void onFFmpegFailed(@Nullable String errorMsg) {
                callBack.onFailure(errorMsg);
            }

            @Override
            public void onFFmpegProgress(@Nullable Integer progress) {

            }

            @Override
            public void onFFmpegStart() {

            }

            @Override
            public void onFFmpegSucceed(@Nullable String successMsg) {
                callBack.onSuccess();
            }
        });
        ffmpegAsyncUtils2.execute(new String[]{command});
    }

    /**
     * netVideoPath is the input and videoUrl the output, against what the names suggest. The
     * watermark PNG goes to the cache directory, apart from the file in ConfigCon.path used by
     * addVideoWatermark.
     */
    private void addWarter(Context context, String netVideoPath, String videoUrl, FFmpegCallBack callBack) {
        //获取原始图片并加水印
        Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_watermark);
        File watermarkFile = new File(context.getCacheDir(), "watermark.png");
        try {
            //生成一个水印
            FileOutputStream fos = new FileOutputStream(watermarkFile);
            originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // Write errors are ignored here. FFmpeg still runs, and a missing or broken logo file
            // reaches the caller through onFailure.
            fos.close();
        } catch (Exception e) {
        }
        //给视频加水印
        execFFmpegBinary(FFmpegUtil.addWaterMark(netVideoPath, watermarkFile.getPath(), videoUrl), callBack);
    }

    /**
     * Sharing always gets a watermark. Saving gets one only for non-VIP users. For example, false
     * for a VIP who saves, and true for a VIP who shares.
     */
    private boolean checkWaterMarker(boolean isShare) {
        if (isShare) {
            return true;
        } else {
            return !AppMain.getInstance().isVip();
        }
    }


    //下载视频
    public void downloadVideo(Context context, String videoUrl, boolean isShare, ProgressCallBack callBack) {
        if (context == null) {
            callBack.onError("context is empty ");
            return;
        }
        // A null or empty URL is reported before any lookup or download starts.
        if (TextUtils.isEmpty(videoUrl)) {
            if (callBack != null) {
                callBack.onError("Image address error");
            }
            return;
        }
        // The rewritten URL is used both for the cache file name and for the download.
        videoUrl = FileUtils.remplaceTimeVideo(videoUrl);
        List<String> names = StorageFileUtil.getFileNames(context);
        String navName = BatchVideoDownloader.getFileNameFromUrl(videoUrl);
        // A file already in the cache with the same name is reused instead of being downloaded
        // again.
        if (names != null && !names.isEmpty() && names.contains(navName)) {
            saveNativeVideo(context, navName, isShare, callBack);
        } else {
            downNetWorkVideo(context, videoUrl, navName, isShare, callBack);
        }
    }

    //下载网络视频
    private void downNetWorkVideo(Context context, String videoUrl, String fileName, boolean isShare, ProgressCallBack callBack) {
        // On success the video is taken from the cache under the same fileName derived in
        // downloadVideo.
        VideoUtils.downloadVideo(context, videoUrl, new VideoUtils.VideoDownloadListener() {
            @Override
            public void onDownloadCompleted(String videoPath) {
                // The video is now cached in StorageFileUtil.outputDirectory under fileName, so it
                // is saved or shared from there.
                saveNativeVideo(context, fileName, isShare, callBack);
            }

            @Override
            public void onDownloadFailed(String errorMessage) {
                if (callBack != null) {
                    callBack.onError("Picture download  false");
                }
                // The downloader's own message is also shown as a toast, besides the generic
                // error.
                ToastUtil.showToast(context, errorMessage);
            }
        });
    }

    //保存本地视频
    private void saveNativeVideo(Context context, String fileName, boolean isShare, ProgressCallBack callBack) {
        // The copy runs on a new background thread, off the calling thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                File nativeFile = new File(StorageFileUtil.outputDirectory, fileName);
                // A timestamp prefix keeps repeated saves of the same cached video from
                // overwriting each other.
                File destinationFile = new File(ConfigCon.public_video_path(), System.currentTimeMillis() + fileName);
                // isShare adds nothing here, because checkWaterMarker already returns true when
                // sharing. The watermark is skipped only for a VIP who saves.
                if (isShare || checkWaterMarker(isShare)) {
                    addVideoWatermark(context, nativeFile.getPath(), destinationFile.getPath(), isShare, callBack);
                } else {
                    try {
                        FileUtils.copyFile(nativeFile.getPath(), destinationFile.getPath());
                        FileUtils.publishFile(context, destinationFile);
                        ToastUtil.showToast(context, context.getString(R.string.down_success));
                        if (callBack != null) {
                            callBack.onProgressFinish(destinationFile.getPath());
                        }
                    } catch (IOException e) {
                        if (callBack != null) {
                            callBack.onError("Video saved false");
                        }
                    }
                }
            }
        };
        thread.start();
    }

    private Bitmap getBitmap(Context context, Bitmap resource, boolean isShare) {
        // The input bitmap is returned unchanged when no watermark is needed.
        if (!checkWaterMarker(isShare)) {
            return resource;
        }
        return ImageSaver.createImgWaterMark(context, resource);
    }

    /**
     * Final step for images: share or publish with a toast, then report the path in both cases.
     */
    private void imgAfterSaved(Context context, String path, boolean isShare, ProgressCallBack callBack) {
        if (isShare) {
            ShareUtils.shareImage(context, path);
        } else {
            FileUtils.publishFile(context, new File(path));
            ToastUtil.showToast(context, context.getString(R.string.down_success));
        }
        if (callBack != null) {
            callBack.onProgressFinish(path);
        }
    }

    public void saveImageToGalleryQ(Context context, Bitmap bitmap, boolean isShare, ProgressCallBack callBack) {
        if (context == null) {
            callBack.onError("context is empty ");
            return;
        }
        // createImgWaterMark may give null, which is reported instead of writing an empty entry.
        bitmap = getBitmap(context, bitmap, isShare);
        if (bitmap == null) {
            if (callBack != null) {
                callBack.onError("Picture saved false");
            }
            return;
        }
        Uri uri = saveToImagesFolder(context, bitmap);
        if (uri == null) {
            if (callBack != null) {
                callBack.onError("Picture saved false");
            }
            return;
        }
        // The content Uri is turned back into a file path because the share and publish helpers
        // take paths.
        imgAfterSaved(context, FileUtils.getPathFromURI(context, uri), isShare, callBack);
    }

    private void saveImgVideo(Context context, String inputPath, boolean isShare, ProgressCallBack callBack) {
        // When sharing, onProgressFinish("") fires before the copy. A copy error then produces an
        // onError after that finish.
        if (isShare) {
            if (callBack != null) {
                callBack.onProgressFinish("");
            }
            String outFile = ConfigCon.public_video_path() + File.separator + "water_" + System.currentTimeMillis() + ".mp4";
            try {
                FileUtils.copyFile(inputPath, outFile);
                ShareUtils.shareVideo(context, outFile);
            } catch (IOException e) {
                if (callBack != null) {
                    callBack.onError("Saved false");
                }
            }
        } else {
            // Both branches copy to a water_-prefixed file in the public videos folder. Only
            // saving publishes it and reports its path.
            String outFile = ConfigCon.public_video_path() + File.separator + "water_" + System.currentTimeMillis() + ".mp4";
            try {
                FileUtils.copyFile(inputPath, outFile);
                FileUtils.publishFile(context, new File(outFile));
                ToastUtil.showToast(context, context.getString(R.string.down_success));
                if (callBack != null) {
                    callBack.onProgressFinish(outFile);
                }
            } catch (IOException e) {
                if (callBack != null) {
                    callBack.onError("Saved false");
                }
            }
        }
    }
}
