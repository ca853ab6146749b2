/*
 * Relays calls between PackCreationActivity and PcakCreationModel. requestTaskPack goes down to
 * the model's contract, and each model callback is forwarded unchanged to the activity's contract
 * through getView.
 */
package com.camera.ai.cute.cooraft.ui.act.packcreation;

import com.camera.ai.cute.cooraft.bean.PackCreationParams;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;

public class PcakCreationPresenter extends BasePresenter<PcakCreationModel, PackCreationActivity, PcakCreationContract.Persenter> {

    @Override
    public PcakCreationContract.Persenter getContract() {
        return new PcakCreationContract.Persenter() {
            @Override
            public void requestTaskPack(PackCreationParams packCreationParams) {
                m.getContract().excuteTaskPack(packCreationParams);
            }

            @Override
            public void responseResultTaskPack(boolean isSuccess, String msg, String result) {
                getView().getContract().handlerResultTaskPack(isSuccess, msg, result);
            }

            @Override
            public void goLogin() {
                getView().getContract().goLogin();
            }

            @Override
            public void updateApp(String msg) {
                getView().getContract().updateApp(msg);
            }
        };
    }

    @Override
    public PcakCreationModel getModel() {
        // Each call builds a new model constructed with this presenter, and that model sends its
        // responses to the presenter's contract.
        return new PcakCreationModel(this);
    }
}
