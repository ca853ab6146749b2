package com.camera.ai.cute.cooraft.downloadimage;

/**
 * Called once per image that downloads, from the background download thread.
 */
public interface ImageDownLoadCallBack {
    void onImageDownLoad();
}
