/*
 * Reports a dialog selection as position, integer dialog type and ShareInfo item.
 */
package com.camera.ai.cute.cooraft.ins;

import com.camera.ai.cute.cooraft.bean.ShareInfo;

public interface OnDialogItemSelectedListener {
    void OnDialogItemSelected(int position, int dialogType, ShareInfo diallogItem);


}
