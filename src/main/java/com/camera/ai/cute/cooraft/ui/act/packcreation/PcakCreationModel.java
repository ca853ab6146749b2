/*
 * Sends the pack creation request through netModel and turns the server reply into one presenter
 * callback: a task id on success, a login call, or a failure message.
 */
package com.camera.ai.cute.cooraft.ui.act.packcreation;

import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.bean.PackCreationParams;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import rx.Subscriber;

public class PcakCreationModel extends BaseModel<PcakCreationPresenter, PcakCreationContract.Model> {

    @Override
    public PcakCreationContract.Model getContract() {
        return new PcakCreationContract.Model() {

            @Override
            public void excuteTaskPack(PackCreationParams params) {
                Subscriber<BaseResult<PcakCreationResult>> subscriber = new Subscriber<BaseResult<PcakCreationResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error reaches the presenter as a failure with
                        // ConfigCon.NetERROR and an empty task id. When p is null, nothing is
                        // sent.
                        if (p == null) return;
                        p.getContract().responseResultTaskPack(false, ConfigCon.NetERROR, "");
                    }

                    @Override
                    public void onNext(BaseResult<PcakCreationResult> baseResult) {
                        if (p == null) return;
                        // Code 200 passes on the task id from the data, and 100003 calls goLogin.
                        // Any other code passes the server message with an empty task id.
                        if (baseResult.getCode() == 200) {
                            p.getContract().responseResultTaskPack(true, "", baseResult.getData().getTask_id());
                        } else if (baseResult.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else {
                            p.getContract().responseResultTaskPack(false, baseResult.getMsg(), "");
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                netModel.excuteTaskPack(params).subscribe(subscriber);
                // Adding the subscriber to compositeSubscription lets it be unsubscribed together
                // with the model's other requests when that composite is cleared.
                compositeSubscription.add(subscriber);
            }
        };
    }

    public PcakCreationModel(PcakCreationPresenter presenter) {
        super(presenter);
    }
}
