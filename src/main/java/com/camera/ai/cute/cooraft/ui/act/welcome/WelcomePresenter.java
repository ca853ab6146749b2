/*
 * Relays welcome-screen traffic in both directions without changing it. Installation and
 * token-refresh requests go to the model's contract. Results, login redirects and update prompts
 * go to the view's contract, obtained from getView().
 */
package com.camera.ai.cute.cooraft.ui.act.welcome;

import com.camera.ai.cute.cooraft.bean.InstallationResult;
import com.camera.ai.cute.cooraft.params.InstallationParams;
import com.camera.ai.cute.cooraft.ui.act.WelcomeActivity;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;

public class WelcomePresenter extends BasePresenter<WelcomeMoudel, WelcomeActivity, WelcomeContract.Persenter> {
    @Override
    public WelcomeContract.Persenter getContract() {
        // Each getContract call creates a new forwarding object; it holds no state of its own.
        return new WelcomeContract.Persenter() {
            @Override
            public void goLogin() {
                getView().getContract().goLogin();
            }

            @Override
            public void requestInstallation(InstallationParams params) {
                m.getContract().excuteInstallation(params);
            }

            @Override
            public void requestRefreshToken(String key) {
                m.getContract().excuteRefreshToken(key);
            }

            @Override
            public void responseResultInstallation(boolean state, String msg, InstallationResult installationResult) {
                getView().getContract().handlerResultInstallation(state,msg,installationResult);
            }

            @Override
            public void updateApp(String msg) {
                getView().getContract().updateApp(msg);
            }
        };
    }

    @Override
    public WelcomeMoudel getModel() {
        // Each call returns a new WelcomeMoudel bound to this presenter; no instance is cached
        // here.
        return new WelcomeMoudel(this);
    }
}
