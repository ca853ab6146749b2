/*
 * Runs the two switch network calls for the pack detail screen and turns each response into a
 * presenter callback. Each method builds an RxJava Subscriber, subscribes it to the matching
 * netModel observable, then adds it to compositeSubscription inherited from BaseModel. Responses
 * are sorted by code: 200 is a success, 100003 goes to goLogin, 900000 goes to updateApp with the
 * server message, and any other code or a stream error reports a failure. The presenter reference
 * p is checked first, so no callback runs once it is null.
 */
package com.camera.ai.cute.cooraft.ui.act.packsdetail;

import com.camera.ai.cute.cooraft.bean.SwitchParams;
import com.camera.ai.cute.cooraft.bean.SwitchResult;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import rx.Subscriber;

public class PacksDetailModel extends BaseModel<PacksDetailPresenter, PacksDetailContract.Model> {

    public PacksDetailModel(PacksDetailPresenter p) {
        super(p);
    }

    @Override
    public PacksDetailContract.Model getContract() {
        return new PacksDetailContract.Model() {



            @Override
            public void excutSwitches(boolean favStatus,SwitchParams switchParams) {
                Subscriber subscriber = new Subscriber<BaseResult<SwitchResult>>(){

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(p==null) return;
                        // A stream error reports failure with an empty message and null data, so
                        // the view has no server text to show.
                        p.getContract().responseResultSwitches(false,"",favStatus,null);
                    }

                    @Override
                    public void onNext(BaseResult<SwitchResult> data) {
                        if(p==null) return;
                        if(data.getCode()==200){
                            if(p==null) return;
                            p.getContract().responseResultSwitches(true,"",favStatus,data.getData());

                        }else if(data.getCode()==100003){
                            // Codes 100003 and 900000 never reach responseResultSwitches, so the
                            // view's switch result handler does not run for them.
                            p.getContract().goLogin();
                        }else if(data.getCode()==900000){
                            p.getContract().updateApp(data.getMsg());
                        }else{
                            // Any other code counts as a failure, yet the server message and
                            // whatever data came back are still passed on.
                            p.getContract().responseResultSwitches(false,data.getMsg(),favStatus,data.getData());
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();

                    }


                };
                // Subscribing starts the request; adding the subscriber afterwards groups it with
                // this model's other subscriptions in compositeSubscription.
                netModel.excutSwitches(switchParams).subscribe(subscriber);
                compositeSubscription.add(subscriber);
            }

            @Override
            public void excutUpdateSwitches( SwitchParams switchParams) {
            Subscriber subscriber = new Subscriber<BaseResult>(){

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if(p==null) return;
                    // Errors report failure with an empty message.
                    p.getContract().responseResultUpdateSwitches(false,"");
                }

                @Override
                public void onNext(BaseResult data) {
                    if(p==null) return;
                    if(data.getCode()==200){
                        if(p==null) return;
                        p.getContract().responseResultUpdateSwitches(true,"");
                    }else if(data.getCode()==100003){
                        p.getContract().goLogin();
                    }else if(data.getCode()==900000){
                        p.getContract().updateApp(data.getMsg());
                    } else{
                        p.getContract().responseResultUpdateSwitches(false,data.getMsg());
                    }

                }

                @Override
                public void onStart() {
                    super.onStart();

                }


            };
            netModel.excutUpdateSwitches(switchParams).subscribe(subscriber);
            compositeSubscription.add(subscriber);
            }
        };
    }
}
