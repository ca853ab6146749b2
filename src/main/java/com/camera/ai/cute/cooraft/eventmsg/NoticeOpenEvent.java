/*
 * Wraps one TaskHistoryInfo; the constructor and setInfo store the given reference itself, so
 * changes to that object show through getInfo.
 */
package com.camera.ai.cute.cooraft.eventmsg;

import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;

public class NoticeOpenEvent {
    TaskHistoryInfo info;

    public NoticeOpenEvent(TaskHistoryInfo info) {
        this.info = info;
    }

    public TaskHistoryInfo getInfo() {
        return info;
    }

    public void setInfo(TaskHistoryInfo info) {
        this.info = info;
    }
}
