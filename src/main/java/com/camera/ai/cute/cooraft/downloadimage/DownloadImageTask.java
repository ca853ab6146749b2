/*
 * Runs BatchImageDownloader.downloadImages on an AsyncTask worker thread, so every download and
 * every DownCallBack call happens off the thread that calls execute(). Nothing is published back
 * to that thread.
 */
package com.camera.ai.cute.cooraft.downloadimage;

import android.os.AsyncTask;

import com.camera.ai.cute.cooraft.videodownload.DownCallBack;

import java.io.File;
import java.util.List;

public class DownloadImageTask extends AsyncTask<Void, Void, Void> {
    private List<String> imageUrls;
    private File outputDirectory;
    DownCallBack callBack;
    /**
     * Leaves callBack null, so the batch reports neither successes nor errors.
     */
    public DownloadImageTask(List<String> imageUrls, File outputDirectory) {
        this.imageUrls = imageUrls;
        this.outputDirectory = outputDirectory;
    }
    public DownloadImageTask(List<String> imageUrls, File outputDirectory, DownCallBack callBack) {
        this.imageUrls = imageUrls;
        this.callBack = callBack;
        this.outputDirectory = outputDirectory;
    }
    @Override
    public Void doInBackground(Void... voids) {
        BatchImageDownloader.downloadImages(imageUrls, outputDirectory,callBack);
        return null;
    }
}
