/*
 * Runs the packs homepage request for the presenter and turns the server reply into presenter
 * callbacks. excutePacksHomepage subscribes a Subscriber to netModel's observable and adds it to
 * compositeSubscription, so unsubscribing that composite cancels the request. Each outcome is
 * reported through p's contract.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.packs;

import com.bumptech.glide.e_2;
import com.camera.ai.cute.cooraft.bean.PacksHomepageResult;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentModel;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import rx.Subscriber;

public class PacksModel extends BaseFragmentModel<PacksPresenter, PacksContract.Model> {

    public PacksModel(PacksPresenter p) {
        super(p);
    }

    @Override
    public PacksContract.Model getContract() {
        return new PacksContract.Model() {
            @Override
            public void excutePacksHomepage() {
                Subscriber<BaseResult<PacksHomepageResult>> subscriber = new Subscriber<BaseResult<PacksHomepageResult>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parse error is reported, after the logMessage call, as a
                        // failure with an empty message and null data.
                        e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
                        if (p == null) return;
                        p.getContract().responseResultPacksHomepage(false, "", null);
                    }

                    @Override
                    public void onNext(BaseResult<PacksHomepageResult> data) {
                        if (p == null) return;
                        // Routes by reply code: 200 passes the data on as success, 100003 calls
                        // goLogin, 900000 calls updateApp with the server message, and any other
                        // code is a failure carrying that message and null data. Only the 200
                        // branch delivers a result to the view.
                        if (data.getCode() == 200) {
                            if (p == null) return;
                            p.getContract().responseResultPacksHomepage(true, "", data.getData());
                        } else if (data.getCode() == 100003) {
                            p.getContract().goLogin();
                        }  else if(data.getCode() == 900000) {
                            p.getContract().updateApp(data.getMsg());
                        } else {
                            p.getContract().responseResultPacksHomepage(false, data.getMsg(), null);
                        }

                    }
                };
                netModel.excutePacksHomepage()
                        .subscribe(subscriber);
                compositeSubscription.add(subscriber);
            }
        };
    }
}
