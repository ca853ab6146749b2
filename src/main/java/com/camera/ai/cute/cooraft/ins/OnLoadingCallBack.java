/*
 * Hands a file path string to the listener through one loading callback.
 */
package com.camera.ai.cute.cooraft.ins;

public interface OnLoadingCallBack {
    void onLoadCallBack(String filePath);
}
