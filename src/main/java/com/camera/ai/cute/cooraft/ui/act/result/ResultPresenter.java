/*
 * Sits between ResultActivity and ResultModel. Request calls are forwarded unchanged to the
 * model's contract through m. Each model response is forwarded unchanged to the view's contract,
 * including goLogin and updateApp. It adds no logic of its own, so all status-code handling lives
 * in ResultModel.
 */
package com.camera.ai.cute.cooraft.ui.act.result;

import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.TaskResult;
import com.camera.ai.cute.cooraft.eventmsg.TaskStartEvent;
import com.camera.ai.cute.cooraft.ui.act.ResultActivity;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

public class ResultPresenter extends BasePresenter<ResultModel, ResultActivity, ResultContract.Persenter> {

    @Override
    public ResultModel getModel() {
        // Returns a new ResultModel bound to this presenter, which the model needs in order to
        // report responses back.
        return new ResultModel(this);
    }

    @Override
    public ResultContract.Persenter getContract() {
        // Builds a fresh stateless forwarding object on each call; every method relies on m and
        // getView() being non-null when it runs, and neither is checked here.
        return new ResultContract.Persenter() {
             @Override
            public void requestCoomoji(TaskStartEvent requestParams) {
                 m.getContract().excuteCoomoji(requestParams);
            }

            @Override
            public void requestFaceDetect(String fileUrl) {
                m.getContract().excuteFaceDetect(fileUrl);
            }

            @Override
            public void requestImg2img(TaskStartEvent requestParams) {
                m.getContract().excuteImg2img(requestParams);
            }

            @Override
            public void requestImgDelete(String taskId) {
                m.getContract().excuteImgDelete(taskId);
            }

            @Override
             public void requestMotion(TaskStartEvent requestParams) {
                 m.getContract().excuteMotion(requestParams);
             }

            @Override
            public void responseResultFaceDetect(boolean isSuccess, String msg, FaceDetectResult data) {
                // Response methods pass every argument through unchanged; the view decides what
                // the success flag, message and payload mean.
                getView().getContract().handlerResultFaceDetect(isSuccess,msg, data);
            }

            @Override
            public void responseResultCoomoji(boolean isSuccess, String msg, TaskResult data) {
                getView().getContract().handlerResultCoomoji(isSuccess,msg, data);
            }

            @Override
            public void responseResultImg2img(boolean isSuccess, String msg, TaskResult data) {
                getView().getContract().handlerResultImg2img(isSuccess,msg, data);
            }

            @Override
            public void responseResultImgDelete(boolean isSuccess, String msg, String taskId, BaseResult data) {
                getView().getContract().handlerResultImgDelete(isSuccess,msg, taskId,data);
            }

             @Override
            public void responseResultMotion(boolean isSuccess, String msg, TaskResult data) {
                getView().getContract().handlerResultMotion(isSuccess,msg, data);
             }

             // goLogin and updateApp come from BaseInterface and are forwarded so that status
             // codes detected in the model reach the activity.
             @Override
             public void goLogin() {
                 getView().getContract().goLogin();
             }

             @Override
             public void updateApp(String msg) {
                 getView().getContract().updateApp(msg);
             }
         };
    }
}
