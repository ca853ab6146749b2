/*
 * One page of task history: a list of TaskHistoryInfo plus last_id, either of which stays null if
 * the JSON lacks it.
 */
package com.camera.ai.cute.cooraft.eventmsg;

import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskHistoryResult implements Serializable {
    String last_id;
    List<TaskHistoryInfo> list;

    /**
     * Jackson builds instances through this no-argument constructor and then the setters, and
     * skips JSON properties with no matching field.
     */
    public TaskHistoryResult() {
    }

    public String getLast_id() {
        return last_id;
    }

    public List<TaskHistoryInfo> getList() {
        return list;
    }

    public void setLast_id(String last_id) {
        this.last_id = last_id;
    }

    public void setList(List<TaskHistoryInfo> list) {
        this.list = list;
    }
}
