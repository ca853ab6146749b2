/*
 * Delivers the LocalMedia chosen through the picture selector library to the caller.
 */
package com.camera.ai.cute.cooraft.ins;

import com.luck.picture.lib.entity.LocalMedia;

public interface PictureCallBack   {
    void onPictureSelected(LocalMedia localMedia);
}
