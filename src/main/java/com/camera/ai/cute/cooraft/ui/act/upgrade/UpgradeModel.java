/*
 * Runs the upgrade screen's four network requests through netModel and turns each reply into a
 * call on p's contract. Each method creates an RxJava Subscriber, subscribes it to the Observable
 * netModel returns, then adds it to compositeSubscription. Code 200 reports success with an empty
 * message and any payload. 100003 calls goLogin. Other codes report failure with the server
 * message and a null payload, except that the three queries send 900000 to updateApp. Transport
 * failures report ConfigCon.NetERROR.
 */
package com.camera.ai.cute.cooraft.ui.act.upgrade;

import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.bean.PlayStoreParams;
import com.camera.ai.cute.cooraft.bean.PrivilegesResult;
import com.camera.ai.cute.cooraft.bean.PublicProxyInfo;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import rx.Subscriber;

/**
 * Created by UpgradePresenter.getModel with that presenter.
 */
public class UpgradeModel extends BaseModel<UpgradePresenter, UpgradeContract.Model> {

    public UpgradeModel(UpgradePresenter presenter) {
        super(presenter);
    }

    @Override
    public UpgradeContract.Model getContract() {
        // Returns a fresh stateless contract per call, so callers may fetch it each time without
        // sharing anything.
        return new UpgradeContract.Model() {
            @Override
            public void excutePlayStore(PlayStoreParams params) {
                Subscriber<BaseResult> baseSubscriber = new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each callback returns early when p is null, dropping the result.
                        if (p == null) return;
                        p.getContract().responsePlayStore(false, ConfigCon.NetERROR);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (p == null) return;
                        // A reply with code 900000 has no branch here and falls to the else, so
                        // responsePlayStore(false, msg) runs. The three queries below call
                        // updateApp for that code instead.
                        if (baseResult.getCode() == 200) {
                            p.getContract().responsePlayStore(true, "");
                        } else if (baseResult.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else {
                            p.getContract().responsePlayStore(false, baseResult.getMsg());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                // Subscribing starts the call; the subscriber is kept in compositeSubscription so
                // it can be unsubscribed together with the model's other requests.
                netModel.excutePlayStore(params).subscribe(baseSubscriber);
                compositeSubscription.add(baseSubscriber);
            }

            @Override
            public void excutVipInfo() {
                Subscriber<BaseResult<VipResult>> baseSubscriber = new Subscriber<BaseResult<VipResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (p == null) return;
                        // The payload is null on every failure path, so receivers must read
                        // isSuccess first.
                        p.getContract().responseResultVipInfo(false, ConfigCon.NetERROR, null);
                    }

                    @Override
                    public void onNext(BaseResult<VipResult> baseResult) {
                        if (p == null) return;
                        // Checks run in the order 200, 100003, 900000. Any other code, for example
                        // 500, reaches the else and reports failure with the server's message.
                        if (baseResult.getCode() == 200) {
                            p.getContract().responseResultVipInfo(true, "", baseResult.getData());
                        } else if (baseResult.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else if (baseResult.getCode() == 900000) {
                            p.getContract().updateApp(baseResult.getMsg());
                        } else {
                            p.getContract().responseResultVipInfo(false, baseResult.getMsg(), null);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                netModel.excuteVipInfo().subscribe(baseSubscriber);
                compositeSubscription.add(baseSubscriber);
            }

            @Override
            public void excutePrivileges() {
                Subscriber<BaseResult<PrivilegesResult>> baseSubscriber = new Subscriber<BaseResult<PrivilegesResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (p == null) return;
                        p.getContract().responseResultPrivileges(false, ConfigCon.NetERROR, null);
                    }

                    @Override
                    public void onNext(BaseResult<PrivilegesResult> baseResult) {
                        if (p == null) return;
                        // Same routing as the VIP query, with PrivilegesResult as the payload.
                        if (baseResult.getCode() == 200) {
                            p.getContract().responseResultPrivileges(true, "", baseResult.getData());
                        } else if (baseResult.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else if (baseResult.getCode() == 900000) {
                            p.getContract().updateApp(baseResult.getMsg());
                        } else {
                            p.getContract().responseResultPrivileges(false, baseResult.getMsg(), null);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                netModel.excutePrivileges().subscribe(baseSubscriber);
                compositeSubscription.add(baseSubscriber);
            }

            @Override
            public void excutePublicProxy() {
                // Follows the pattern of the two queries above, reporting through
                // responseResultPublicProxy with a PublicProxyInfo payload.
                Subscriber<BaseResult<PublicProxyInfo>> baseSubscriber = new Subscriber<BaseResult<PublicProxyInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (p == null) return;
                        p.getContract().responseResultPublicProxy(false, ConfigCon.NetERROR, null);
                    }

                    @Override
                    public void onNext(BaseResult<PublicProxyInfo> baseResult) {
                        if (p == null) return;
                        if (baseResult.getCode() == 200) {
                            p.getContract().responseResultPublicProxy(true, "", baseResult.getData());
                        } else if (baseResult.getCode() == 100003) {
                            // For 100003 and 900000, responseResultPublicProxy is not called, so
                            // the view's proxy handler gets no callback for those replies.
                            p.getContract().goLogin();
                        } else if (baseResult.getCode() == 900000) {
                            p.getContract().updateApp(baseResult.getMsg());
                        } else {
                            p.getContract().responseResultPublicProxy(false, baseResult.getMsg(), null);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                // Subscribe, then register, as in the other three requests.
                netModel.excutePublicProxy().subscribe(baseSubscriber);
                compositeSubscription.add(baseSubscriber);
            }

        };
    }
}
