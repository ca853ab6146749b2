/*
 * Fetches the styles of one category through netModel and reports the outcome to
 * PackStylePresenter. The subscriber maps code 200 to a success with data, 100003 to goLogin,
 * 900000 to updateApp with the server message, and any other code or a stream error to a failure
 * result. The subscriber is added to compositeSubscription after it has been subscribed.
 */
package com.camera.ai.cute.cooraft.ui.act.packstyle;

import com.camera.ai.cute.cooraft.bean.PackStylesResult;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import rx.Subscriber;

public class PackStyleModel extends BaseModel<PackStylePresenter, PackStyleContract.Model> {

    public PackStyleModel(PackStylePresenter p) {
        super(p);
    }

    @Override
    public PackStyleContract.Model getContract() {
        return new PackStyleContract.Model() {
            @Override
            public void excutePacksStyles(String category_id) {
                Subscriber subscriber = new Subscriber<BaseResult<PackStylesResult>>(){

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(p==null) return;
                        // Empty message and null data; the activity's handler returns on failure
                        // before it touches data.
                        p.getContract().responseResultPacksStyles(false,"",null);
                    }

                    @Override
                    public void onNext(BaseResult<PackStylesResult> packsResultBaseApi) {
                        // No callback runs once p is null.
                        if(p==null) return;
                        if(packsResultBaseApi.getCode()==200){
                            p.getContract().responseResultPacksStyles(true,"",packsResultBaseApi.getData());

                        }else if(packsResultBaseApi.getCode()==100003){

                            p.getContract().goLogin();
                        }else if(packsResultBaseApi.getCode()==900000){

                            p.getContract().updateApp(packsResultBaseApi.getMsg());
                        }else {
                            // Data is still passed on failure, but the activity ignores it because
                            // success is false.
                            p.getContract().responseResultPacksStyles(false,packsResultBaseApi.getMsg(),packsResultBaseApi.getData());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                netModel.excutePacksStyles(category_id).subscribe(subscriber);
                compositeSubscription.add(subscriber);
            }
        };
    }


}
