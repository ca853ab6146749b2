/*
 * Generic preview outcome: either a result of type T or a cancellation.
 */
package com.camera.ai.cute.cooraft.ins;

public interface PreviewResult<T> {
    void onPreviewResult(T takePhotoEntity);
    void  onPreviewCancel();
}
