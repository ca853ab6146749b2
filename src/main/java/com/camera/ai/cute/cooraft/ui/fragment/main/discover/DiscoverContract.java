/*
 * Sets out the request/response loop of the discover screen in three interfaces. A caller asks the
 * presenter through its request methods, and the presenter hands the call to the model's excute
 * methods. The model reports back through the presenter's response methods, whose arguments match
 * the view's handler methods one for one. Upload and face-detect calls carry a TaskStartEvent
 * through the whole round trip, so each result arrives with the event that started it.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.discover;

import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.HomepageResult;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.eventmsg.TaskStartEvent;
import com.camera.ai.cute.cooraft.ui.base.BaseInterface;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface DiscoverContract {
    interface Model{
        void excuteHomepage();
        /**
         * fileMp and file are both passed on unchanged to the network layer.
         */
        void excuteUploadFile(MultipartBody.Part fileMp, RequestBody file, TaskStartEvent taskStartEvent);
        void excuteFaceDetect(String path, TaskStartEvent taskStartEvent);
    }

    interface View extends BaseInterface{
        void handlerResultHomepage(boolean isSuccess,String msg,HomepageResult homepageResult);
        void handlerResultUploadFile(boolean isSuccess,String msg,UploadFileResult uploadFileResult,TaskStartEvent taskStartEvent);
        void handlerResultFaceDetect(boolean isSuccess,String msg,FaceDetectResult faceDetectResult,TaskStartEvent taskStartEvent);
    }

    interface Persenter extends BaseInterface{
        void requestHomepage();
        void responseResultHomepage(boolean isSuccess,String msg,HomepageResult homepageResult);
        void requestUploadFile(MultipartBody.Part fileMp, RequestBody file,TaskStartEvent taskStartEvent);
        void responseResultUploadFile(boolean isSuccess,String msg,UploadFileResult uploadFileResult,TaskStartEvent taskStartEvent);
        void requestFaceDetect(String path,TaskStartEvent taskStartEvent);
        void responseResultFaceDetect(boolean isSuccess, String msg, FaceDetectResult faceDetectResult, TaskStartEvent taskStartEvent);
    }
}
