/*
 * Declares the welcome screen's three roles: the view receives installation results, the model
 * runs installation and token-refresh requests, and the presenter passes requests down to the
 * model and results up to the view.
 */
package com.camera.ai.cute.cooraft.ui.act.welcome;

import com.camera.ai.cute.cooraft.bean.InstallationResult;
import com.camera.ai.cute.cooraft.params.InstallationParams;
import com.camera.ai.cute.cooraft.ui.base.BaseInterface;

public interface WelcomeContract {
    interface View extends BaseInterface{
        void handlerResultInstallation(boolean state, String msg, InstallationResult installationResult);
    }

    interface Model {
        void excuteInstallation(InstallationParams params);
        void excuteRefreshToken(String key);
    }
    interface Persenter extends BaseInterface{
        void requestInstallation(InstallationParams params);
        void responseResultInstallation(boolean state, String msg, InstallationResult installationResult);
        void requestRefreshToken(String key);
    }
}
