/*
 * Runs the delete request and the history-page request, and turns each response into one presenter
 * callback. Code 200 counts as success; 100003 calls goLogin; 900000 calls updateApp with the
 * server message; any other code reports failure with that message. A thrown error reports failure
 * with an empty message. Each subscriber is added to compositeSubscription after it subscribes.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.mine;

import android.util.Log;

import com.bumptech.glide.e_2;
import com.camera.ai.cute.cooraft.eventmsg.TaskHistoryResult;
import com.camera.ai.cute.cooraft.params.TaskHistoryParams;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentModel;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import rx.Subscriber;

public class MineModel extends BaseFragmentModel<MinePresenter, MineContract.Model> {
    public MineModel(MinePresenter presenter) {
        super(presenter);
    }

    @Override
    public MineContract.Model getContract() {
        return new MineContract.Model() {
            @Override
            public void excuteTaskDelete(int task_type, String task_id) {

                Subscriber<BaseResult> subscriber = new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        // Returns early when p is null, so no callback is made.
                        if (p == null) {
                            return;
                        }
                        p.getContract().responseResultTaskDelete(false, "", task_id, task_type, null);
                    }

                    @Override
                    public void onNext(BaseResult result) {

                        if (p == null) {
                            return;
                        }
                        // A 200 code reports success with the whole result. The inner null check
                        // repeats the outer one and cannot fail here.
                        if (result.getCode() == 200) {
                            //解析结果
                            if (p == null) {
                                return;
                            }
                            p.getContract().responseResultTaskDelete(true, "", task_id, task_type, result);
                        } else {
                            if (result.getCode() == 100003) {
                                //需要登录
                                p.getContract().goLogin();
                                return;
                            }
                            if (result.getCode() == 900000) {
                                    //更新app
                                    p.getContract().updateApp(result.getMsg());
                                    return;
                            }
                            // The server's message is passed through so the fragment can show it
                            // as a toast.
                            p.getContract().responseResultTaskDelete(false, result.getMsg(), task_id, task_type, result);
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                netModel.excuteImgDelete(task_id).subscribe(subscriber);

                // Subscribing happens before the add to compositeSubscription, so a response that
                // arrives synchronously is handled first.
                compositeSubscription.add(subscriber);
            }

            @Override
            public void excuteTaskListHistory(TaskHistoryParams taskHistoryParams, boolean append) {
                Subscriber<BaseResult<TaskHistoryResult>> subscriber = new Subscriber<BaseResult<TaskHistoryResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null) {
                            return;
                        }
                        // gen_type is 0 on error; the fragment returns on failure before it looks
                        // at gen_type.
                        p.getContract().responseResultTaskListHistory(false, "", 0, append, null);
                    }

                    @Override
                    public void onNext(BaseResult<TaskHistoryResult> result) {

                        if (p == null) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            //解析结果
                            Log.d("---x", "---------onNext    Success ");
                            // The gen_type comes from the request params rather than the response,
                            // so the fragment can tell which list this page belongs to.
                            p.getContract().responseResultTaskListHistory(true, "", taskHistoryParams.getGen_type(), append, result.getData());
                        } else {
                            Log.d("---x", "---------onNext    false " + result.getCode() + "");
                            if (result.getCode() == 100003) {
                                //需要登录
                                p.getContract().goLogin();
                                return;
                            }
                            if (result.getCode() == 900000) {
                                //更新app
                                p.getContract().updateApp(result.getMsg());
                                return;
                            }
                            // A non-special error code reports failure with the server message,
                            // gen_type 0 and a null result, like the onError path.
                            p.getContract().responseResultTaskListHistory(false, result.getMsg(), 0, append, null);
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                netModel.excuteTaskListHistory(taskHistoryParams).subscribe(subscriber);
                compositeSubscription.add(subscriber);
            }
        };
    }
}
