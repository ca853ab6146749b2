/*
 * Passes the clicked CommonStyles entry to the listener that handles it.
 */
package com.camera.ai.cute.cooraft.ins;

import com.camera.ai.cute.cooraft.bean.CommonStyles;

public interface OnStyleItemClickListener {
    void  onStyleItemClick(CommonStyles commonStyles);
}
