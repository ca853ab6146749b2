package com.camera.ai.cute.cooraft.downloadimage;

import android.net.Uri;
import android.util.Log;

import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.videodownload.DownCallBack;

import java.io.File;
import java.util.ArrayList;

public class DownLoadImage {
    /**
     * Created on the first getIns call and reused after that.
     */
    private static DownLoadImage ins;
    public static DownLoadImage getIns(){
        if (ins==null){
            ins = new DownLoadImage();
        }
        return ins;
    }
    /**
     * The downloads run on an AsyncTask. onImageDownLoad fires once for each image, when it has
     * downloaded or failed, not once for the whole list, and it fires on the worker thread.
     */
    public void downLoadImage(ArrayList<String> allImageUrls, File outputDirectory, ImageDownLoadCallBack callBack) {
        new DownloadImageTask(allImageUrls, outputDirectory, new DownCallBack() {
            @Override
            public void onDownError() {
                // A failed image still counts as done, so a caller waiting for every image stops.
                callBack.onImageDownLoad();
                Log.d("---AQCT","播放视频-----下载失败--");
            }

            @Override
            public void onDownSuccess(String path) {
                callBack.onImageDownLoad();
                // Here path is the image URL passed to onDownSuccess, and the Uri built from it is
                // only logged.
                Uri imageUri = Uri.fromFile(new File(ConfigCon.public_video_path(), path));
                Log.d("---AQCT","图片-----下载成功--uri:"+imageUri.getPath());
            }
        }).execute();
    }
}
