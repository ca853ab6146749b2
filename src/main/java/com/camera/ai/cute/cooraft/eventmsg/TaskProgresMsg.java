/*
 * Carries one task progress report: task id, status code, progress, error message and file path.
 * The two constructors cover reports without and with an error.
 */
package com.camera.ai.cute.cooraft.eventmsg;

import java.io.Serializable;

public class TaskProgresMsg implements Serializable {
    String path;   // 文件路径
    int status;  // 任务状态
    int progress; //任务进度
    String task_id; //任务id
    String error; //错误信息

    /**
     * error stays null with this constructor.
     */
    public TaskProgresMsg(String task_id,int status,int progress ,String path){
        this.task_id  =task_id;
        this.status = status;
        this.progress = progress;
        this.path = path;
    }


    /**
     * Argument order differs from the other constructor: the two ints come first, then task_id,
     * error and path, all Strings, so the compiler cannot catch two of them being swapped.
     */
    public TaskProgresMsg(int status,int progress ,String task_id ,String error,String path){
        this.path  = path;
        this.status  = status;
        this.progress  = progress;
        this.task_id  = task_id;
        this.error  = error;
    }

    /**
     * path is not printed and a null error shows as 'null', e.g. TaskProgresMsg{, status=1,
     * progress=50, task_id='t1', error='null'}.
     */
    public  String toString(){
        return "TaskProgresMsg{"+", status="+status+", progress="+progress+", task_id='"+task_id+'\''+", error='"+error+'\''+'}';
    }


    public String getError() {
        return error;
    }

    public String getPath() {
        return path;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
