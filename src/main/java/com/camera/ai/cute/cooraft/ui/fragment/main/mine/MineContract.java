/*
 * Declares the same request/response loop for the mine screen, covering task deletion and task
 * history loading. Model methods start the work, presenter response methods carry the outcome, and
 * view handlers receive it with the same arguments. Each result carries back the taskType from the
 * request, plus the taskId for deletion and the isUpOrMore flag for history, so the view can match
 * it to its list.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.mine;

import com.camera.ai.cute.cooraft.eventmsg.TaskHistoryResult;
import com.camera.ai.cute.cooraft.params.TaskHistoryParams;
import com.camera.ai.cute.cooraft.ui.base.BaseInterface;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

public interface MineContract {
    interface Model{
        void excuteTaskDelete(int taskType, String id);
        void excuteTaskListHistory(TaskHistoryParams taskHistoryParams,boolean isUpOrMore);
    }

    interface View extends BaseInterface{
        void handlerResultTaskDelete(boolean isSuccess, String msg, String taskId, int taskType, BaseResult baseResult);
        void handlerResultTaskListHistory(boolean isSuccess, String msg, int taskType, boolean isUpOrMore, TaskHistoryResult taskHistoryResult);
    }

    interface Persenter extends BaseInterface{
        void requestTaskDelete(int taskType, String id);
        void responseResultTaskDelete(boolean isSuccess, String msg, String taskId, int taskType, BaseResult baseResult);
        void requestTaskListHistory(TaskHistoryParams taskHistoryParams,boolean isUpOrMore);
        void responseResultTaskListHistory(boolean isSuccess, String msg, int taskType, boolean isUpOrMore, TaskHistoryResult taskHistoryResult);
    }
}
