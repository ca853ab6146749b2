/*
 * Names a task to delete together with a delete type, which starts at 0 unless setDelete_type
 * changes it; the constructor takes only the task id.
 */
package com.camera.ai.cute.cooraft.params;

public class TaskDeleteParams {
    String task_id;
    int delete_type = 0;

    public TaskDeleteParams(String task_id) {
        this.task_id = task_id;
    }

    public int getDelete_type() {
        return delete_type;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setDelete_type(int delete_type) {
        this.delete_type = delete_type;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
