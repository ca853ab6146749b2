/*
 * Signals, with no data, that an image finished loading successfully.
 */
package com.camera.ai.cute.cooraft.ins;

public interface LoadImgCallBack {
    void onLoadImgSuccess();
}
