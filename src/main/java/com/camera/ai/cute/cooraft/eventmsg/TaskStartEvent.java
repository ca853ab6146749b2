/*
 * Collects the inputs for starting one task: its TaskTypeEnum, a file URL, a native URL, style and
 * detection ids, style name and code, and a task id. Only the type is set by the constructor, and
 * every other field is filled through setters.
 */
package com.camera.ai.cute.cooraft.eventmsg;

import com.camera.ai.cute.cooraft.enums.TaskTypeEnum;

public class TaskStartEvent {

    String file_url;
    String coomoji_style_id;
    String motion_style_id;
    String style_name;
    String style_code;
    /**
     * Defaults to an empty string, unlike the other String fields, which stay null until set.
     */
    String task_id  = "";
    String detect_id;

    /**
     * Left out of toString, so it never shows in logged output.
     */
    String nativeUrl;

    TaskTypeEnum  typeEnum;

    /**
     * The type can still be replaced later through setTypeEnum.
     */
    public TaskStartEvent(TaskTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
    }

    public String getCoomoji_style_id() {
        return coomoji_style_id;
    }

    public String getDetect_id() {
        return detect_id;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getMotion_style_id() {
        return motion_style_id;
    }

    public String getNativeUrl() {
        return nativeUrl;
    }

    public String getStyle_code() {
        return style_code;
    }

    public String getStyle_name() {
        return style_name;
    }

    public String getTask_id() {
        return task_id;
    }

    public TaskTypeEnum getTypeEnum() {
        return typeEnum;
    }

    public void setCoomoji_style_id(String coomoji_style_id) {
        this.coomoji_style_id = coomoji_style_id;
    }

    public void setDetect_id(String detect_id) {
        this.detect_id = detect_id;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setMotion_style_id(String motion_style_id) {
        this.motion_style_id = motion_style_id;
    }

    public void setNativeUrl(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }

    public void setStyle_code(String style_code) {
        this.style_code = style_code;
    }

    public void setStyle_name(String style_name) {
        this.style_name = style_name;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTypeEnum(TaskTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
    }
    /**
     * Prints every field except nativeUrl, type first; unset fields print as null, e.g.
     * TaskStartEvent{typeEnum=TASK_STYLE, file_url='null', ..., task_id='', detect_id='null'}.
     */
    public String toString() {
        return  "TaskStartEvent{" +
                "typeEnum=" + typeEnum +
                ", file_url='" + file_url + '\'' +
                ", coomoji_style_id='" + coomoji_style_id + '\'' +
                ", motion_style_id='" + motion_style_id + '\'' +
                ", style_name='" + style_name + '\'' +
                ", style_code='" + style_code + '\'' +
                ", task_id='" + task_id + '\'' +
                ", detect_id='" + detect_id + '\'' +
                '}';
    }
}
