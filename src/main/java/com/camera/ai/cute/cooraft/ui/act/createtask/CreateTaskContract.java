package com.camera.ai.cute.cooraft.ui.act.createtask;

import com.camera.ai.cute.cooraft.bean.CategoriesResult;
import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.MotionStylesRestult;
import com.camera.ai.cute.cooraft.bean.StylesResult;
import com.camera.ai.cute.cooraft.bean.TaskResult;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.eventmsg.TaskStartEvent;
import com.camera.ai.cute.cooraft.ui.base.BaseInterface;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * MVP contract. The Model has excute* calls, the Persenter has request* calls paired with
 * responseResult* callbacks, and the View has handlerResult* callbacks. Each result comes with a
 * success flag and a message.
 */
public interface CreateTaskContract {
    /**
     * Each excute* method mirrors a Persenter request* method one for one, with the same
     * parameters in the same order.
     */
    interface Model {
        /**
         * 创建Motion任务
         * @param params
         */
        void excuteMotion( TaskStartEvent params );

        /**
         * 人脸检测
         * @param params  TaskStartEvent
         * @param url     String
         */
        void excuteFaceDetect(String url,TaskStartEvent params );

        /**
         * 创建图片转图片任务
         * @param params
         */
        void excuteImg2img( TaskStartEvent params );

        /**
         * 风格列表
         * @param skip
         * @param pageIndex
         */
        void excuteStylesList(int skip, int pageIndex);

        /**
         * 风格分类列表
         * @param skip
         * @param pageIndex
         */
        void excuteCategories(int skip, int pageIndex);

        /**
         * Motion风格列表
         * @param skip
         * @param pageIndex
         */
        void excutMotionStyles(int skip, int pageIndex);

        /**
         * 删除任务
         * @param taskId String
         */
        void excuteTaskDelete(String taskId);

        /**
         * 创建Coomoji任务
         * @param params TaskStartEvent
         */
        void excuteCoomoji( TaskStartEvent params );

        /**
         * 上传文件
         * @param file
         */
        void excuteUploadFile( MultipartBody.Part file, RequestBody type );
    }

    /**
     * Every request* method has a matching responseResult* callback directly after it.
     */
    interface Persenter extends BaseInterface {
        /**
         * 创建Motion任务
         * @param params
         */
        void requestMotion( TaskStartEvent params );
        /**
         * The originating TaskStartEvent is passed back with the result. The same holds for the
         * face detect, img2img and Coomoji responses.
         */
        void responseResultMotion ( boolean success, String msg, TaskResult result, TaskStartEvent request );

        /**
         * 人脸检测
         * @param params
         */
        void requestFaceDetect(String url, TaskStartEvent params );
        void responseResultFaceDetect ( boolean success, String msg, FaceDetectResult result, TaskStartEvent request );

        /**
         * 创建图片转图片任务
         * @param params
         */
        void requestImg2img(TaskStartEvent params );
        void responseResultImg2img ( boolean success, String msg, TaskResult result, TaskStartEvent request );

        /**
         * 风格列表
         * @param skip
         * @param pageIndex
         */
        void requestStylesList(int skip, int pageIndex);
        /**
         * List responses do not pass back skip or pageIndex, so the page they belong to is not
         * carried in the callback.
         */
        void responseResultStylesList ( boolean success, String msg, StylesResult result );

        /**
         * 风格分类列表
         * @param skip
         * @param pageIndex
         */
        void requestCategories(int skip, int pageIndex);
        void responseResultCategories ( boolean success, String msg, CategoriesResult result );

        /**
         * Motion风格列表
         * @param skip
         * @param pageIndex
         */
        void requestMotionStyles(int skip, int pageIndex);
        void responseResultMotionStyles ( boolean success, String msg, MotionStylesRestult result );

        /**
         * 删除任务
         * @param taskId String
         */
        void requestTaskDelete(String taskId);
        /**
         * The taskID given to requestTaskDelete comes back alongside the result.
         */
        void responseResultTaskDelete ( boolean success, String msg,  String taskID, BaseResult result );

        /**
         * 创建Coomoji任务
         * @param params TaskStartEvent
         */
        void requestCoomoji(TaskStartEvent params );
        void responseResultCoomoji( boolean success, String msg,  TaskResult result, TaskStartEvent request );

        /**
         * 上传文件
         * @param file
         */
        void requestUploadFile( MultipartBody.Part file, RequestBody type );
        /**
         * The upload response does not pass back the file part or the type.
         */
        void responseResultUploadFile ( boolean success, String msg, UploadFileResult result );
    }
    /**
     * Each handlerResult* callback matches a Persenter responseResult* callback in its parameters,
     * including the echoed event or task id.
     */
    interface View extends BaseInterface {
        /**
         * 创建Motion任务
         * @param success boolean
         * @param msg String
         * @param result TaskResult
         */
        void handlerResultMotion ( boolean success, String msg, TaskResult result, TaskStartEvent event );

        /**
         * 人脸检测
         * @param success boolean
         * @param msg String
         * @param result FaceDetectResult
         */
        void handlerResultFaceDetect ( boolean success, String msg, FaceDetectResult result, TaskStartEvent event );

        /**
         * 创建图片转图片任务
         * @param success boolean
         * @param msg String
         * @param result TaskResult
         */
        void handlerResultImg2img ( boolean success, String msg, TaskResult result, TaskStartEvent event );

        /**
         * 风格列表
         * @param succes boolean
         * @param msg String
         * @param result StylesResult
         */
        void handlerResultStylesList ( boolean succes, String msg, StylesResult result );

        /**
         * 风格分类列表
         * @param succes boolean
         * @param msg String
         * @param result CategoriesResult
         */
        void handlerResultCategories ( boolean succes, String msg, CategoriesResult result );

        /**
         * Motion风格列表
         * @param succes boolean
         * @param msg String
         * @param result MotionStylesRestult
         */
        void handlerResultMotionStyles ( boolean succes, String msg, MotionStylesRestult result );

        /**
         * 删除任务
         * @param succes boolean
         * @param msg String
         * @param taskId String
         */
        void handlerResultTaskDelete ( boolean succes, String msg, String taskId, BaseResult result );

        /**
         * 创建Coomoji任务
         * @param succes boolean
         * @param msg String
         * @param result TaskResult
         */
        void handlerResultCoomoji ( boolean succes, String msg, TaskResult result, TaskStartEvent event );

        /**
         * 上传文件
         * @param succes boolean
         * @param msg String
         * @param result UploadFileResult
         */
        void handlerResultUploadFile ( boolean succes, String msg, UploadFileResult result );
    }
}
