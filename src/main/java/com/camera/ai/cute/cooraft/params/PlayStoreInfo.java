/*
 * Data holder for one purchase's fields, filled by a JSON parser and read back through getters.
 * Nothing here validates a value, so a missing key leaves a String null, a number zero and a
 * boolean false.
 */
package com.camera.ai.cute.cooraft.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One Play purchase, parsed by Gson from the purchase's original JSON and sent back to the
 * server in the receipt; the field names are that JSON's keys, and keys not declared here are
 * dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PlayStoreInfo {
    String orderId;
    String packageName;
    String productId;
    /**
     * This is a long so that a millisecond epoch time fits; such a value, around 1.7 trillion,
     * would overflow an int.
     */
    long purchaseTime;
    /**
     * Kept as the raw int from the JSON; nothing in this class maps it to a named state.
     */
    int purchaseState;
    String purchaseToken;
    int quantity;
    /**
     * Both booleans default to false when their key is absent, which cannot be told apart from an
     * explicit false.
     */
    boolean autoRenewing;
    boolean acknowledged;

    /**
     * The empty constructor lets a parser create the instance first and then fill the fields by
     * name.
     */
    public PlayStoreInfo() {
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProductId() {
        return productId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }
}
