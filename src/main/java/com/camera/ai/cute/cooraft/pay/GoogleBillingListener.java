/*
 * A set of callbacks for billing outcomes: server errors, consumed purchase tokens, loaded product
 * details and purchase updates. Every method has an empty default, so an implementer overrides
 * only the events it needs.
 */
package com.camera.ai.cute.cooraft.pay;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface GoogleBillingListener {

    default void onServerError(int code, String error) {
    }

    default void onConsumeSus(String purchaseToken) {
    }

    default void onProductDetailsSus(List<ProductDetails> productDetails) {
    }

    default void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases){

    }
}
