/*
 * Snapshot of a task's state taken from a TaskProgressResult: output image and video lists,
 * progress, rank, step, task and style identifiers, origin image, wait seconds, task type and
 * status. All fields are filled once in the constructor and change afterwards only through
 * setters. Its fields are ints, Strings and ArrayLists of String, which are all serializable, so
 * any new field must be serializable too for Java serialization of this class to keep working.
 */
package com.camera.ai.cute.cooraft.eventmsg;

import com.camera.ai.cute.cooraft.bean.TaskProgressResult;

import java.io.Serializable;
import java.util.ArrayList;

// 任务轮询的返回类
public class TaskSuccessResult implements Serializable {
    //地址
    ArrayList<String>   img_output;


    /**
     * Video outputs, taken from the source in the same way as img_output.
     */
    ArrayList<String>   vid_output;

    //进度
    int progress ;

    int rank;
    //步骤
    String step;
    //任务id
    String task_id;
    //风格编码
    String style_code;
    //风格名称
    String style_name;
    //图片源
    String origin_image;
    //等待时间
    int wait_seconds;
    //任务类型
    int task_type;

    /**
     * Numeric status copied from the source; this class defines no named values for it.
     */
    int status;

    /**
     * Omits style_name and task_type; lists print through ArrayList.toString, e.g.
     * img_output=[a.jpg, b.jpg], and a null list prints as null.
     */
    @Override
    public String toString() {
        return "TaskSuccessResult{" +
                "img_output=" + img_output +
                ", vid_output=" + vid_output +
                ", progress=" + progress +
                ", rank=" + rank +
                ", step='" + step + '\'' +
                ", task_id='" + task_id + '\'' +
                ", style_code='" + style_code + '\'' +
                ", origin_image='" + origin_image + '\'' +
                ", wait_seconds=" + wait_seconds +
                ", status=" + status +
                '}';
    }

    /**
     * Reads every field from the argument through its getters, so a null argument throws
     * NullPointerException at the first call; the lists are stored as the getters return them,
     * with no copy made here.
     */
    public TaskSuccessResult(TaskProgressResult taskProgressResult) {
    this.style_code  = taskProgressResult.getStyle_code();
    this.img_output   =  taskProgressResult.getImg_output();
    this.vid_output = taskProgressResult.getVid_output();
    this.progress     = taskProgressResult.getProgress();
    this.rank     = taskProgressResult.getRank();
    this.step        = taskProgressResult.getStep();
    this.task_id        = taskProgressResult.getTask_id();
    this.origin_image     = taskProgressResult.getOrigin_image();
    this.wait_seconds     = taskProgressResult.getWait_seconds();
    this.status    = taskProgressResult.getStatus();
    this.style_name     = taskProgressResult.getStyle_name();
    this.task_type     = taskProgressResult.getTask_type();

    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this object.
     */
    public ArrayList<String> getImg_output() {
        return img_output;
    }

    // 原图像
    public String getOrigin_image() {
        return origin_image;
    }

    public int getProgress() {
        return progress;
    }

    public int getRank() {
        return rank;
    }

    public int getStatus() {
        return status;
    }

    public String getStep() {
        return step;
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

    public int getTask_type() {
        return task_type;
    }

    public ArrayList<String> getVid_output() {
        return vid_output;
    }

    public int getWait_seconds() {
        return wait_seconds;
    }

    public void setImg_output(ArrayList<String> img_output) {
        this.img_output = img_output;
    }

    public void setOrigin_image(String origin_image) {
        this.origin_image = origin_image;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStep(String step) {
        this.step = step;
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

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public void setVid_output(ArrayList<String> vid_output) {
        this.vid_output = vid_output;
    }

    public void setWait_seconds(int wait_seconds) {
        this.wait_seconds = wait_seconds;
    }
}
