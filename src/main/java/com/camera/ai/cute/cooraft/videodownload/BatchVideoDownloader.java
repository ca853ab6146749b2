/*
 * Downloads a list of URLs one after another on the caller's thread, saving each in the output
 * directory under the text after its last slash. A failure on one URL is printed, and the loop
 * goes on to the next.
 */
package com.camera.ai.cute.cooraft.videodownload;

import java.io.File;
import java.util.List;

public class BatchVideoDownloader {
    public static void downloadVideos(List<String> videoUrls, File outputDirectory, DownCallBack callBack) {
        for (String videoUrl : videoUrls) {
            try {
                String fileName = getFileNameFromUrl(videoUrl);
                File outputFile = new File(outputDirectory, fileName);
                VideoDownloader.downloadVideo(videoUrl, outputFile,callBack);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    public static String getFileNameFromUrl(String url) {
        int lastSlashIndex = url.lastIndexOf('/');
        return url.substring(lastSlashIndex + 1);
    }
}
