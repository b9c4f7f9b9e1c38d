package com.torbenix.android.resumebuilder.free.billing.util;

/**
 * Receives the result of an inventory query.
 */
public interface BillingCallback {
    void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
