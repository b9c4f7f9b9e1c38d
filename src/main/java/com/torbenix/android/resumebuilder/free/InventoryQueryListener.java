/*
 * Handles the result of the billing inventory query. On failure it asks the user to check the
 * connection and store login. On success it checks whether the subscription SKU is owned and
 * whether front.processPurchase accepts it. If so, the purchase time goes to the screen and to
 * preferences, the purchase details go to FetchDataTask, and Front is started again. If not, the
 * unlock flag is set to false both in memory and in preferences.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.torbenix.android.resumebuilder.free.billing.util.BillingCallback;
import com.torbenix.android.resumebuilder.free.billing.util.BillingResult;
import com.torbenix.android.resumebuilder.free.billing.util.Inventory;
import com.torbenix.android.resumebuilder.free.billing.util.Purchase;

class InventoryQueryListener implements BillingCallback {
    private static final String TAG = "com.example.android.resume";

    final Front front;

    InventoryQueryListener(Front f) {
        this.front = f;
    }


    @Override
    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
        Log.d(TAG, "Query inventory finished.");
        // Billing helper already disposed of: nothing to do.
        if (front.iabHelper == null) {
            Log.e(TAG, "mHelper == null");
        } else if (result.isFailure()) {
            Log.e(TAG, "result.isFailure()");
            Toast.makeText(front.getApplicationContext(), front.getString(R.string.please_check_internet_connection_and_playstore_login), Toast.LENGTH_LONG).show();
        } else {

            Log.d(TAG, "Query inventory was successful.");

            Log.e(TAG, "outer Date Updated");

            // Do we own the subscription?
            Purchase subscriptionPurchase = inventory.getPurchase(Front.SUBSCRIPTION_SKU);

            // A null purchase means the SKU is not owned, and short-circuiting keeps
            // processPurchase from ever receiving null.
            boolean subscriptionstruck = subscriptionPurchase != null && front.processPurchase(subscriptionPurchase);

            Log.d(TAG, "User " + (subscriptionstruck ? "HAS" : "DOES NOT HAVE")
                    + " infinite gas subscription.");
            if (subscriptionstruck) {

                // The purchase time in milliseconds replaces startupTimeMillis and is also saved
                // as text under Resume_Subscription_time.
                front.startupTimeMillis = subscriptionPurchase.getPurchaseTime();
                front.prefsEditor.putString("Resume_Subscription_time", subscriptionPurchase.getPurchaseTime() + "");
                // Holds purchase time, order id, developer payload and token, in that order, as
                // strings for FetchDataTask; the time and order id are turned into text by
                // concatenation.
                String unlockedItems[] = {subscriptionPurchase.getPurchaseTime() + "", subscriptionPurchase.getOrderId() + "", subscriptionPurchase.getDeveloperPayload(), subscriptionPurchase.getToken()};
                front.prefsEditor.commit();

                Log.e(TAG, " if Date Updated");
                Log.e(TAG, subscriptionPurchase.getPurchaseTime() + "  mGotInventoryListener if");

                // The task starts only after the preferences commit, so the stored time is already
                // written.
                new FetchDataTask(front).execute(unlockedItems);
                Intent i = new Intent(front.getApplicationContext(), Front.class);
                front.startActivity(i);

            } else {

                Log.e(TAG, " else Date not Updated");
                // Only this not-owned branch writes the unlock flag; the owned branch above
                // updates the time but leaves Resume_Subscription_unlock as it was.
                front.subscriptionUnlocked = "false";
                front.prefsEditor.putString("Resume_Subscription_unlock", "false");
                front.prefsEditor.commit();
            }


            Log.d(TAG, "Initial inventory query finished; enabling main UI.");
        }
    }
}
