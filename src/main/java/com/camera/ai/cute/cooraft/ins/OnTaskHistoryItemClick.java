/*
 * History click carrying its TaskHistoryInfo, plus a notice with no data when the selection
 * changes.
 */
package com.camera.ai.cute.cooraft.ins;

import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;

public interface OnTaskHistoryItemClick {
    void onOnItemClick(TaskHistoryInfo taskHistoryInfo);
    void onSelectedChanged();
}
