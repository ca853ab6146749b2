/*
 * Base model for activity screens, paired with BasePresenter. It keeps the presenter, a NetModel
 * and a CompositeSubscription, all released by onDestroy.
 */
package com.camera.ai.cute.cooraft.ui.base;

import com.camera.ai.cute.cooraft.net.NetModel;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseModel<P  extends BasePresenter,CONTRACT> {
 protected P p;
 protected NetModel netModel;
    protected CompositeSubscription compositeSubscription;
    /**
     * CODE_UPDATE and CODE_UPDATE_APP are both 900000, so either name matches the update response.
     */
    protected  final int CODE_UPDATE=900000;
    protected  final int CODE_TOKEN_NOT_IN_HEADER=100007;

    protected  final int CODE_SYSTEM_MAINTENANCE=900001;
    protected static final int TOKEN_INVALID_CODE=100003;
    protected static final int CODE_UPDATE_APP=900000;
    protected static final int SUCCESS_CODE=200;
    public BaseModel(P p){
        this.p= p;
        this.netModel = new NetModel();
        this.compositeSubscription=new CompositeSubscription();
    }
    public abstract CONTRACT getContract();

    public void onDestroy() {
        // Unsubscribing cancels every request added so far. RxJava 1 unsubscribes later additions
        // immediately, and netModel is null afterward.
        if (!compositeSubscription.isUnsubscribed()){
            compositeSubscription.unsubscribe();
        }
        if (netModel!=null){
           netModel=null;
        }
    }
}
