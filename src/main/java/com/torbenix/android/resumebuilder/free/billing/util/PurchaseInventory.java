package com.torbenix.android.resumebuilder.free.billing.util;

/**
 * Second name of {@link Inventory}; the helper hands out PurchaseInventory objects, which serve both names.
 */
public class PurchaseInventory extends Inventory {
}
