/*
 * Forwards the pack detail view's delete request, with its taskId and position, to
 * excutePackDelete. It sends the outcome back to the view's handlerResultPackDelete, and login
 * prompts to the view's goLogin.
 */
package com.camera.ai.cute.cooraft.ui.act.packdetail;

import com.camera.ai.cute.cooraft.ui.act.PackDetailActivity;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

public class PackDetailPresenter extends BasePresenter<PackDetailModel, PackDetailActivity, PackDetailContract.Persenter> {
    @Override
    public PackDetailContract.Persenter getContract() {
        return new PackDetailContract.Persenter() {
            @Override
            public void requestPackDelete(String taskId, int position) {
                m.getContract().excutePackDelete(taskId, position);
            }

            @Override
            public void responseResultPackDelete(boolean isSuccess, String msg, BaseResult result) {
                getView().getContract().handlerResultPackDelete(isSuccess, msg, result);
            }

            @Override
            public void updateApp(String des) {

            }

            @Override
            public void goLogin() {
                getView().getContract().goLogin();
            }
        };
    }

    @Override
    public PackDetailModel getModel() {
        // Each call creates a new model bound to this presenter.
        return new PackDetailModel(this);
    }
}
