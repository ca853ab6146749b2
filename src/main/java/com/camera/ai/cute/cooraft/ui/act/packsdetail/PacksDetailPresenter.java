/*
 * Relays calls between PacksDetailActivity and PacksDetailModel without changing them. Requests
 * from the view go to the model through m, and each model response goes back through getView() to
 * the view's contract. favStatus passes through untouched in both directions.
 */
package com.camera.ai.cute.cooraft.ui.act.packsdetail;

import com.camera.ai.cute.cooraft.bean.SwitchParams;
import com.camera.ai.cute.cooraft.bean.SwitchResult;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;

public class PacksDetailPresenter extends BasePresenter<PacksDetailModel, PacksDetailActivity, PacksDetailContract.Persenter> {

    @Override
    public PacksDetailModel getModel() {
        // Each call creates a new model bound to this presenter.
        return new PacksDetailModel(this);
    }

    @Override
    public PacksDetailContract.Persenter getContract() {
        return new PacksDetailContract.Persenter() {
            @Override
            public void goLogin() {
                getView().getContract().goLogin();
            }

            @Override
            public void requestSwitches(boolean favStatus,SwitchParams switchParams) {
                // Returns at once; the outcome arrives later through responseResultSwitches or,
                // for the login and update codes, through goLogin or updateApp.
                m.getContract().excutSwitches(favStatus,switchParams);
            }

            @Override
            public void requestUpdateSwitches(SwitchParams switchParams) {

                m.getContract().excutUpdateSwitches(switchParams);
            }

            @Override
            public void responseResultSwitches(boolean success, String msg, boolean favStatus, SwitchResult data) {
                getView().getContract().handlerResultSwitches(success,msg,favStatus,data);
            }

            @Override
            public void responseResultUpdateSwitches(boolean success, String msg) {
                getView().getContract().handlerResultUpdateSwitches(success,msg);
            }

            @Override
            public void updateApp(String msg) {
                getView().getContract().updateApp(msg);
            }
        };
    }


}
