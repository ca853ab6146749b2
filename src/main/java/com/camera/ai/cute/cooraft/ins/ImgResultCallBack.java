/*
 * Delivers a finished Bitmap result to whoever requested the image.
 */
package com.camera.ai.cute.cooraft.ins;

import android.graphics.Bitmap;

public interface ImgResultCallBack {
    void onImgResult(Bitmap resultBitmap);
}
