package com.camera.ai.cute.cooraft.videodownload;

/**
 * Called once per file; onDownError fires only on a non-200 response.
 */
public interface DownCallBack {
    void onDownSuccess(String path);
    void onDownError();

}
