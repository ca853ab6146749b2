/*
 * Relays the pack demo screen's face-detect and file-upload requests down to the matching excute
 * methods, and relays their results, update prompts and login prompts up to the view's handler
 * methods. Each getContract call builds a new anonymous contract that keeps no state of its own.
 * getModel likewise creates a new PacksDemoModel bound to this presenter on every call.
 */
package com.camera.ai.cute.cooraft.ui.act.packdemo;

import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PacksDemoPresenter extends BasePresenter<PacksDemoModel, PacksDemoActivity, PacksDemoContract.Persenter> {
    @Override
    public PacksDemoContract.Persenter getContract() {
        return new PacksDemoContract.Persenter() {
            @Override
            public void requestFaceDetect(String picture) {
                m.getContract().excuteFaceDetect(picture);
            }

            @Override
            public void responseResultFaceDetect(boolean isSuccess, String detectCode, String uuid, FaceDetectResult result) {
                // The arguments reach the view exactly as received; nothing is checked or
                // converted at this layer.
                getView().getContract().handlerResultFaceDetect(isSuccess, detectCode, uuid, result);
            }

            @Override
            public void requestUploadFile(MultipartBody.Part part, RequestBody requestBody) {
                m.getContract().excuteUploadFile(part, requestBody);
            }

            @Override
            public void responseResultUploadFile(boolean isSuccess, String msg, UploadFileResult result) {
                getView().getContract().handlerResultUploadFile(isSuccess, msg, result);
            }

            @Override
            public void updateApp(String des) {
                getView().getContract().updateApp(des);
            }

            @Override
            public void goLogin() {
                getView().getContract().goLogin();
            }
        };
    }

    @Override
    public PacksDemoModel getModel() {
        // A new model is built per call, with this presenter passed in.
        return new PacksDemoModel(this);
    }
}
