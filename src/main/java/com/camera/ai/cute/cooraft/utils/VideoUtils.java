/*
 * Downloads one video URL asynchronously with OkHttp and stores it in
 * StorageFileUtil.outputDirectory under the file name that BatchVideoDownloader derives from the
 * URL. downloadVideo enqueues the request, and its callback streams the body through
 * saveVideoToAlbum into a ".part" file that is then renamed into place. The listener then gets the
 * absolute path or an error message. Listener methods run on OkHttp's background callback thread,
 * not on the Android main thread.
 */
package com.camera.ai.cute.cooraft.utils;

import android.content.Context;

import com.camera.ai.cute.cooraft.videodownload.BatchVideoDownloader;
import com.camera.ai.cute.cooraft.videodownload.StorageFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VideoUtils {

    /**
     * Created on the first download and reused after that, so all downloads share one connection
     * pool and dispatcher.
     */
    private static OkHttpClient client;

    public static void downloadVideo(Context context, String url, VideoDownloadListener listener) {
        if (client == null) {
            client = new OkHttpClient();
        }
        Request request = new Request.Builder()
                .url(url)
                .build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                if (listener != null) {
                    // IOException messages can be null, so listeners may receive a null
                    // errorMessage.
                    listener.onDownloadFailed(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is reported with the response's text form, and the response is
                // closed here because this path never reaches the finally block below.
                if (!response.isSuccessful()) {
                    if (listener != null) {
                        listener.onDownloadFailed("Unexpected code " + response);
                    }
                    response.close();
                    return;
                }

                ResponseBody body = response.body();
                if (body != null) {
                    // The whole body is on disk before onDownloadCompleted runs. If writing throws
                    // an IOException, onDownloadFailed is called instead.
                    String filePath;
                    try {
                        filePath = saveVideoToAlbum(context, url,body.byteStream());
                    } catch (IOException e) {
                        if (listener != null) {
                            listener.onDownloadFailed(e.getMessage());
                        }
                        return;
                    } finally {
                        response.close();
                    }
                    // 下载完成
                    if (listener != null) {
                        listener.onDownloadCompleted(filePath);
                    }
                } else {
                    // 响应体为空，下载失败
                    if (listener != null) {
                        listener.onDownloadFailed("Response body is null");
                    }
                }
            }
        });
    }

    /**
     * The file name comes from the URL, so downloading the same URL again replaces
     * the same file.
     */
    private static String saveVideoToAlbum(Context context,String  videoUrl,InputStream inputStream) throws IOException {
        File outputDir = StorageFileUtil.outputDirectory;

        String fileName = BatchVideoDownloader.getFileNameFromUrl(videoUrl);
        File file = new File(outputDir, fileName);
        File tempFile = new File(outputDir, fileName + ".part");
        byte[] buffer = new byte[4096];
        int bytesRead;
        // Data goes to the ".part" file first so that the final name only ever points at a
        // complete download. try-with-resources closes the output stream even when a read or write
        // throws. The input stream belongs to the response, which downloadVideo closes.
        try (FileOutputStream outputStream = new FileOutputStream(tempFile)) {

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.flush();
        }
        // renameTo returns false instead of throwing, so a failed rename becomes an IOException
        // that downloadVideo reports through onDownloadFailed.
        if (!tempFile.renameTo(file)) {
            throw new IOException("Could not rename " + tempFile + " to " + file);
        }
        return file.getAbsolutePath();
    }

    /**
     * downloadVideo reports a request through at most one of these: the saved file's absolute path
     * on success, or a message on failure.
     */
    public interface VideoDownloadListener {
        void onDownloadCompleted(String filePath);
        void onDownloadFailed(String errorMessage);
    }
}
