/*
 * Single callback with no data, invoked for an app update event.
 */
package com.camera.ai.cute.cooraft.ins;

public interface OnUpdateAppCallBack {
    void onAppUpdate();
}
