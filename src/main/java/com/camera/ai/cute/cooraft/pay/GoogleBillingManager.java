/*
 * Keeps one process-wide Play Billing client along with two optional callbacks: a
 * GoogleBillingListener that receives purchase updates, and a BillingClientStateListener that
 * receives setup and disconnect events. createClient must run first. It builds the client with
 * pending purchases enabled for one-time products and prepaid plans, then starts the connection.
 * Both listener fields are read when events fire, so a listener set after createClient still
 * receives the events that arrive after it is set.
 */
package com.camera.ai.cute.cooraft.pay;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class GoogleBillingManager {
    String TAG = "------Google支付管理";
    private BillingClient billingClient;
    private static GoogleBillingManager instance;
    private GoogleBillingListener billingListener;
    BillingClientStateListener listener;

    private GoogleBillingManager() {

    }

    private void getConfigInfo() {

    }

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both passed the outer check from each constructing an
     * instance.
     */
    public static GoogleBillingManager getInstance() {
        if (instance == null) {
            synchronized (GoogleBillingManager.class) {
                if (instance == null) {
                    instance = new GoogleBillingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns early when the client is already connected, so repeated calls do not reconnect.
     * Otherwise it starts an asynchronous connection whose result arrives through the anonymous
     * callback. This relies on billingClient being non-null, which createClient ensures by
     * assigning it just before the call.
     */
    private void startConn() {
        if (isReady()) {
            Log.e(TAG, "启动连接  准备好了");
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // This only logs and forwards the event; no retry happens here.
                Log.e(TAG, "连接失败");
                if (listener != null) {
                    listener.onBillingServiceDisconnected();
                }
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Every setup result reaches the state listener, which decides what a failure means.
                if (listener != null) {
                    listener.onBillingSetupFinished(billingResult);
                }
                // Only an OK response code is treated as connected, and only then does
                // getConfigInfo run.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG, "连接成功，可以开始操作了~~~");
                    getConfigInfo();
                }
            }
        });
    }

    /**
     * A null context returns without building anything and leaves any earlier client in place.
     * Otherwise each call builds a new client and overwrites the stored one.
     */
    public void createClient(Context ctx) {
        if (ctx == null) {
            return;
        }
        PendingPurchasesParams.Builder ppb = PendingPurchasesParams.newBuilder();
        ppb.enableOneTimeProducts();
        ppb.enablePrepaidPlans();
        PendingPurchasesParams pendingPurchasesParams = ppb.build();
        billingClient = BillingClient.newBuilder(ctx)
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                        if (billingListener != null) {
                            billingListener.onPurchasesUpdated(billingResult, list);
                        }
                    }
                })
                .build();
        startConn();
    }

    /**
     * Does nothing before createClient. The client reference stays set after the connection ends,
     * so isReady then reports that client's own state.
     */
    public void endConn() {
        if (billingClient != null) {
            Log.e(TAG, "结束连接");
            billingClient.endConnection();
        }
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    public boolean isReady() {
        // False both before createClient and while the built client is not connected.
        return billingClient != null && billingClient.isReady();
    }

    public void setBillingListener(GoogleBillingListener billingListener) {
        this.billingListener = billingListener;
    }

    public void setListener(BillingClientStateListener listener) {
        this.listener = listener;
    }
}
