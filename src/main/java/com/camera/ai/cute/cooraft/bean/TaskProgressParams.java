package com.camera.ai.cute.cooraft.bean;

/**
 * EventBus event asking for the progress of one task.
 */
public class TaskProgressParams {
    String taskId;

    public TaskProgressParams(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }
}
