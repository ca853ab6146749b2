/*
 * Runs the upload and face detection requests through netModel and maps each reply to one
 * presenter callback. Each request gets its own Subscriber. Network errors become failures with
 * ConfigCon.NetERROR, code 200 passes the data on, code 100003 calls goLogin, and other codes pass
 * the server message as a failure. Only the upload also checks code 900000, which calls updateApp.
 */
package com.camera.ai.cute.cooraft.ui.act.packdemo;

import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

public class PacksDemoModel extends BaseModel<PacksDemoPresenter, PacksDemoContract.Model> {

    @Override
    public PacksDemoContract.Model getContract() {
        return new PacksDemoContract.Model() {

            @Override
            public void excuteUploadFile(MultipartBody.Part body, RequestBody description) {
                Subscriber<BaseResult<UploadFileResult>> subscriber = new Subscriber<BaseResult<UploadFileResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure results carry null data, so the view must not read the result
                        // unless isSuccess is true.
                        if (p == null) return;
                        p.getContract().responseResultUploadFile(false, ConfigCon.NetERROR, null);
                    }

                    @Override
                    public void onNext(BaseResult<UploadFileResult> baseResult) {
                        if (p == null) return;
                        // For example, code 900000 with a message calls updateApp with that
                        // message instead of reporting a failed upload.
                        if (baseResult.getCode() == 200) {
                            p.getContract().responseResultUploadFile(true, "", baseResult.getData());
                        } else if (baseResult.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else if (baseResult.getCode() == 900000) {
                            p.getContract().updateApp(baseResult.getMsg());
                        } else {
                            p.getContract().responseResultUploadFile(false, baseResult.getMsg(), null);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                netModel.uploadFile(body, description).subscribe(subscriber);
                // Tracked in compositeSubscription, so clearing that composite also stops this
                // request.
                compositeSubscription.add(subscriber);
            }

            @Override
            public void excuteFaceDetect(String file_url) {
                Subscriber<BaseResult<FaceDetectResult>> subscriber = new Subscriber<BaseResult<FaceDetectResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (p == null) return;
                        p.getContract().responseResultFaceDetect(false, ConfigCon.NetERROR, file_url, null);
                    }

                    @Override
                    public void onNext(BaseResult<FaceDetectResult> baseResult) {
                        if (p == null) return;
                        // There is no 900000 branch here, so that code falls into the failure case
                        // with the server message.
                        if (baseResult.getCode() == 200) {
                            p.getContract().responseResultFaceDetect(true, "", file_url, baseResult.getData());
                        } else if (baseResult.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else {
                            p.getContract().responseResultFaceDetect(false, baseResult.getMsg(), file_url, null);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                netModel.excuteFaceDetect(file_url).subscribe(subscriber);
                // Like the upload, this subscriber is added to compositeSubscription right after
                // subscribing.
                compositeSubscription.add(subscriber);
            }
        };
    }

    public PacksDemoModel(PacksDemoPresenter presenter) {
        super(presenter);
    }
}
