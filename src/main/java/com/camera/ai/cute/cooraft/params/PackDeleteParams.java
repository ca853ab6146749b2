/*
 * Pairs a task id with an index to delete, and keeps the index as a string.
 */
package com.camera.ai.cute.cooraft.params;

public class PackDeleteParams {
    String task_id;
    String delete_index;

    public PackDeleteParams(String task_id, int delete_index) {
        this.task_id = task_id;
        // The int is stored as its decimal text, so 3 becomes "3" and -1 becomes "-1";
        // setDelete_index takes a string directly and skips this conversion.
        this.delete_index = String.valueOf(delete_index);
    }

    public String getDelete_index() {
        return delete_index;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setDelete_index(String delete_index) {
        this.delete_index = delete_index;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
