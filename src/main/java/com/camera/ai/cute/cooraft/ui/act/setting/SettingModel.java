/*
 * Runs the three settings requests through netModel and turns each reply into a call on p's
 * contract. Each method builds an RxJava Subscriber, subscribes it to the Observable that netModel
 * returns, then adds it to compositeSubscription. Replies are routed by code. 200 reports success
 * with an empty message and, for the two queries, the payload. 100003 calls goLogin instead of a
 * response. Other codes report failure with the server message. Transport errors report failure
 * with ConfigCon.NetERROR.
 */
package com.camera.ai.cute.cooraft.ui.act.setting;

import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.bean.PlayStoreParams;
import com.camera.ai.cute.cooraft.bean.PrivilegesResult;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import rx.Subscriber;

/**
 * Created by SettingPresenter.getModel with that presenter.
 */
public class SettingModel extends BaseModel<SettingPresenter, SettingContract.Model> {

    public SettingModel(SettingPresenter presenter) {
        super(presenter);
    }

    @Override
    public SettingContract.Model getContract() {
        // A new anonymous contract is returned on each call; it keeps no state of its own, so any
        // instance behaves the same.
        return new SettingContract.Model() {
            @Override
            public void excutePlayStore(PlayStoreParams params) {
                Subscriber<BaseResult> baseSubscriber = new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // When p is null the error is dropped and no handler runs, so the view
                        // gets no callback for this request.
                        if (p == null) return;
                        p.getContract().responsePlayStore(false, ConfigCon.NetERROR);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (p == null) return;
                        // Only the code picks the outcome. For example, a reply with code 100003
                        // calls goLogin and never reaches responsePlayStore. There is no 900000
                        // branch here, so that code lands in the final else and is reported as a
                        // failure with the server message.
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
                // Subscribing starts the call; keeping the subscriber in compositeSubscription
                // lets it be unsubscribed along with the model's other requests.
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
                        p.getContract().responseResultVipInfo(false, ConfigCon.NetERROR,null);
                    }

                    @Override
                    public void onNext(BaseResult<VipResult> baseResult) {
                        if (p == null) return;
                        // On 200 the payload from getData is passed through unchecked.
                        if (baseResult.getCode() == 200) {
                            p.getContract().responseResultVipInfo(true, "",baseResult.getData());
                        } else if (baseResult.getCode() == 100003) {
                            p.getContract().goLogin();
                        }else if (baseResult.getCode() == 900000) {
                            p.getContract().updateApp(baseResult.getMsg());
                        } else {
                            // Every failure path passes a null result, so receivers must check
                            // isSuccess before reading it.
                            p.getContract().responseResultVipInfo(false, baseResult.getMsg(),null);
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
                        p.getContract().responseResultPrivileges(false, ConfigCon.NetERROR,null);
                    }

                    @Override
                    public void onNext(BaseResult<PrivilegesResult> baseResult) {
                        if (p == null) return;
                        // Same routing as the VIP query, with PrivilegesResult as the payload
                        // type.
                        if (baseResult.getCode() == 200) {
                            p.getContract().responseResultPrivileges(true, "",baseResult.getData());
                        } else if (baseResult.getCode() == 100003) {
                            p.getContract().goLogin();
                        }else if (baseResult.getCode() == 900000) {
                            p.getContract().updateApp(baseResult.getMsg());
                        } else {
                            p.getContract().responseResultPrivileges(false, baseResult.getMsg(),null);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                // As above, subscribe first and then register in compositeSubscription.
                netModel.excutePrivileges().subscribe(baseSubscriber);
                compositeSubscription.add(baseSubscriber);
            }

        };
    }
}
