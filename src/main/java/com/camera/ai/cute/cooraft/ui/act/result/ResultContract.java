/*
 * Declares the three-way contract for the result screen. The view calls the presenter's request
 * methods, and the presenter hands each one to the model's matching excute method. The model
 * reports back through the presenter's responseResult methods, which pass the same values on to
 * the view's handlerResult methods. Every result callback carries a success flag, a message and a
 * payload. The delete callbacks also carry the task id, so the receiver can tell which deletion
 * finished.
 */
package com.camera.ai.cute.cooraft.ui.act.result;

import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.TaskResult;
import com.camera.ai.cute.cooraft.eventmsg.TaskStartEvent;
import com.camera.ai.cute.cooraft.ui.base.BaseInterface;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

public interface ResultContract {

    /**
     * Network side: each method starts one request and reports its outcome only through the
     * presenter's contract.
     */
    interface Model {
        void excuteCoomoji(TaskStartEvent requestParams);

        void excuteFaceDetect(String fileUrl);

        void excuteImg2img(TaskStartEvent requestParams);

        void excuteImgDelete(String taskId);

        void excuteMotion(TaskStartEvent requestParams);
    }

    interface Persenter extends BaseInterface {
        void requestCoomoji(TaskStartEvent requestParams);

        void requestFaceDetect(String fileUrl);

        void requestImg2img(TaskStartEvent requestParams);

        void requestImgDelete(String taskId);

        void requestMotion(TaskStartEvent requestParams);

        void responseResultCoomoji(boolean isSuccess, String msg, TaskResult data);

        void responseResultFaceDetect(boolean isSuccess, String msg, FaceDetectResult data);

        void responseResultImg2img(boolean isSuccess, String msg, TaskResult data);

        void responseResultImgDelete(boolean isSuccess, String msg, String taskId, BaseResult data);

        void responseResultMotion(boolean isSuccess, String msg, TaskResult data);
    }

     interface View extends BaseInterface {
        void handlerResultCoomoji(boolean isSuccess, String msg, TaskResult data);

        void handlerResultFaceDetect(boolean isSuccess, String msg, FaceDetectResult data);

        void handlerResultImg2img(boolean isSuccess, String msg, TaskResult data);

         void handlerResultImgDelete(boolean isSuccess, String msg, String taskId, BaseResult data);

         void handlerResultMotion(boolean isSuccess, String msg, TaskResult data);
    }
}
