/*
 * Handles the result of a billing inventory query for the Front screen and records whether the
 * subscription is owned. A found purchase counts only if front.processPurchase accepts it.
 * Ownership is written as the unlock boolean in check_subscription_prefs; when not owned, Front's
 * string flag is also set to false in its own preferences and front.onResume is called directly so
 * the screen can react.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.torbenix.android.resumebuilder.free.billing.util.BillingCallback;
import com.torbenix.android.resumebuilder.free.billing.util.BillingResult;
import com.torbenix.android.resumebuilder.free.billing.util.Inventory;
import com.torbenix.android.resumebuilder.free.billing.util.Purchase;

class SubscriptionCheckListener implements BillingCallback {
    private static final String TAG = "com.example.android.resume";
    final Front front;

    SubscriptionCheckListener(Front front) {
        this.front = front;
    }

    @Override
    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
        Log.d(TAG, "Query inventory finished.");

        // Have we been disposed of in the meantime? If so, quit.
        if (front.iabHelper == null) {
            Log.e(TAG, "mHelper == null");
            return;
        }

        // Is it a failure?
        if (result.isFailure()) {
            Log.e(TAG, "result.isFailure()");
            // On a failed query neither preference is changed, so the last stored unlock value
            // stays in effect.
            Toast.makeText(front.getApplicationContext(), front.getString(R.string.please_check_internet_connection_and_playstore_login), Toast.LENGTH_LONG).show();
            return;
        }

        Log.d(TAG, "Query inventory was successful.");
        Log.e(TAG, "outer Date Updated");

        boolean subscription_Purchased = false;

        // Do we own the subscription?
        Purchase subscriptionPurchase = inventory.getPurchase(Front.SUBSCRIPTION_SKU);
        // Short-circuiting means processPurchase runs only for a found purchase; with no purchase
        // the result is false.
        subscription_Purchased = subscriptionPurchase != null && front.processPurchase(subscriptionPurchase);
        Log.d(TAG, "User " + (subscription_Purchased ? "HAS" : "DOES NOT HAVE")
                + " infinite gas subscription.");

        SharedPreferences shPrefsUnlock = front.getSharedPreferences(
                "check_subscription_prefs", 0);
        SharedPreferences.Editor prefsEdit = shPrefsUnlock.edit();

        if (subscription_Purchased) {
            prefsEdit.putBoolean("unlock", true);
            // commit writes synchronously, so the stored value is in place before this method
            // returns.
            prefsEdit.commit();


        } else {

            prefsEdit.putBoolean("unlock", false);
            prefsEdit.commit();

            // On the owned path neither subscriptionUnlocked nor the Resume_Subscription_unlock
            // preference is touched here.
            front.subscriptionUnlocked = "false";

            front.prefsEditor.putString("Resume_Subscription_unlock",front.subscriptionUnlocked);
            front.prefsEditor.commit();
            Log.d("Front", "mGotInventoryListenerValid(): App Blocked");

            front.onResume();

        }

        Log.d(TAG, "Initial inventory query finished; enabling main UI.");
    }
}
