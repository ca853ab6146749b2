/*
 * Two-outcome callback: success with no data, or failure with an error message.
 */
package com.camera.ai.cute.cooraft.ins;

public interface FFmpegCallBack {
     void onSuccess();
     void onFailure(String error);
}
