package com.camera.ai.cute.cooraft.pay;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Billing calls made by the activities, all on the client held by GoogleBillingManager. Product
 * details and consume results come back through a BillingResponseRelay to the static handlers
 * below. While the client is not connected, each call reports SERVICE_DISCONNECTED at once.
 */
public class GoogleBillHelper {
    private static final String TAG = "------GoogleBillHelper";
    private static final String NOT_READY = "billing client is not ready";

    /**
     * OK hands the token to onConsumeSus; any other code goes to onServerError.
     */
    public static void handleConsumeResponse(GoogleBillingListener listener, BillingResult billingResult, String purchaseToken) {
        if (listener == null) {
            return;
        }
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            listener.onConsumeSus(purchaseToken);
        } else {
            listener.onServerError(billingResult.getResponseCode(), billingResult.getDebugMessage());
        }
    }

    /**
     * OK hands the details, in the order the client returned them, to onProductDetailsSus; any other
     * code goes to onServerError.
     */
    public static void handleProductDetailsResponse(GoogleBillingListener listener, BillingResult billingResult, List<ProductDetails> productDetails) {
        if (listener == null) {
            return;
        }
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            listener.onProductDetailsSus(productDetails);
        } else {
            listener.onServerError(billingResult.getResponseCode(), billingResult.getDebugMessage());
        }
    }

    /**
     * Queries the user's subscription purchases. When not connected the listener gets
     * SERVICE_DISCONNECTED with an empty list.
     */
    public void queryPurchasesAsync(PurchasesResponseListener listener) {
        GoogleBillingManager manager = GoogleBillingManager.getInstance();
        if (!manager.isReady()) {
            Log.e(TAG, "queryPurchasesAsync: " + NOT_READY);
            listener.onQueryPurchasesResponse(notReady(), new ArrayList<>());
            return;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        manager.getBillingClient().queryPurchasesAsync(params, listener);
    }

    /**
     * Queries the weekly and the yearly product, in that order, and registers the listener for
     * purchase results.
     */
    public void onQuerySkuDetailsAsync(GoogleBillingListener listener, String productType, String weeklyId, String yearlyId) {
        GoogleBillingManager manager = GoogleBillingManager.getInstance();
        manager.setBillingListener(listener);
        if (!manager.isReady()) {
            Log.e(TAG, "onQuerySkuDetailsAsync: " + NOT_READY);
            listener.onServerError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, NOT_READY);
            return;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(weeklyId)
                .setProductType(productType)
                .build());
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(yearlyId)
                .setProductType(productType)
                .build());
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build();
        manager.getBillingClient().queryProductDetailsAsync(params, new BillingResponseRelay(listener));
    }

    /**
     * Opens Play's purchase sheet for the product, with its first subscription offer (the one the
     * upgrade list shows). The outcome arrives in the listener's onPurchasesUpdated; a launch that
     * fails at once goes to onServerError.
     */
    public void onOpenGooglePlay(GoogleBillingListener listener, Activity activity, ProductDetails productDetails) {
        GoogleBillingManager manager = GoogleBillingManager.getInstance();
        manager.setBillingListener(listener);
        if (!manager.isReady()) {
            Log.e(TAG, "onOpenGooglePlay: " + NOT_READY);
            listener.onServerError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, NOT_READY);
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails);
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            detailsParams.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(detailsParams.build()))
                .build();
        BillingResult result = manager.getBillingClient().launchBillingFlow(activity, flowParams);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            listener.onServerError(result.getResponseCode(), result.getDebugMessage());
        }
    }

    private static BillingResult notReady() {
        return BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                .setDebugMessage(NOT_READY)
                .build();
    }
}
