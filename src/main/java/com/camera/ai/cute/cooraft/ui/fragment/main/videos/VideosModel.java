/*
 * Runs the three network requests of the videos screen (homepage data, file upload and face
 * detection) and turns each reply into a call on the presenter's contract. Each request builds an
 * RxJava Subscriber, subscribes it to the matching netModel call, then adds it to
 * compositeSubscription. Replies are sorted by server code: 200 delivers data, 100003 calls
 * goLogin, and any other code reports failure with the server message. A thrown error reports
 * failure as well. The TaskStartEvent given to upload and face detection is handed back unchanged
 * with their results, so the caller can tell which task a reply belongs to.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.videos;

import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.bean.VideosHomepageResult;
import com.camera.ai.cute.cooraft.eventmsg.TaskStartEvent;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentModel;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;
import com.camera.ai.cute.cooraft.utils.Logger;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

public class VideosModel extends BaseFragmentModel<VideosPresenter, VideosContract.Model> {
    public VideosModel(VideosPresenter p) {
        super(p);
    }

    @Override
    public VideosContract.Model getContract() {
        // Each call returns a new object. Its methods share only the outer p, netModel and
        // compositeSubscription.
        return new VideosContract.Model() {
            @Override
            public void excuteVideosHomepage() {
                // Server codes: 200 delivers the data, 100003 asks for login, 900000 asks for an
                // app update with the server message. Any other code reports failure with that
                // message. Login and update replace the result callback, so the view then gets no
                // videos homepage result.
                Subscriber<BaseResult<VideosHomepageResult>> subscriber=new Subscriber<BaseResult<VideosHomepageResult>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.d("ERROR_LOG", "----" + e);
                        // With no presenter the error is logged and dropped. A failure here
                        // carries an empty message and null data, unlike the other two requests.
                        if (p == null) {
                            return;
                        }
                        p.getContract().responseResultVideosHomepage(false,"",null);
                    }
                    @Override
                    public void onNext(BaseResult<VideosHomepageResult> t) {
                        if (p == null) {
                            return;
                        }
                        // The reply is only sorted by code. t itself is assumed non-null, so a
                        // null reply would throw here.
                        if(t.getCode()== 200){
                            if (p == null) {
                                return;
                            }
                            p.getContract().responseResultVideosHomepage(true,"",t.getData());
                        }else if(t.getCode()==100003){
                            p.getContract().goLogin();
                        }else if(t.getCode()==900000){
                            p.getContract().updateApp(t.getMsg());
                        }else{
                            p.getContract().responseResultVideosHomepage(false,t.getMsg(),null);
                        }
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                netModel.excuteVideosHomepage().subscribe(subscriber);
                // The subscriber joins compositeSubscription only after subscribe, so the request
                // is already running when it is added.
                compositeSubscription.add(subscriber);
            }
            @Override
            public void excuteUploadFile(MultipartBody.Part fileMp, RequestBody file, TaskStartEvent taskStartEvent) {
                Subscriber<BaseResult<UploadFileResult>> subscriber=new Subscriber<BaseResult<UploadFileResult>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.d("ERROR_LOG", "----" + e);
                        if (p == null) {
                            return;
                        }
                        // A thrown error reports ConfigCon.NetERROR as the message, not an empty
                        // string as the homepage request does.
                        p.getContract().responseResultUploadFile(false, ConfigCon.NetERROR,null,taskStartEvent);
                    }
                    @Override
                    public void onNext(BaseResult<UploadFileResult> t) {
                        if (p == null) {
                            return;
                        }
                        if(t.getCode()== 200){
                            p.getContract().responseResultUploadFile(true,"",t.getData(),taskStartEvent);
                        }else if(t.getCode()==100003){
                            p.getContract().goLogin();
                        }else if(t.getCode()==900000){
                            p.getContract().updateApp(t.getMsg());
                        }else{
                            p.getContract().responseResultUploadFile(false,t.getMsg(),null,taskStartEvent);
                        }
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                netModel.uploadFile(fileMp, file).subscribe(subscriber);
                compositeSubscription.add(subscriber);
            }
            @Override
            public void excuteFaceDetect(String path,TaskStartEvent taskStartEvent) {
                Subscriber<BaseResult<FaceDetectResult>> subscriber=new Subscriber<BaseResult<FaceDetectResult>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.d("ERROR_LOG", "----" + e);
                        if (p == null) {
                            return;
                        }
                        p.getContract().responseResultFaceDetect(false, ConfigCon.NetERROR,null,taskStartEvent);
                    }
                    @Override
                    public void onNext(BaseResult<FaceDetectResult> t) {
                        if (p == null) {
                            return;
                        }
                        if(t.getCode()== 200){
                            // The payload is logged only on success, just before it is handed on.
                            Logger.d("NET_LOG", "----" + t.getCode() + "  data:" + t.getData());
                            p.getContract().responseResultFaceDetect(true,"",t.getData(),taskStartEvent);
                        }else if(t.getCode()==100003){
                            p.getContract().goLogin();
                        }else{
                            p.getContract().responseResultFaceDetect(false,t.getMsg(),null,taskStartEvent);
                        }
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                netModel.excuteFaceDetect(path).subscribe(subscriber);
                compositeSubscription.add(subscriber);
            }
        };
    }
}
