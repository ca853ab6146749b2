/*
 * Connects the settings view and model. Request methods forward to m's contract, and response
 * methods pass the model's results unchanged to the view's handler methods through getView().
 * Nothing is stored between calls, so each result reaches the view only when the model delivers
 * it.
 */
package com.camera.ai.cute.cooraft.ui.act.setting;

import com.camera.ai.cute.cooraft.bean.PlayStoreParams;
import com.camera.ai.cute.cooraft.bean.PrivilegesResult;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.ui.act.SettingActivity;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingModel, SettingActivity, SettingContract.Persenter> {

    @Override
    public SettingContract.Persenter getContract() {
        return new SettingContract.Persenter() {
            @Override
            public void requestPlayStore(PlayStoreParams params) {
                // Returns at once; the outcome arrives later through responsePlayStore or goLogin.
                m.getContract().excutePlayStore(params);
            }

            @Override
            public void requestVipInfo(String params) {
                m.getContract().excutVipInfo();
            }

            @Override
            public void requestPrivileges(String params) {
                m.getContract().excutePrivileges();
            }

            @Override
            public void responsePlayStore(boolean isSuccess, String msg) {
                getView().getContract().handlerPlayStore(isSuccess, msg);
            }

            @Override
            public void responseResultVipInfo(boolean isSuccess, String error, VipResult result) {
                // result is null whenever isSuccess is false.
                getView().getContract().handlerResultVipInfo(isSuccess, error,result);
            }

            @Override
            public void responseResultPrivileges(boolean isSuccess, String error, PrivilegesResult result) {
                getView().getContract().handlerResultPrivileges(isSuccess, error,result);
            }

            @Override
            public void goLogin() {
                // Reached from the model when a reply from any of the three requests carries code
                // 100003.
                getView().getContract().goLogin();
            }

            @Override
            public void updateApp(String name) {

            }
        };
    }

    @Override
    public SettingModel getModel() {
        // Builds a new SettingModel bound to this presenter each time it is called.
        return new SettingModel(this);
    }
}
