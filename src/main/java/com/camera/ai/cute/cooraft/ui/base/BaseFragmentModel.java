/*
 * Base model for fragment screens. It holds its presenter, a NetModel and a CompositeSubscription
 * that collects RxJava subscriptions, and releases them in onDestroy, which the presenter calls.
 */
package com.camera.ai.cute.cooraft.ui.base;

import com.camera.ai.cute.cooraft.net.NetModel;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragmentModel<P  extends BaseFragmentPresenter,CONTRACT> {
 protected P p;
 protected NetModel netModel;
    protected CompositeSubscription compositeSubscription;
    /**
     * Server response codes that subclasses compare results against; 200 means success.
     */
    protected final int CODE_UPDATE_APP=900000;
    protected final int CODE_TOKEN_NOT_IN_HEADER=100007;

    protected final int CODE_SYSTEM_MAINTENANCE=900001;

    protected static final int TOKEN_INVALID_CODE=100003;
    protected static final int SUCCESS_CODE=200;
    public BaseFragmentModel(P p){
        this.p= p;
        this.netModel = new NetModel();
        this.compositeSubscription=new CompositeSubscription();
    }
    public abstract CONTRACT getContract();

    public void onDestroy() {
        // After this, RxJava 1 unsubscribes anything later added at once, and netModel is null, so
        // the model cannot be reused.
        if (!compositeSubscription.isUnsubscribed()){
            compositeSubscription.unsubscribe();
        }
        if (netModel!=null){
           netModel=null;
        }
    }
}
