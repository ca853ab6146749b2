package com.camera.ai.cute.cooraft.videodownload;

/**
 * Called once per file. A video's onDownError fires only on a non-200 response, an image's on any failure.
 */
public interface DownCallBack {
    void onDownSuccess(String path);
    void onDownError();

}
