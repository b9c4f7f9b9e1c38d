/*
 * Immutable record of what the store reports for one owned item; IabHelper builds it from
 * StoreBillingService.OwnedItem fields and Inventory keys it by getSku().
 */
package com.torbenix.android.resumebuilder.free.billing.util;

/**
 * One purchase of a SKU as reported by the store.
 */
public class Purchase {
    /**
     * All fields are final and set only by the constructor, so a Purchase never changes once
     * built.
     */
    final String sku;
    final String orderId;
    final long purchaseTime;
    final String developerPayload;
    final String token;

    public Purchase(String sku, String orderId, long purchaseTime, String developerPayload, String token) {
        this.sku = sku;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.developerPayload = developerPayload;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    /** Purchase time in milliseconds since the epoch. */
    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getToken() {
        return token;
    }
}
