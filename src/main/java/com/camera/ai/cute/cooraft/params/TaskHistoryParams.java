/*
 * Holds query settings for a task history request: task type, last id, page size and gen type.
 * There is no constructor, so the field initializers apply until setters change them.
 */
package com.camera.ai.cute.cooraft.params;

public class TaskHistoryParams {
    /**
     * Defaults are task_type 0, last_id empty and page_size 200. gen_type has no initializer, so
     * it stays null until it is set.
     */
    Integer task_type = 0;
    String last_id = "";
    Integer page_size = 200;
    Integer gen_type;

    public Integer getGen_type() {
        return gen_type;
    }

    public String getLast_id() {
        return last_id;
    }

    public Integer getPage_size() {
        return page_size;
    }

    public Integer getTask_type() {
        return task_type;
    }

    public void setGen_type(Integer gen_type) {
        this.gen_type = gen_type;
    }

    public void setLast_id(String last_id) {
        this.last_id = last_id;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }

    public void setTask_type(Integer task_type) {
        this.task_type = task_type;
    }
}
