package com.camera.ai.cute.cooraft.downloadimage;

import com.camera.ai.cute.cooraft.videodownload.DownCallBack;

import java.io.File;
import java.util.List;

public class BatchImageDownloader {

    public static void downloadImages(List<String> imageUrls, File outputDirectory, DownCallBack callBack) {
        // Each URL is handled on its own. An exception from one download is printed and reported
        // through onDownError, and the loop goes on to the next URL.
        for (String imageUrl : imageUrls) {
            try {
                // 从URL中提取文件名
                String fileName = getFileNameFromUrl(imageUrl);
                File outputFile = new File(outputDirectory, fileName);
                ImageDownloader.downloadImages(imageUrl, outputFile, callBack);
            } catch (Exception e) {
                e.printStackTrace();
                if (callBack != null) {
                    callBack.onDownError();
                }
            }
        }
    }
    public static String getFileNameFromUrl(String url) {
        // This keeps everything after the last slash, so "a/b/c.png" gives "c.png". With no slash,
        // lastIndexOf returns -1 and the whole URL is returned.
        int lastIndex = url.lastIndexOf('/');
        return url.substring(lastIndex + 1);
    }
}
