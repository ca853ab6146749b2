/*
 * Adapts two Play Billing callbacks, consume results and product detail results, onto one
 * GoogleBillingListener. Each callback is forwarded, together with the listener this relay was
 * built with, to a static handler in GoogleBillHelper, so one relay instance can be registered for
 * both kinds of request.
 */
package com.camera.ai.cute.cooraft.pay;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public final class BillingResponseRelay implements ConsumeResponseListener, ProductDetailsResponseListener {
    /**
     * Fixed at construction; both callbacks pass this same listener.
     */
    public final GoogleBillingListener listener;

    public BillingResponseRelay(GoogleBillingListener googleBillingListener) {
        this.listener = googleBillingListener;
    }

    @Override // com.android.billingclient.api.ConsumeResponseListener
    public final void onConsumeResponse(BillingResult billingResult, String str) {
        GoogleBillHelper.handleConsumeResponse(this.listener, billingResult, str);
    }

    @Override // com.android.billingclient.api.ProductDetailsResponseListener
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        GoogleBillHelper.handleProductDetailsResponse(this.listener, billingResult, list);
    }
}
