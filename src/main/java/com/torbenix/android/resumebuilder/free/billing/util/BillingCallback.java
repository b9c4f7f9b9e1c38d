package com.torbenix.android.resumebuilder.free.billing.util;

/**
 * Receives the result of an inventory query. The listeners implement it under three method shapes;
 * each overrides one of them, and the helper calls all three for every query.
 */
public interface BillingCallback {
    default void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
    }

    default void onQueryInventoryFinished(IabResult result, Inventory inventory) {
    }

    default void onQueryFinished(BillingResult result, PurchaseInventory inventory) {
    }
}
