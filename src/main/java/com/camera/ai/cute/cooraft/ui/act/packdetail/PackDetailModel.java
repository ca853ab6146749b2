/*
 * Runs the pack delete network call and turns its reply into presenter callbacks. excutePackDelete
 * subscribes an RxJava Subscriber to the observable from netModel and records it in
 * compositeSubscription. The reply code picks one callback: 200 reports success, 100003 calls
 * goLogin, 900000 calls updateApp with the server message, and any other code reports failure with
 * that message.
 */
package com.camera.ai.cute.cooraft.ui.act.packdetail;

import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import rx.Subscriber;

public class PackDetailModel extends BaseModel<PackDetailPresenter, PackDetailContract.Model> {
    public PackDetailModel(PackDetailPresenter p) {
        super(p);
    }

    @Override
    public PackDetailContract.Model getContract() {
        return new PackDetailContract.Model() {
            @Override
            public void excutePackDelete(String taskId, int position) {
                Subscriber subscriber = new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (p == null) return;
                        // A stream error carries an empty message and a null result, so a failure
                        // handler cannot rely on BaseResult being present.
                        p.getContract().responseResultPackDelete(false, "", null);
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (p == null) return;
                        if (result.getCode() == 200) {
                            if (p == null) return;
                            p.getContract().responseResultPackDelete(true, "", result);
                        } else if (result.getCode() == 100003) {
                            p.getContract().goLogin();
                        } else if (result.getCode() == 900000) {
                            p.getContract().updateApp(result.getMsg());
                        } else {
                            // The full result is passed on with its message so the view can show
                            // why the delete failed.
                            p.getContract().responseResultPackDelete(false, result.getMsg(), result);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };

                netModel.excutePackDelete(taskId, position).subscribe(subscriber);
                // Keeping the subscriber in compositeSubscription leaves a handle to unsubscribe
                // it together with the others held there.
                compositeSubscription.add(subscriber);
            }
        };
    }
}
