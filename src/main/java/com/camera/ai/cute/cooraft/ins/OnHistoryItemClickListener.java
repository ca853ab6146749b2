/*
 * Two history-row actions, delete and cancel, each given the row position and its TaskHistoryInfo.
 */
package com.camera.ai.cute.cooraft.ins;

import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;

public interface OnHistoryItemClickListener {
void onDeleteItemClick(int position, TaskHistoryInfo info);
void onCancelItemClick(int position, TaskHistoryInfo info);
}
