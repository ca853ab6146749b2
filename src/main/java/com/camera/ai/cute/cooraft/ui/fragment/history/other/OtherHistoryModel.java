/*
 * Runs the three network calls for the history screen and turns each reply into a call on the
 * presenter's contract. Each method builds an RxJava Subscriber, subscribes it to the matching
 * netModel observable and then adds it to compositeSubscription, both inherited from
 * BaseFragmentModel. Replies are routed by code: 200 counts as success, 100003 goes to goLogin,
 * and in the list and delete calls 900000 goes to updateApp with the reply message. Other codes
 * are reported as failures, and each callback skips the presenter when p is null.
 */
package com.camera.ai.cute.cooraft.ui.fragment.history.other;

import com.bumptech.glide.e_2;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.bean.TaskProgressResult;
import com.camera.ai.cute.cooraft.eventmsg.TaskHistoryResult;
import com.camera.ai.cute.cooraft.params.TaskHistoryParams;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentModel;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import rx.Subscriber;

public class OtherHistoryModel extends BaseFragmentModel<OtherHistoryPresenter, OtherHistoryContract.Model> {

    public OtherHistoryModel(OtherHistoryPresenter presenter) {
        super(presenter);
    }


    @Override
    public OtherHistoryContract.Model getContract() {
        // A new anonymous Model is built on every call; it keeps no state of its own, and the
        // subscribers it creates read p, netModel and compositeSubscription from the enclosing
        // model.
        return new OtherHistoryContract.Model() {

            @Override
            public void excutHistoryList(TaskHistoryParams taskHistoryParams, boolean isLoadMore) {
                // Declared with the raw Subscriber type, though its typed onNext receives
                // BaseResult<TaskHistoryResult>. The captured isLoadMore is handed back unchanged
                // in every outcome.
                Subscriber s = new Subscriber<BaseResult<TaskHistoryResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged before the null check, so it is recorded even when
                        // no presenter is attached.
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null) {
                            return;
                        }
                        // Any transport or parsing failure reports ConfigCon.NetERROR with null
                        // data, keeping the same isLoadMore flag.
                        p.getContract().responseResultHistoryList(false, ConfigCon.NetERROR, isLoadMore, null);
                    }

                    @Override
                    public void onNext(BaseResult<TaskHistoryResult> baseResults) {
                        if (p == null) {
                            return;
                        }
                        // For example, a code 200 reply passes its data straight through, while a
                        // code 500 reply with message m reaches the view as a failure with error m
                        // and null data.
                        if (baseResults.getCode() == 200) {
                            p.getContract().responseResultHistoryList(true, "", isLoadMore, baseResults.getData());
                        } else if (baseResults.getCode() == 100003) {
                            // No list result is sent for 100003 or 900000, so the view's list
                            // handler is not called in those cases.
                            p.getContract().goLogin();
                        } else if (baseResults.getCode() == 900000) {
                            p.getContract().updateApp(baseResults.getMsg());
                        } else {
                            p.getContract().responseResultHistoryList(false, baseResults.getMsg(), isLoadMore, null);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                // Adding the subscriber to compositeSubscription lets it be unsubscribed together
                // with the other requests this model owns.
                netModel.excuteTaskHistory(taskHistoryParams).subscribe(s);
                compositeSubscription.add(s);
            }

            @Override
            public void excuteGenImgProgress(String taskId) {
                Subscriber s = new Subscriber<BaseResult<TaskProgressResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null) {
                            return;
                        }
                        // Progress failures use the same NetERROR text but carry no data.
                        p.getContract().responseResultGenImgProgress(false, ConfigCon.NetERROR, null);
                    }

                    @Override
                    public void onNext(BaseResult<TaskProgressResult> baseResults) {
                        if (p == null) {
                            return;
                        }
                        if (baseResults.getCode() == 200) {
                            TaskProgressResult taskProgressResult = baseResults.getData();
                            p.getContract().responseResultGenImgProgress(true, "", taskProgressResult);
                        } else if (baseResults.getCode() == 1011) {
                            TaskProgressResult taskProgressResult = baseResults.getData();
                            if (taskProgressResult != null) {
                                taskProgressResult.setError(baseResults.getMsg());
                            }
                            p.getContract().responseResultGenImgProgress(true, "", taskProgressResult);
                        } else if (baseResults.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else {
                            // Unlike the list call, a failure here still passes on whatever data
                            // the reply carried.
                            p.getContract().responseResultGenImgProgress(false, baseResults.getMsg(), baseResults.getData());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                netModel.excuteGenImgProgress(taskId).subscribe(s);
                compositeSubscription.add(s);
            }

            @Override
            public void excuteImgDelete(String taskId) {
                Subscriber s = new Subscriber<BaseResult>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null) {
                            return;
                        }
                        // A failed delete reports an empty message rather than NetERROR and a null
                        // result, but it still returns the taskId.
                        p.getContract().responseResultImgDelete(false, "", taskId, null);
                    }

                    @Override
                    public void onNext(BaseResult baseResults) {
                        if (p == null) {
                            return;
                        }
                        // result and msg start as failure with an empty message. Only code 200
                        // sets result, and only non-200 codes other than 100003 and 900000 fill
                        // msg from the reply.
                        boolean result = false;
                        String msg = "";
                        if (baseResults.getCode() == 200) {
                            if (p == null) {
                                return;
                            }
                            result = true;
                        } else {
                            // These two codes return before the final callback, so the view gets
                            // goLogin or updateApp instead of a delete result.
                            if (baseResults.getCode() == 100003) {
                                p.getContract().goLogin();
                                return;
                            }
                            if (baseResults.getCode() == 900000) {
                                p.getContract().updateApp(baseResults.getMsg());
                                return;
                            }
                            msg = baseResults.getMsg();
                        }
                        // The whole reply is forwarded with taskId. For example, code 200 gives
                        // (true, "", taskId, reply), and code 400 with message m gives (false, m,
                        // taskId, reply).
                        p.getContract().responseResultImgDelete(result, msg, taskId, baseResults);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                netModel.excuteImgDelete(taskId).subscribe(s);
                compositeSubscription.add(s);
            }

        };
    }
}
