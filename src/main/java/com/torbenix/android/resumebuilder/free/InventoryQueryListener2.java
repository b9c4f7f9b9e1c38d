/*
 * Callback for a billing inventory query started by the subscription screen. On success it looks
 * up the subscription SKU. If a purchase exists and the activity accepts it, the purchase time is
 * saved to preferences, a server check runs in VerifySubscriptionTask, and the front screen opens.
 * Otherwise the unlock preference is stored as false.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.torbenix.android.resumebuilder.free.billing.util.BillingCallback;
import com.torbenix.android.resumebuilder.free.billing.util.BillingResult;
import com.torbenix.android.resumebuilder.free.billing.util.Inventory;
import com.torbenix.android.resumebuilder.free.billing.util.Purchase;

class InventoryQueryListener2 implements BillingCallback {
    final SubscribeYearly activity;

    InventoryQueryListener2(SubscribeYearly subscribeYearly) {
        activity = subscribeYearly;
    }

    @Override
    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
        Log.d("com.torbenix.android.resume", "Query inventory finished.");

        // Have we been disposed of in the meantime? If so, quit.
        if (activity.billingHelper == null)
            return;

        // Is it a failure?
        if (result.isFailure()) {
            // A failed query leaves the stored preferences untouched and only shows a hint to
            // check the connection and store login.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.please_check_internet_connection_and_playstore_login),
                    Toast.LENGTH_LONG).show();

            return;
        }

        Log.d("com.torbenix.android.resume", "Query inventory was successful.");

        Purchase subscription = inventory.getPurchase(SubscribeYearly.subscriptionSku);
        // The short-circuit keeps acceptPurchase from being called with a null purchase.
        boolean subscribedFlag = (subscription != null && activity.acceptPurchase(subscription));
        Log.d("com.torbenix.android.resume", "User " + (subscribedFlag ? "HAS" : "DOES NOT HAVE")
                + " infinite gas subscription.");
        if (subscribedFlag) {
            // Only the purchase time is written on this path; the unlock flag is left as it was.
            activity.prefsEditor.putString("Resume_Subscription_time", String.valueOf(subscription.getPurchaseTime()));
            Log.e("com.torbenix.android.resume", String.valueOf(subscription.getPurchaseTime()));
            activity.prefsEditor.commit();
            //Check subscription from server.
            String[] params = new String[]{String.valueOf(subscription.getPurchaseTime()), String.valueOf(subscription.getOrderId()), subscription.getToken(), subscription.getDeveloperPayload()};
            VerifySubscriptionTask verifySubscription = new VerifySubscriptionTask(activity);
            verifySubscription.execute(params);

            // The front screen opens at once, without waiting for the server check to finish.
            Intent i = new Intent(activity.getApplicationContext(), Front.class);
            activity.startActivity(i);
        } else {
            Log.e("com.torbenix.android.resume", " else Date not Updated");
            activity.prefsEditor.putString("Resume_Subscription_unlock", "false");
            activity.prefsEditor.commit();
        }

        Log.d("com.torbenix.android.resume", "Initial inventory query finished; enabling main UI.");
    }
}
