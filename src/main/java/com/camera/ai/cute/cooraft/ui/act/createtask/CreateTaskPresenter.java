/*
 * Relays the create-task screen's calls in both directions. Each request method forwards its
 * arguments unchanged to m's contract, and each response, goLogin and updateApp callback is
 * forwarded unchanged to the view's contract. The presenter holds no state of its own and makes no
 * decisions: success flags, messages, results and events pass straight through.
 */
package com.camera.ai.cute.cooraft.ui.act.createtask;

import com.camera.ai.cute.cooraft.bean.CategoriesResult;
import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.MotionStylesRestult;
import com.camera.ai.cute.cooraft.bean.StylesResult;
import com.camera.ai.cute.cooraft.bean.TaskResult;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.eventmsg.TaskStartEvent;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The generic parameters bind the model, the activity view and the Persenter contract together
 * through BasePresenter.
 */
public class CreateTaskPresenter extends BasePresenter<CreateTaskModel, CreateTaskActivity, CreateTaskContract.Persenter> {
    @Override
    public CreateTaskModel getModel() {
        // Each call builds a new CreateTaskModel bound to this presenter, so repeated calls do not
        // return a shared instance.
        return new CreateTaskModel(this);
    }

    @Override
    public CreateTaskContract.Persenter getContract() {
        // A new stateless contract object is returned on every call, and each method in it only
        // delegates.
        return new CreateTaskContract.Persenter() {


            @Override
            public void goLogin() {
                // No result handler is called alongside this; the view's goLogin is the only
                // effect.
                getView().getContract().goLogin();
            }

            @Override
            public void responseResultUploadFile(boolean isSuccess, String msg, UploadFileResult results) {
                getView().getContract().handlerResultUploadFile(isSuccess, msg, results);
            }

            @Override
            public void requestUploadFile(MultipartBody.Part file, RequestBody metadata) {
                m.getContract().excuteUploadFile(file, metadata);
            }

            @Override
            public void updateApp(String url) {
                // The string is forwarded to the view untouched, whatever it holds, despite the
                // parameter name.
                getView().getContract().updateApp(url);
            }

            @Override
            public void requestTaskDelete(String taskId) {
                m.getContract().excuteTaskDelete(taskId);
            }

            @Override
            public void responseResultTaskDelete(boolean isSuccess, String msg, String id, BaseResult results) {
                // results is forwarded even when isSuccess is false, so the view may receive a
                // non-null object on failure.
                getView().getContract().handlerResultTaskDelete(isSuccess, msg, id, results);

            }

            @Override
            public void responseResultFaceDetect(boolean isSuccess, String msg, FaceDetectResult result, TaskStartEvent event) {
                getView().getContract().handlerResultFaceDetect(isSuccess, msg, result, event);
            }

            @Override
            public void requestFaceDetect(String fileKey, TaskStartEvent event) {
                // The parameter is named fileKey here but imgPath on the model side; the same
                // string is passed through.
                m.getContract().excuteFaceDetect(fileKey, event);
            }

            @Override
            public void responseResultCategories(boolean isSuccess, String msg, CategoriesResult result) {
                getView().getContract().handlerResultCategories(isSuccess, msg, result);
            }

            @Override
            public void requestCategories(int currentPage, int pageSize) {
                m.getContract().excuteCategories(currentPage, pageSize);
            }

            @Override
            public void responseResultCoomoji(boolean isSuccess, String msg, TaskResult result, TaskStartEvent event) {
                getView().getContract().handlerResultCoomoji(isSuccess, msg, result, event);
            }

            @Override
            public void requestCoomoji(TaskStartEvent event) {
                // The whole event is forwarded, and the request fields are read from it on the
                // other side.
                m.getContract().excuteCoomoji(event);
            }

            @Override
            public void responseResultMotionStyles(boolean isSuccess, String msg, MotionStylesRestult result) {
                getView().getContract().handlerResultMotionStyles(isSuccess, msg, result);
            }

            @Override
            public void requestMotionStyles(int currentPage, int pageSize) {
                // Page arguments go through unchanged to excutMotionStyles.
                m.getContract().excutMotionStyles(currentPage, pageSize);
            }

            @Override
            public void responseResultMotion(boolean isSuccess, String msg, TaskResult result, TaskStartEvent event) {
                // The event given with the request comes back here unchanged, next to the result.
                getView().getContract().handlerResultMotion(isSuccess, msg, result, event);
            }

            @Override
            public void requestMotion(TaskStartEvent event) {
                m.getContract().excuteMotion(event);
            }

            @Override
            public void responseResultImg2img(boolean isSuccess, String msg, TaskResult result, TaskStartEvent event) {
                getView().getContract().handlerResultImg2img(isSuccess, msg, result, event);
            }

            @Override
            public void requestImg2img(TaskStartEvent event) {
                // Only the event is forwarded; the style code, file URL and detect id are taken
                // from it later.
                m.getContract().excuteImg2img(event);
            }

            @Override
            public void responseResultStylesList(boolean isSuccess, String msg, StylesResult result) {
                getView().getContract().handlerResultStylesList(isSuccess, msg, result);
            }

            @Override
            public void requestStylesList(int currentPage, int pageSize) {
                // currentPage and pageSize arrive as page and pageSize with no adjustment.
                m.getContract().excuteStylesList(currentPage, pageSize);
            }
        };
    }
}
