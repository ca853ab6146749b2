/*
 * Issues the create-task screen's network calls (file upload, task deletion, listing styles,
 * categories and motion styles, face detection, and three requests that return a TaskResult) and
 * sends each outcome back through p's contract. Each execute method builds its own RxJava
 * Subscriber, subscribes it to the matching netModel call and adds it to compositeSubscription.
 * Every subscriber maps the response code the same way: 200 passes the data on as success, 100003
 * calls goLogin, and any other code is a failure carrying the server message. Only upload, delete
 * and motion also send 900000 to updateApp. Every callback returns early when p is null.
 */
package com.camera.ai.cute.cooraft.ui.act.createtask;

import com.bumptech.glide.e_2;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.bean.CategoriesResult;
import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.MotionStylesRestult;
import com.camera.ai.cute.cooraft.bean.StylesResult;
import com.camera.ai.cute.cooraft.bean.TaskResult;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.eventmsg.TaskStartEvent;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;
import com.camera.ai.cute.cooraft.utils.Logger;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

/**
 * netModel, compositeSubscription and p are not declared in this class, so they come from
 * BaseModel; this class only supplies the contract implementation.
 */
public class CreateTaskModel extends BaseModel<CreateTaskPresenter, CreateTaskContract.Model> {


    public CreateTaskModel(CreateTaskPresenter presenter) {
        super(presenter);
    }

    @Override
    public CreateTaskContract.Model getContract() {
        // A fresh contract object is built on every call; it keeps no fields of its own, so
        // separate instances behave the same.
        return new CreateTaskContract.Model() {
            @Override
            public void excuteUploadFile(MultipartBody.Part file, RequestBody metadata) {
                // A new subscriber is made on each call, so its callbacks report only this
                // request's outcome, and several uploads can be in flight without sharing state.
                Subscriber subscriber = new Subscriber<BaseResult<UploadFileResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        // RxJava calls onStart before the source begins emitting; nothing beyond
                        // the base behaviour runs here.
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged before the null check, so it is recorded even when
                        // there is no p to notify.
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null)
                            return;
                        // Any thrown error, whatever its cause, is reported with the single
                        // message ConfigCon.NetERROR and a null result, so the receiver cannot
                        // tell causes apart.
                        p.getContract().responseResultUploadFile(false, ConfigCon.NetERROR, null);

                    }

                    @Override
                    public void onNext(BaseResult<UploadFileResult> results) {
                        // Returning here drops the response without a trace; nothing is kept for a
                        // later p.
                        if (p == null)
                            return;
                        // The code inside the body picks the branch. For example, code 100003
                        // calls goLogin and never reaches responseResultUploadFile, so the upload
                        // handler gets no result on that path.
                        if (results.getCode() == 200) {
                            p.getContract().responseResultUploadFile(true, "", results.getData());
                        } else if (results.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else if (results.getCode() == 900000) {
                            // Code 900000 hands the server message to updateApp; like 100003, it
                            // sends no upload result.
                            p.getContract().updateApp(results.getMsg());
                        } else {
                            // Any other code, for example 500, becomes a failure with the server's
                            // message and null data.
                            p.getContract().responseResultUploadFile(false, results.getMsg(), null);
                        }
                    }

                };
                // Subscribing is what starts the request; no scheduler is set here, so the threads
                // used are whatever netModel's observable already specifies.
                netModel.uploadFile(file, metadata).subscribe(subscriber);
                // The subscriber is collected in compositeSubscription, the same holder every
                // method in this contract uses.
                compositeSubscription.add(subscriber);
            }

            @Override
            public void excuteTaskDelete(String taskId) {
                // The payload is untyped here; the whole BaseResult is forwarded to the receiver
                // instead of getData().
                Subscriber subscriber = new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null)
                            return;
                        // A thrown error here is reported with an empty message rather than
                        // ConfigCon.NetERROR, and taskId is echoed back so the receiver knows
                        // which task the failure belongs to.
                        p.getContract().responseResultTaskDelete(false, "", taskId, null);

                    }

                    @Override
                    public void onNext(BaseResult results) {
                        if (p == null)
                            return;
                        if (results.getCode() == 200) {
                            if (p == null)
                                return;
                            // taskId is the enclosing method's parameter captured by the
                            // subscriber, so each result names its own task even when several
                            // deletions run at once.
                            p.getContract().responseResultTaskDelete(true, "", taskId, results);
                        } else if (results.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else if (results.getCode() == 900000) {
                            p.getContract().updateApp(results.getMsg());
                        } else {
                            // A failure still forwards the full results object along with its
                            // message and the task id.
                            p.getContract().responseResultTaskDelete(false, results.getMsg(), taskId, results);
                        }
                    }

                };
                // The deletion request is sent through netModel.excuteImgDelete with the task id
                // as its only argument.
                netModel.excuteImgDelete(taskId).subscribe(subscriber);
                compositeSubscription.add(subscriber);
            }

            @Override
            public void excuteStylesList(int page, int pageSize) {
                Subscriber subscriber = new Subscriber<BaseResult<StylesResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null)
                            return;
                        p.getContract().responseResultStylesList(false, ConfigCon.NetERROR, null);

                    }

                    @Override
                    public void onNext(BaseResult<StylesResult> results) {
                        if (p == null)
                            return;
                        // There is no 900000 branch in this method, so that code falls through to
                        // the failure case with its message.
                        if (results.getCode() == 200) {
                            // String.valueOf prints "null" rather than throwing when getData()
                            // returns null, so the log line is safe to build before the null data
                            // is passed on.
                            Logger.d("NET_LOG", "----" + results.getCode() + "  data:" + String.valueOf(results.getData()));
                            p.getContract().responseResultStylesList(true, "", results.getData());
                        } else if (results.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else {
                            // Failure data is always null here, even when the server sent a body.
                            p.getContract().responseResultStylesList(false, results.getMsg(), null);
                        }
                    }

                };
                netModel.excuteStylesList(page, pageSize).subscribe(subscriber);
                compositeSubscription.add(subscriber);
            }

            @Override
            public void excuteFaceDetect(String imgPath, TaskStartEvent event) {
                // event is never sent to the server; the subscriber captures it and hands it back
                // with the result, so the receiver can continue the same task.
                Subscriber subscriber = new Subscriber<BaseResult<FaceDetectResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null)
                            return;
                        // The event is returned on a thrown error too, so a failed detection can
                        // still be tied to its task.
                        p.getContract().responseResultFaceDetect(false, ConfigCon.NetERROR, null, event);

                    }

                    @Override
                    public void onNext(BaseResult<FaceDetectResult> results) {
                        if (p == null)
                            return;
                        // As in the list methods, 900000 is not special-cased, so it ends as a
                        // failure with the server message.
                        if (results.getCode() == 200) {
                            Logger.d("NET_LOG", "----" + results.getCode() + "  data:" + String.valueOf(results.getData()));
                            p.getContract().responseResultFaceDetect(true, "", results.getData(), event);
                        } else if (results.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else {
                            p.getContract().responseResultFaceDetect(false, results.getMsg(), null, event);
                        }
                    }

                };
                // Only imgPath goes into the request; event stays local to the subscriber.
                netModel.excuteFaceDetect(imgPath).subscribe(subscriber);
                compositeSubscription.add(subscriber);
            }

            @Override
            public void excuteCategories(int page, int pageSize) {
                // Same shape as excuteStylesList: page and pageSize go to the request, and the
                // typed payload comes back to responseResultCategories.
                Subscriber subscriber = new Subscriber<BaseResult<CategoriesResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null)
                            return;
                        p.getContract().responseResultCategories(false, ConfigCon.NetERROR, null);

                    }

                    @Override
                    public void onNext(BaseResult<CategoriesResult> results) {
                        if (p == null)
                            return;
                        // Code mapping here is 200 for success, 100003 for goLogin, and everything
                        // else, 900000 included, for failure.
                        if (results.getCode() == 200) {
                            Logger.d("NET_LOG", "----" + results.getCode() + "  data:" + String.valueOf(results.getData()));
                            p.getContract().responseResultCategories(true, "", results.getData());
                        } else if (results.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else {
                            p.getContract().responseResultCategories(false, results.getMsg(), null);
                        }
                    }

                };
                // page and pageSize are passed through unchanged, with no range check in this
                // method.
                netModel.excuteCategories(page, pageSize).subscribe(subscriber);
                compositeSubscription.add(subscriber);
            }

            @Override
            public void excutMotionStyles(int page, int pageSize) {
                // The callbacks mirror excuteCategories, differing only in payload type and the
                // response method called.
                Subscriber subscriber = new Subscriber<BaseResult<MotionStylesRestult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null)
                            return;
                        p.getContract().responseResultMotionStyles(false, ConfigCon.NetERROR, null);

                    }

                    @Override
                    public void onNext(BaseResult<MotionStylesRestult> results) {
                        if (p == null)
                            return;
                        // For example, a response with code 200 and null data still counts as
                        // success and passes null on as the result.
                        if (results.getCode() == 200) {
                            Logger.d("NET_LOG", "----" + results.getCode() + "  data:" + String.valueOf(results.getData()));
                            p.getContract().responseResultMotionStyles(true, "", results.getData());
                        } else if (results.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else {
                            p.getContract().responseResultMotionStyles(false, results.getMsg(), null);
                        }
                    }

                };
                // Paging values reach netModel.excuteMotionStyles exactly as given.
                netModel.excuteMotionStyles(page, pageSize).subscribe(subscriber);
                compositeSubscription.add(subscriber);
            }

            @Override
            public void excuteCoomoji(TaskStartEvent event) {
                Subscriber subscriber = new Subscriber<BaseResult<TaskResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null)
                            return;
                        // The event is returned even when an error is thrown, so the receiver can
                        // link the failure to the task it started.
                        p.getContract().responseResultCoomoji(false, ConfigCon.NetERROR, null, event);

                    }

                    @Override
                    public void onNext(BaseResult<TaskResult> results) {
                        if (p == null)
                            return;
                        // No 900000 branch here either; that code becomes a failure with the
                        // server message and the same event.
                        if (results.getCode() == 200) {
                            Logger.d("NET_LOG", "----" + results.getCode() + "  data:" + String.valueOf(results.getData()));
                            p.getContract().responseResultCoomoji(true, "", results.getData(), event);
                        } else if (results.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else {
                            p.getContract().responseResultCoomoji(false, results.getMsg(), null, event);
                        }
                    }

                };
                // The request fields are read from event at call time: its file URL, coomoji style
                // id and detect id, in that order.
                netModel.excuteCoomoji(event.getFile_url(), event.getCoomoji_style_id(), event.getDetect_id()).subscribe(subscriber);
                compositeSubscription.add(subscriber);
            }

            @Override
            public void excuteMotion(TaskStartEvent event) {
                Subscriber subscriber = new Subscriber<BaseResult<TaskResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null)
                            return;
                        // The same event comes back with the NetERROR message and a null result.
                        p.getContract().responseResultMotion(false, ConfigCon.NetERROR, null, event);

                    }

                    @Override
                    public void onNext(BaseResult<TaskResult> results) {
                        if (p == null)
                            return;
                        // Of the three requests that return a TaskResult, only this one routes
                        // 900000 to updateApp.
                        if (results.getCode() == 200) {
                            Logger.d("NET_LOG", "----" + results.getCode() + "  data:" + String.valueOf(results.getData()));
                            p.getContract().responseResultMotion(true, "", results.getData(), event);
                        } else if (results.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else if (results.getCode() == 900000) {
                            p.getContract().updateApp(results.getMsg());
                        } else {
                            // Any code other than 200, 100003 or 900000 is a failure carrying the
                            // server message and the original event.
                            p.getContract().responseResultMotion(false, results.getMsg(), null, event);
                        }
                    }

                };
                // The motion style id is turned into a string before sending, for example 7
                // becomes "7"; the file URL and detect id go as event returns them.
                netModel.excuteMotion(event.getFile_url(), String.valueOf(event.getMotion_style_id()), event.getDetect_id()).subscribe(subscriber);
                compositeSubscription.add(subscriber);
            }

            @Override
            public void excuteImg2img(TaskStartEvent event) {
                Subscriber subscriber = new Subscriber<BaseResult<TaskResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null)
                            return;
                        // The thrown-error path matches the other task requests: NetERROR, a null
                        // result and the original event.
                        p.getContract().responseResultImg2img(false, ConfigCon.NetERROR, null, event);

                    }

                    @Override
                    public void onNext(BaseResult<TaskResult> results) {
                        if (p == null)
                            return;
                        // No 900000 branch here, so that code ends as a failure with the server
                        // message.
                        if (results.getCode() == 200) {
                            Logger.d("NET_LOG", "----" + results.getCode() + "  data:" + String.valueOf(results.getData()));
                            p.getContract().responseResultImg2img(true, "", results.getData(), event);
                        } else if (results.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else {
                            p.getContract().responseResultImg2img(false, results.getMsg(), null, event);
                        }
                    }

                };
                // The argument order differs from the other two task requests: the style code
                // comes first, then the file URL, then the detect id.
                netModel.excuteImg2img(event.getStyle_code(), event.getFile_url(), event.getDetect_id()).subscribe(subscriber);
                compositeSubscription.add(subscriber);
            }


        };
    }
}
