/*
 * Reports the selected photo to the listener by its integer position.
 */
package com.camera.ai.cute.cooraft.ins;

public interface OnSelectedPhotoListener {
    void onSelectedPhoto(int position);
}
