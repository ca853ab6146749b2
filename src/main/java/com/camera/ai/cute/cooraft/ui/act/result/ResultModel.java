/*
 * Runs the result screen's five network calls and turns each response into a callback on p's
 * contract. Each excute method builds an RxJava Subscriber, subscribes it to the matching netModel
 * observable and adds it to compositeSubscription. The subscribers share one status rule: code 200
 * reports success with the payload, 100003 calls goLogin instead of a result callback, and any
 * other code reports failure with the server message. For delete and motion only, 900000 calls
 * updateApp with the server message. Observable errors report failure, and nothing is reported
 * while p is null.
 */
package com.camera.ai.cute.cooraft.ui.act.result;

import com.bumptech.glide.e_2;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.TaskResult;
import com.camera.ai.cute.cooraft.eventmsg.TaskStartEvent;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;
import com.camera.ai.cute.cooraft.utils.Logger;

import rx.Subscriber;

/**
 * Takes the presenter as its owner; the inherited p, netModel and compositeSubscription are used
 * by every request below.
 */
public class ResultModel extends BaseModel<ResultPresenter, ResultContract.Model> {
    public ResultModel(ResultPresenter presenter) {
        super(presenter);
    }

    @Override
    public ResultContract.Model getContract() {
        // A new anonymous contract is built on each call; it holds no state of its own, so
        // separate instances behave the same.
        return new ResultContract.Model() {
            @Override
            public void excuteCoomoji(TaskStartEvent requestParams) {
                // Handles the Coomoji task response; a TaskResult payload is forwarded only on
                // code 200.
                Subscriber<BaseResult<TaskResult>> requestSubscriber = new Subscriber<BaseResult<TaskResult>>() {


                    // Left empty: every outcome is already reported from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        // When p is null the outcome is dropped instead of throwing a
                        // NullPointerException.
                        if (p == null) {
                            return;
                        }
                        // Any error signalled by the observable reports failure with the shared
                        // ConfigCon.NetERROR text and a null payload.
                        p.getContract().responseResultCoomoji(false, ConfigCon.NetERROR, null);
                    }

                    @Override
                    public void onNext(BaseResult<TaskResult> baseResultBaseResult) {
                        if (p == null) {
                            return;
                        }
                        // Example: code 200 yields responseResultCoomoji(true, "", data). Code
                        // 100003 calls only goLogin, so the view's Coomoji handler is never
                        // invoked. Code 500 with msg "busy" yields responseResultCoomoji(false,
                        // "busy", null).
                        if (baseResultBaseResult.getCode() == 200) {
                            Logger.d("NET_LOG", "----" + baseResultBaseResult.getCode() + "  data:" + String.valueOf(baseResultBaseResult.getData()));
                            p.getContract().responseResultCoomoji(true, "", baseResultBaseResult.getData());
                        }else if (baseResultBaseResult.getCode() == 100003){
                            p.getContract().goLogin();
                        } else {
                            p.getContract().responseResultCoomoji(false, baseResultBaseResult.getMsg(), null);
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                // The request takes the file URL, Coomoji style id and detect id from the event.
                // The subscriber is added to compositeSubscription so it can be unsubscribed
                // together with the model's other requests.
                netModel.excuteCoomoji(requestParams.getFile_url(),requestParams.getCoomoji_style_id(),requestParams.getDetect_id()) .subscribe(requestSubscriber);
                compositeSubscription.add(requestSubscriber);
            }

            @Override
            public void excuteFaceDetect(String fileUrl) {
                Subscriber<BaseResult<FaceDetectResult>> requestSubscriber = new Subscriber<BaseResult<FaceDetectResult>>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (p == null) {
                            return;
                        }
                        // Unlike the other error handlers, this one logs nothing before reporting
                        // failure.
                        p.getContract().responseResultFaceDetect(false, ConfigCon.NetERROR, null);
                    }

                    @Override
                    public void onNext(BaseResult<FaceDetectResult> baseResultBaseResult) {
                        if (p == null) {
                            return;
                        }
                        // Face detection has no 900000 branch, so that code falls through to the
                        // failure case with the server message.
                        if (baseResultBaseResult.getCode() == 200) {
                            p.getContract().responseResultFaceDetect(true, "", baseResultBaseResult.getData());
                        }else if (baseResultBaseResult.getCode() == 100003){
                            p.getContract().goLogin();
                        } else {
                            p.getContract().responseResultFaceDetect(false, baseResultBaseResult.getMsg(), null);
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                // Only the file URL is needed here; no TaskStartEvent is involved.
                netModel.excuteFaceDetect(fileUrl) .subscribe(requestSubscriber);
                compositeSubscription.add(requestSubscriber);
            }

            @Override
            public void excuteImg2img(TaskStartEvent requestParams) {
                Subscriber<BaseResult<TaskResult>> requestSubscriber = new Subscriber<BaseResult<TaskResult>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null) {
                            return;
                        }
                        p.getContract().responseResultImg2img(false, ConfigCon.NetERROR, null);
                    }

                    @Override
                    public void onNext(BaseResult<TaskResult> baseResultBaseResult) {
                        if (p == null) {
                            return;
                        }
                        // Mirrors Coomoji: success logs and forwards the TaskResult, 100003 goes
                        // to goLogin, and anything else fails with the server message.
                        if (baseResultBaseResult.getCode() == 200) {
                            Logger.d("NET_LOG", "----" + baseResultBaseResult.getCode() + "  data:" + String.valueOf(baseResultBaseResult.getData()));
                            p.getContract().responseResultImg2img(true, "", baseResultBaseResult.getData());
                        }else if (baseResultBaseResult.getCode() == 100003){
                            p.getContract().goLogin();
                        } else {
                            p.getContract().responseResultImg2img(false, baseResultBaseResult.getMsg(), null);
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                // Argument order differs from Coomoji: the style code comes first, then the file
                // URL and detect id.
                netModel.excuteImg2img(requestParams.getStyle_code(),requestParams.getFile_url(),requestParams.getDetect_id()).subscribe(requestSubscriber);
                compositeSubscription.add(requestSubscriber);
            }

            @Override
            public void excuteImgDelete(final String taskId) {
                Subscriber<BaseResult> requestSubscriber = new Subscriber<BaseResult>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null) {
                            return;
                        }
                        // A delete error reports an empty message rather than ConfigCon.NetERROR,
                        // together with the task id and a null result.
                        p.getContract().responseResultImgDelete(false, "", taskId, null);
                    }

                    @Override
                    public void onNext(BaseResult baseResultBaseResult) {
                        if (p == null) {
                            return;
                        }
                        if (baseResultBaseResult.getCode() == 200) {
                            if (p == null) {
                                return;
                            }
                            p.getContract().responseResultImgDelete(true, "", taskId, baseResultBaseResult);
                        } else if (baseResultBaseResult.getCode() == 100003) {
                            p.getContract().goLogin();
                        }else if(baseResultBaseResult.getCode() == 900000) {
                            p.getContract().updateApp(baseResultBaseResult.getMsg());
                        } else {
                            // On other failures the whole BaseResult is passed along, whereas the
                            // other requests pass null.
                            p.getContract().responseResultImgDelete(false, baseResultBaseResult.getMsg(), taskId, baseResultBaseResult);
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                netModel.excuteImgDelete(taskId).subscribe(requestSubscriber);
                compositeSubscription.add(requestSubscriber);
            }

            @Override
            public void excuteMotion(TaskStartEvent requestParams) {
                Subscriber<BaseResult<TaskResult>> requestSubscriber = new Subscriber<BaseResult<TaskResult>>() {


                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null) {
                            return;
                        }
                        p.getContract().responseResultMotion(false, ConfigCon.NetERROR, null);
                    }

                    @Override
                    public void onNext(BaseResult<TaskResult> baseResultBaseResult) {
                        if (p == null) {
                            return;
                        }
                        // Motion shares the delete request's status handling, including the 900000
                        // updateApp branch, and logs the payload on success.
                        if (baseResultBaseResult.getCode() == 200) {
                            Logger.d("NET_LOG", "----" + baseResultBaseResult.getCode() + "  data:" + String.valueOf(baseResultBaseResult.getData()));
                            p.getContract().responseResultMotion(true, "", baseResultBaseResult.getData());
                        }else if (baseResultBaseResult.getCode() == 100003){
                            p.getContract().goLogin();
                        }else if(baseResultBaseResult.getCode() == 900000) {
                            p.getContract().updateApp(baseResultBaseResult.getMsg());
                        }  else {
                            p.getContract().responseResultMotion(false, baseResultBaseResult.getMsg(), null);
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                // The motion style id is converted with String.valueOf before being sent, while
                // the file URL and detect id pass through unchanged.
                netModel.excuteMotion(requestParams.getFile_url(),String.valueOf(requestParams.getMotion_style_id()),requestParams.getDetect_id()) .subscribe(requestSubscriber);
                compositeSubscription.add(requestSubscriber);
            }
        };
    }
}
