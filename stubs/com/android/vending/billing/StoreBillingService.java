/*
 * Stand-in for the Google Play store's in-app billing service, which cannot be had here.
 * Only the app's billing helper (billing.util.IabHelper) talks to it.
 * It answers as a store where nothing has been paid: billing is supported, nothing is owned,
 * and a purchase is refused as "billing unavailable" (response 3).
 * The "paid" switch and the owned list are package-private and only test code sets them
 * (a test class in package com.android.vending.billing, or reflection): with paid == true a
 * purchase goes through and its SKU is owned from then on.
 */
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.List;

public class StoreBillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;

    /** Test only: whether the store takes payment. Never set by app code. */
    static boolean paid = false;

    /** Test only (and paid purchases): the purchases the store reports as owned. */
    static final List<OwnedItem> owned = new ArrayList<OwnedItem>();

    /** One owned purchase as the store reports it. */
    public static final class OwnedItem {
        public final String sku;
        public final String orderId;
        public final long purchaseTime;
        public final String developerPayload;
        public final String token;

        OwnedItem(String sku, String orderId, long purchaseTime, String developerPayload, String token) {
            this.sku = sku;
            this.orderId = orderId;
            this.purchaseTime = purchaseTime;
            this.developerPayload = developerPayload;
            this.token = token;
        }
    }

    /** Subscriptions are supported: setup succeeds. */
    public static int isBillingSupported() {
        return RESULT_OK;
    }

    /** The owned purchases (empty unless a test made the store paid and something was bought). */
    public static synchronized List<OwnedItem> getPurchases() {
        return new ArrayList<OwnedItem>(owned);
    }

    /** Buys a SKU: refused as billing unavailable unless a test set the store to paid. */
    public static synchronized int buy(String sku, String developerPayload) {
        if (!paid) {
            return RESULT_BILLING_UNAVAILABLE;
        }
        for (OwnedItem item : owned) {
            if (item.sku.equals(sku)) {
                return RESULT_ITEM_ALREADY_OWNED;
            }
        }
        long now = System.currentTimeMillis();
        owned.add(new OwnedItem(sku, "order." + now, now, developerPayload, "token." + now));
        return RESULT_OK;
    }

    /** Test only: back to the unpaid store with nothing owned. */
    static synchronized void reset() {
        paid = false;
        owned.clear();
    }
}
