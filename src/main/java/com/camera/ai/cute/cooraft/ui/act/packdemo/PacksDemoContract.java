/*
 * Declares the two-step chain of the pack demo screen: upload a photo, then run face detection on
 * the returned file path. The model starts each request, the presenter relays requests and
 * responses, and the view handles both results. The face detection callbacks carry the file url so
 * the view can pass it on.
 */
package com.camera.ai.cute.cooraft.ui.act.packdemo;

import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.ui.base.BaseInterface;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface PacksDemoContract {

    interface Model {

        void excuteUploadFile(MultipartBody.Part fileBody, RequestBody fileName);

        void excuteFaceDetect(String file_url);

    }


    interface View extends BaseInterface {

        void handlerResultUploadFile(boolean isSuccess, String msg, UploadFileResult result);

        void handlerResultFaceDetect(boolean isSuccess, String msg, String fileUrl, FaceDetectResult result);
    }

    interface Persenter extends BaseInterface {

        void requestUploadFile(MultipartBody.Part body, RequestBody description);

        void responseResultUploadFile(boolean isSuccess, String msg, UploadFileResult result);

        void requestFaceDetect(String fileUrl);

        void responseResultFaceDetect(boolean isSuccess, String msg, String fileUrl, FaceDetectResult result);
    }

}
