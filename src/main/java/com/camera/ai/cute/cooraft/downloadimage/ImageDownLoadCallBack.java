package com.camera.ai.cute.cooraft.downloadimage;

/**
 * Called once per image, when it has downloaded or failed, from the background download thread.
 */
public interface ImageDownLoadCallBack {
    void onImageDownLoad();
}
