package com.torbenix.android.resumebuilder.free.billing.util;

/**
 * Receives the result of a purchase flow; purchase is null when the purchase failed.
 */
public interface PurchaseCallback {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
