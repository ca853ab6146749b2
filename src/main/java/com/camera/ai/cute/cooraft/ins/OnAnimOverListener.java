/*
 * Three notices with no data: scan animation ended, scale animation ended, show progress.
 */
package com.camera.ai.cute.cooraft.ins;

public interface OnAnimOverListener {
    void  onScanAnimOver();
    void  onScaleAnimOver();
    void showProgress();
}
