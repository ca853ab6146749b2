/*
 * Declares the three roles for the pack history screen: the Model runs the network calls, the
 * Persenter relays requests to it and results back, and the View handles each result. Every
 * request has a paired response and handler that carry a success flag, a message and the payload.
 */
package com.camera.ai.cute.cooraft.ui.fragment.history.pack;

import com.camera.ai.cute.cooraft.bean.TaskProgressResult;
import com.camera.ai.cute.cooraft.eventmsg.TaskHistoryResult;
import com.camera.ai.cute.cooraft.params.TaskHistoryParams;
import com.camera.ai.cute.cooraft.ui.base.BaseInterface;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

public interface PackHistoryContract {
    interface View extends BaseInterface {
        /**
         * isLoadMore travels from the request back to the handler unchanged, so the handler knows
         * whether the result is a first load or an appended page.
         */
        void handlerResultHistoryList(boolean isSuccess, String error, boolean isLoadMore, TaskHistoryResult taskHistoryResult);
        void handlerResultGenImgProgress(boolean isSuccess, String error, TaskProgressResult taskProgressResult);
        /**
         * taskId comes back with every delete outcome, even when baseResults is null, so the view
         * knows which item it concerns.
         */
        void handlerResultImgDelete(boolean isSuccess, String msg, String taskId, BaseResult baseResults);
    }

    interface Persenter extends BaseInterface {
        void requestHistoryList(TaskHistoryParams taskHistoryParams, boolean isLoadMore);
        void responseResultHistoryList(boolean isSuccess, String error, boolean isLoadMore, TaskHistoryResult taskHistoryResult);
        void requestGenImgProgress(String taskId);
        void responseResultGenImgProgress(boolean isSuccess, String error, TaskProgressResult taskProgressResult);
        void requestImgDelete(String taskId);
        void responseResultImgDelete(boolean isSuccess, String msg, String taskId, BaseResult baseResults);
    }

    interface Model {
        void excutHistoryList(TaskHistoryParams taskHistoryParams, boolean isLoadMore);
        void excuteGenImgProgress(String taskId);
        void excuteImgDelete(String taskId);
    }
}
