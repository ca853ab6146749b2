/*
 * Contract for the videos screen, in three parts: the model runs the homepage, file-upload and
 * face-detect calls, the presenter forwards requests to it and receives each result, and the view
 * gets each result as an isOk flag, a message and a result object. The upload and face-detect
 * calls carry a TaskStartEvent so that the response can be matched to the task that triggered it.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.videos;

import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.bean.VideosHomepageResult;
import com.camera.ai.cute.cooraft.eventmsg.TaskStartEvent;
import com.camera.ai.cute.cooraft.ui.base.BaseInterface;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface VideosContract {
    interface View extends BaseInterface {
        void handlerResultVideosHomepage(boolean isOk, String msg, VideosHomepageResult result);
        /**
         * The same TaskStartEvent passed to the upload request is handed back here with the upload
         * result.
         */
        void handlerResultUploadFile(boolean isOk, String msg, UploadFileResult result, TaskStartEvent event);
        void handlerResultFaceDetect(boolean isOk, String msg, FaceDetectResult result, TaskStartEvent event);

    }

    interface Model {
        void excuteVideosHomepage();

        /**
         * The image goes as a multipart form part and the user id as a separate request body.
         */
        void excuteUploadFile(MultipartBody.Part imgfile, RequestBody user_id, TaskStartEvent event);

        void excuteFaceDetect(String userId,TaskStartEvent event);
    }

    interface Persenter extends BaseInterface {
        void requestVideosHomepage();

        void requestUploadFile(MultipartBody.Part imgfile, RequestBody user_id, TaskStartEvent event);

        void responseResultVideosHomepage(boolean isOk, String msg, VideosHomepageResult result);
        void responseResultUploadFile(boolean isOk, String msg, UploadFileResult result,TaskStartEvent event);

        void requestFaceDetect(String userId,TaskStartEvent event);

        void responseResultFaceDetect(boolean isOk, String msg, FaceDetectResult result,TaskStartEvent event);

    }
}
