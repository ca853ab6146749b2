/*
 * Connects the history fragment to its model: each request method passes straight through to the
 * model's contract m, and each response method forwards the result unchanged to the fragment's
 * contract from getView(). goLogin and updateApp, which the model calls for special reply codes,
 * are forwarded to the view as well. No state is kept here, so every result reaches the view
 * exactly as the model produced it.
 */
package com.camera.ai.cute.cooraft.ui.fragment.history.other;

import com.camera.ai.cute.cooraft.bean.TaskProgressResult;
import com.camera.ai.cute.cooraft.eventmsg.TaskHistoryResult;
import com.camera.ai.cute.cooraft.params.TaskHistoryParams;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentPresenter;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;
import com.camera.ai.cute.cooraft.ui.fragment.history.OtherHistoryFragment;

public class OtherHistoryPresenter extends BaseFragmentPresenter<OtherHistoryModel, OtherHistoryFragment, OtherHistoryContract.Persenter> {

    @Override
    public OtherHistoryModel getModel() {
        // A fresh model is built with this presenter passed to its constructor; the model's
        // callbacks report back through this presenter's contract.
        return new OtherHistoryModel(this);
    }

    @Override
    public OtherHistoryContract.Persenter getContract() {
        // Each call returns a new anonymous implementation. It holds no fields, so these instances
        // are interchangeable.
        return new OtherHistoryContract.Persenter() {
            @Override
            public void requestHistoryList(TaskHistoryParams taskHistoryParams, boolean isLoadMore) {
                m.getContract().excutHistoryList(taskHistoryParams, isLoadMore);
            }

            @Override
            public void responseResultHistoryList(boolean isSuccess, String error, boolean isLoadMore, TaskHistoryResult taskHistoryResult) {
                // Arguments pass through untouched, including a null result on failure.
                getView().getContract().handlerResultHistoryList(isSuccess, error, isLoadMore, taskHistoryResult);
            }

            @Override
            public void requestGenImgProgress(String taskId) {
                m.getContract().excuteGenImgProgress(taskId);
            }

            @Override
            public void responseResultGenImgProgress(boolean isSuccess, String error, TaskProgressResult taskProgressResult) {
                getView().getContract().handlerResultGenImgProgress(isSuccess, error, taskProgressResult);
            }

            @Override
            public void requestImgDelete(String taskId) {
                m.getContract().excuteImgDelete(taskId);
            }

            @Override
            public void responseResultImgDelete(boolean isSuccess, String msg, String taskId, BaseResult baseResults) {
                getView().getContract().handlerResultImgDelete(isSuccess, msg, taskId, baseResults);
            }

            @Override
            public void goLogin() {
                getView().getContract().goLogin();
            }

            @Override
            public void updateApp(String downUrl) {
                getView().getContract().updateApp(downUrl);
            }
        };
    }
}
