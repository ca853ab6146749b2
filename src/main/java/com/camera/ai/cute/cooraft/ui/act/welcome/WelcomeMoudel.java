/*
 * Runs the welcome screen's two network calls, installation and session refresh, and turns each
 * response into presenter callbacks. Each call builds an RxJava subscriber, subscribes it to the
 * matching netModel observable, and adds it to compositeSubscription. Results then flow back
 * through the presenter contract held in p. Installation always answers the presenter, on success,
 * on failure and on error. The refresh call stores a new session key through AppMain.setSession,
 * sends the user to login or to an app update, or stays silent.
 */
package com.camera.ai.cute.cooraft.ui.act.welcome;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.bean.InstallationResult;
import com.camera.ai.cute.cooraft.params.InstallationParams;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import rx.Subscriber;

public class WelcomeMoudel extends BaseModel<WelcomePresenter, WelcomeContract.Model> {
    @Override
    public WelcomeContract.Model getContract() {
        return new WelcomeContract.Model() {
            @Override
            public void excuteInstallation(InstallationParams params) {
                Subscriber subscriber = new Subscriber<BaseResult<InstallationResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // With a null presenter there is nobody to notify, so the error is dropped
                        // rather than causing a NullPointerException.
                        if (p==null){
                            return;
                        }
                        // Every error the stream emits reaches the presenter as a failure with the
                        // shared ConfigCon.NetERROR message and no data.
                        p.getContract().responseResultInstallation(false,ConfigCon.NetERROR,null);
                    }

                    @Override
                    public void onNext(BaseResult<InstallationResult> response) {
                        if (p==null){
                            return;
                        }
                        // 200 carries the result, and 100003 sends the user to login. 900000
                        // asks the view to update the app with the server message. Any other code
                        // fails with the server message.
                        if (response.getCode() == 200) {
                            p.getContract().responseResultInstallation(true,"",response.getData());
                        } else if (response.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else if (response.getCode() == 900000){
                            p.getContract().updateApp(response.getMsg());
                        } else {
                            p.getContract().responseResultInstallation(false,response.getMsg(),null);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                // Subscribing starts the request. Adding the subscriber to the
                // CompositeSubscription lets it be unsubscribed together with the model's other
                // requests.
                netModel.installation(params).subscribe(subscriber);
                compositeSubscription.add(subscriber);
            }

            @Override
            public void excuteRefreshToken(String key) {
                // The refresh endpoint returns the same InstallationResult body as installation;
                // only its session_key is used.
                Subscriber subscriber = new Subscriber<BaseResult<InstallationResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Refresh errors are silent: unlike installation, no failure is passed to
                        // the presenter.
                        if (p==null){
                            return;
                        }
                    }

                    @Override
                    public void onNext(BaseResult<InstallationResult> response) {
                        if (p==null){
                            return;
                        }
                        // Only a 200 with a non-null body replaces the stored session key. As in
                        // the installation request, 900000 here asks the view to update the app
                        // with the server message. Other codes are ignored.
                        if (response.getCode() == 200) {
                            InstallationResult installationResult = response.getData();
                            // A 200 without a body keeps the current session key.
                            if (installationResult == null){
                                return;
                            }
                            //更新Session
                            AppMain.setSession(installationResult.getSession_key());
                        } else if (response.getCode() == 100003) {
                            // A 100003 redirects to login here as well, through the presenter.
                            p.getContract().goLogin();
                        } else if (response.getCode() == 900000){
                            p.getContract().updateApp(response.getMsg());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                netModel.excuteRefreshToken(key).subscribe(subscriber);
                compositeSubscription.add(subscriber);
            }
        };
    }

    /**
     * WelcomePresenter.getModel builds the model this way, handing itself to BaseModel's
     * constructor.
     */
    public WelcomeMoudel(WelcomePresenter p) {
        super(p);
    }
}
