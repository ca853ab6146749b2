/*
 * Streams one URL to a file over HTTP GET on the calling thread and reports through the optional
 * callback. Any status other than 200 deletes the output file, calls onDownError and throws.
 * Otherwise the body is copied in 1024-byte chunks, the connection is closed, and onDownSuccess
 * gets the file path. Errors while reading or writing propagate without either callback.
 */
package com.camera.ai.cute.cooraft.videodownload;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VideoDownloader {
    public static void downloadVideo(String videoUrl, File outputFile,DownCallBack callBack) throws Exception {
        URL url = new URL(videoUrl);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        try {
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            // A 206 or an unfollowed redirect also counts as failure, since only 200 passes.
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                outputFile.delete();
                if(null!=callBack){
                    callBack.onDownError();
                    Log.d("---AQCT","视频-----下载失败--path："+videoUrl);
                }
                // Thrown after the callback; the batch loop catches it, prints it and moves on to
                // the next URL.
                throw new Exception("Failed to download file");
            }
            try (InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                 FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                byte[] buffer = new byte[1024];
                int bytesRead;
                // read returns -1 at end of stream; the buffer is never zero-length, so 0 does not
                // occur.
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, bytesRead);
                }
            }
        } finally {
            // Runs on every path, including the throw above, and before any success callback.
            urlConnection.disconnect();
        }
        // Reached only after the whole body is written and try-with-resources has closed both
        // streams.
        if(null!=callBack){
            callBack.onDownSuccess(outputFile.getPath());
        }
    }
}
