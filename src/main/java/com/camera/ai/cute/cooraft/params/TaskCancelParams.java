package com.camera.ai.cute.cooraft.params;

/**
 * EventBus event naming a cancelled task, so the home screen stops polling it. Not the same type
 * as eventmsg.TaskCancelParams, which the task fragments post to the create screen.
 */
public class TaskCancelParams {
    String taskId;

    public TaskCancelParams(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }
}
