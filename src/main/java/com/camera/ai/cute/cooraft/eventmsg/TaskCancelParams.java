/*
 * Holds one task id, which stays null until setTaskId is called.
 */
package com.camera.ai.cute.cooraft.eventmsg;

public class TaskCancelParams {
    String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
