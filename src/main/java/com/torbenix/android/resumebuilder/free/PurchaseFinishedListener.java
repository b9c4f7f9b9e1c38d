/*
 * Handles the end of a purchase flow. It returns early if the billing helper is gone, the result
 * failed, or processPurchase rejects the purchase. For the subscription SKU it stores the purchase
 * time and sets the unlock flag to true in memory and in preferences. It also writes unlock as
 * false in a separate preference file, passes the purchase details to FetchDataTask and starts
 * Front again.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.torbenix.android.resumebuilder.free.billing.util.BillingResult;
import com.torbenix.android.resumebuilder.free.billing.util.Purchase;
import com.torbenix.android.resumebuilder.free.billing.util.PurchaseCallback;

class PurchaseFinishedListener implements PurchaseCallback {
    private static final String TAG = "com.example.android.resume";

    final Front front;

    PurchaseFinishedListener(Front f) {
        this.front = f;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        Log.d(TAG, "Purchase finished: " + result + ", purchase: "
                + purchase);

        // if we were disposed of in the meantime, quit.
        if (front.iabHelper == null) return;

        if (result.isFailure()) {
            return;
        }

        // A purchase rejected by processPurchase is dropped without storing anything or telling
        // the user.
        if (!front.processPurchase(purchase)) {
            return;
        }

        Log.d(TAG, "Purchase successful.");

        // Purchases of any other SKU get through the checks above but change nothing.
        if (purchase.getSku().equals(Front.SUBSCRIPTION_SKU)) {

            front.startupTimeMillis = purchase.getPurchaseTime();

            // Same four values, in the same order, that InventoryQueryListener sends to
            // FetchDataTask.
            String unlockedItems[] = {purchase.getPurchaseTime() + "", purchase.getOrderId() + "", purchase.getDeveloperPayload(), purchase.getToken()};
            front.subscriptionUnlocked = "true";
            front.prefsEditor.putString("Resume_Subscription_time", purchase.getPurchaseTime() + "");
            Log.e(TAG, purchase.getPurchaseTime() + "");
            front.prefsEditor.putString("Resume_Subscription_unlock", "true");
            front.prefsEditor.commit();

            // A second file, check_subscription_prefs, opened in private mode (0), gets unlock set
            // to false, apart from the "true" written to the main editor above.
            SharedPreferences prefs = front.getSharedPreferences("check_subscription_prefs", 0);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putBoolean("unlock", false);
            prefsEditor.commit();

            new FetchDataTask(front).execute(unlockedItems);
            Intent i = new Intent(front.getApplicationContext(), Front.class);
            front.startActivity(i);


            Log.d(TAG, "Purchase is premium upgrade. Congratulating user.");

        }

    }
}
