/*
 * Single callback with no data, invoked when a status result arrives.
 */
package com.camera.ai.cute.cooraft.ins;

public interface StatusCallBack {
    void onStatusResult();
}
