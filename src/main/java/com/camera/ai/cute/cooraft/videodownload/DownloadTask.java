/*
 * Runs a batch download off the main thread. doInBackground hands the stored URL list, directory
 * and callback to BatchVideoDownloader, so the files are fetched in sequence on the task's
 * background thread. The two-argument constructor leaves the callback null, and VideoDownloader
 * checks for null before each callback.
 */
package com.camera.ai.cute.cooraft.videodownload;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.e_2;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class DownloadTask extends AsyncTask<Void, Void, Void> {
    private List<String> videoUrls;
    private File outputDirectory;
    /**
     * Package-private and may be null; it is passed through to each per-file download.
     */
    DownCallBack callBack;
    public DownloadTask(List<String> videoUrls, File outputDirectory) {
        this.videoUrls = videoUrls;
        this.outputDirectory = outputDirectory;
    }

    /**
     * Example of the call order: construct the task with URLs and a directory, then call execute
     * so that doInBackground runs off the main thread.
     */
    private void test(Context context){
        List<String> videoUrls = Arrays.asList(
                "https://example.com/video1.mp4",
                "https://example.com/video2.mp4"
        );
        String downfileAbsPath = e_2.appendBoth(new StringBuilder().append(context.getCacheDir().getPath()), File.separator, "video");

        File outputDirectory = new File(downfileAbsPath);
        DownloadTask downloadTask = new DownloadTask(videoUrls, outputDirectory);
        downloadTask.execute();
    }
    public DownloadTask(List<String> videoUrls, File outputDirectory, DownCallBack callBack) {
        this.videoUrls = videoUrls;
        this.callBack = callBack;
        this.outputDirectory = outputDirectory;

    }

    @Override
    public Void doInBackground(Void... voids) {
        BatchVideoDownloader.downloadVideos(videoUrls, outputDirectory,callBack);
        // The task has no result; outcomes reach the caller only through the callback.
        return null;
    }
}
