/*
 * Wraps StoreBillingService. Each public call asks the service at once on the calling thread,
 * turns the response code into a BillingResult and hands it, with any inventory or purchase, to a
 * listener through post. post queues the listener on the main looper and checks the disposed flag
 * only when the queued task runs. So dispose() also drops callbacks that were queued but have not
 * yet run. Setup, inventory and purchase share no state besides that flag.
 */
package com.torbenix.android.resumebuilder.free.billing.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.vending.billing.StoreBillingService;

import java.util.List;

/**
 * Billing helper held by Front (iabHelper) and SubscribeYearly (billingHelper).
 * It talks to the store's billing service and delivers every callback on the main thread.
 * After dispose() nothing more is delivered.
 */
public class IabHelper {
    private static final String TAG = "IabHelper";

    public static final int BILLING_RESPONSE_RESULT_OK = StoreBillingService.RESULT_OK;

    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    boolean disposed = false;

    public IabHelper(Context context) {
        // Keeping the application context means the helper does not hold on to the activity that
        // created it.
        this.context = context.getApplicationContext();
    }

    public void startSetup(final OnSetupFinishedListener listener) {
        int response = StoreBillingService.isBillingSupported();
        final BillingResult result = new BillingResult(response,
                response == BILLING_RESPONSE_RESULT_OK ? "Setup successful." : "Billing service unavailable on device.");
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSetupFinished(result);
            }
        });
    }

    public void queryInventoryAsync(final BillingCallback callback) {
        final Inventory inventory = new Inventory();
        // Every owned item becomes a Purchase keyed by its SKU in the Inventory, so two items with
        // one SKU leave only the later one.
        List<StoreBillingService.OwnedItem> owned = StoreBillingService.getPurchases();
        for (StoreBillingService.OwnedItem item : owned) {
            inventory.addPurchase(new Purchase(item.sku, item.orderId, item.purchaseTime, item.developerPayload, item.token));
        }
        // The result is always reported as OK here; an empty purchase list just gives an empty
        // inventory.
        final BillingResult result = new BillingResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
        post(new Runnable() {
            @Override
            public void run() {
                callback.onQueryInventoryFinished(result, inventory);
            }
        });
    }

    public void launchSubscriptionPurchaseFlow(Activity activity, String sku,
                                               final PurchaseCallback callback, String developerPayload) {
        int response = StoreBillingService.buy(sku, developerPayload);
        Purchase purchase = null;
        if (response == BILLING_RESPONSE_RESULT_OK) {
            // The owned list is searched only after a successful buy. If several items share the
            // SKU the last one found wins, and with none the callback gets null.
            for (StoreBillingService.OwnedItem item : StoreBillingService.getPurchases()) {
                if (item.sku.equals(sku)) {
                    purchase = new Purchase(item.sku, item.orderId, item.purchaseTime, item.developerPayload, item.token);
                }
            }
        }
        final BillingResult result = new BillingResult(response,
                response == BILLING_RESPONSE_RESULT_OK ? "Success" : "Unable to buy item");
        // Copied into a final local so the anonymous Runnable can capture it.
        final Purchase bought = purchase;
        Log.d(TAG, "Purchase of " + sku + ": " + result);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onPurchaseFinished(result, bought);
            }
        });
    }

    public void dispose() {
        disposed = true;
    }

    void post(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!disposed) {
                    runnable.run();
                }
            }
        });
    }
}
