/*
 * Holds the task id that the server returns when a pack task is created.
 */
package com.camera.ai.cute.cooraft.ui.act.packcreation;

public class PcakCreationResult {

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    String task_id;
}
