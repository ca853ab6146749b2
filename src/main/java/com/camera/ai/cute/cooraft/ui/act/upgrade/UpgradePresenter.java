/*
 * Connects the upgrade view to its model. Request methods forward to m's contract, and the model's
 * results pass unchanged to the view's handlers through getView(). goLogin is also relayed to the
 * view. No state is kept between calls, so every outcome reaches the view only through these
 * callbacks.
 */
package com.camera.ai.cute.cooraft.ui.act.upgrade;

import com.camera.ai.cute.cooraft.bean.PlayStoreParams;
import com.camera.ai.cute.cooraft.bean.PrivilegesResult;
import com.camera.ai.cute.cooraft.bean.PublicProxyInfo;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.ui.act.UpgradeActivity;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;

public class UpgradePresenter extends BasePresenter<UpgradeModel, UpgradeActivity, UpgradeContract.Persenter> {

    @Override
    public UpgradeContract.Persenter getContract() {
        return new UpgradeContract.Persenter() {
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
            public void excutePublicProxy() {
                // Starts the public proxy query; its result comes back through
                // responseResultPublicProxy, or through goLogin on code 100003.
                m.getContract().excutePublicProxy();
            }

            @Override
            public void responsePlayStore(boolean isSuccess, String msg) {
                getView().getContract().handlerPlayStore(isSuccess, msg);
            }

            @Override
            public void responseResultVipInfo(boolean isSuccess, String error, VipResult result) {
                getView().getContract().handlerResultVipInfo(isSuccess, error, result);
            }

            @Override
            public void responseResultPrivileges(boolean isSuccess, String error, PrivilegesResult result) {
                getView().getContract().handlerResultPrivileges(isSuccess, error, result);
            }

            @Override
            public void responseResultPublicProxy(boolean isSuccess, String error, PublicProxyInfo result) {
                // result is null whenever isSuccess is false, so the view should branch on the
                // flag first.
                getView().getContract().handlerResultPublicProxy(isSuccess, error, result);
            }

            @Override
            public void goLogin() {
                // Reached from any of the four model requests when a reply has code 100003.
                getView().getContract().goLogin();
            }

            @Override
            public void updateApp(String name) {

            }
        };
    }

    @Override
    public UpgradeModel getModel() {
        // Creates a new UpgradeModel bound to this presenter on every call.
        return new UpgradeModel(this);
    }
}
