/*
 * Tells the listener whether a progress indicator should be shown or hidden.
 */
package com.camera.ai.cute.cooraft.ins;

public interface OnProgressListener {
    void onProgresChanged(boolean isShowProgress);
}
