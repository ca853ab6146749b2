/*
 * Single callback with no data, fired when a dialog item is clicked.
 */
package com.camera.ai.cute.cooraft.ins;

public interface DialogClickCallBack {
    void onItemClick();
}
