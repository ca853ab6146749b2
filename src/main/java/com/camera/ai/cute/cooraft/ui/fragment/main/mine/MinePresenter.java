/*
 * Passes calls between MineFragment and MineModel. The request methods forward straight to m's
 * contract without checking the view. The response methods, goLogin and updateApp, forward to the
 * fragment's View contract only when getView returns non-null, and drop the call otherwise.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.mine;

import com.camera.ai.cute.cooraft.eventmsg.TaskHistoryResult;
import com.camera.ai.cute.cooraft.params.TaskHistoryParams;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentPresenter;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

public class MinePresenter extends BaseFragmentPresenter<MineModel, MineFragment, MineContract.Persenter> {


    @Override
    public MineContract.Persenter getContract() {
        return new MineContract.Persenter() {
            @Override
            public void goLogin() {
                MineFragment view = getView();
                if (view == null) {
                    return;
                }
                view.getContract().goLogin();
            }

            @Override
            public void requestTaskDelete(int task_type, String task_id) {
                // task_type is passed along unchanged so the model can echo it back in
                // responseResultTaskDelete.
                m.getContract().excuteTaskDelete(task_type, task_id);
            }

            @Override
            public void requestTaskListHistory(TaskHistoryParams taskHistoryParams, boolean append) {
                m.getContract().excuteTaskListHistory(taskHistoryParams, append);
            }


            @Override
            public void responseResultTaskDelete(boolean isSuccess, String msg, String task_id, int task_type, BaseResult result) {
                MineFragment view = getView();
                if (view == null) {
                    return;
                }
                view.getContract().handlerResultTaskDelete(isSuccess, msg, task_id, task_type, result);
            }

            @Override
            public void responseResultTaskListHistory(boolean isSuccess, String msg, int gen_type, boolean append, TaskHistoryResult result) {
                MineFragment view = getView();
                if (view == null) {
                    return;
                }
                view.getContract().handlerResultTaskListHistory(isSuccess, msg, gen_type, append, result);
            }

            @Override
            public void updateApp(String msg) {
                MineFragment view = getView();
                if (view == null) {
                    return;
                }
                view.getContract().updateApp(msg);
            }
        };
    }

    @Override
    public MineModel getModel() {
        // Creates a fresh MineModel bound to this presenter, which the model uses to deliver its
        // callbacks.
        return new MineModel(this);
    }
}
