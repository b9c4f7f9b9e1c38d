/*
 * Callback for a subscription purchase flow. A failure ends with a toast chosen by response code,
 * and a purchase the activity rejects is dropped without a message. For the subscription SKU, the
 * purchase time and an unlock flag of "true" are saved to preferences, a server check starts in
 * VerifySubscriptionTask, and the front screen opens.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.torbenix.android.resumebuilder.free.billing.util.BillingResult;
import com.torbenix.android.resumebuilder.free.billing.util.Purchase;
import com.torbenix.android.resumebuilder.free.billing.util.PurchaseCallback;

class PurchaseListener implements PurchaseCallback {
    final SubscribeYearly activity;

    PurchaseListener(SubscribeYearly subscribeYearly) {
        activity = subscribeYearly;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        Log.d("com.torbenix.android.resume", "Purchase finished: " + result + ", purchase: " + purchase);

        // if we were disposed of in the meantime, quit.
        if (activity.billingHelper == null)
            return;

        if (result.isFailure()) {
            // Response codes are compared as raw numbers: -1005 and 7 each get their own message,
            // and any other failure gets the connection hint.
            if (result.getResponse() == -1005) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.transaction_failed_please_try_again), Toast.LENGTH_SHORT).show();
            } else if (result.getResponse() == 7)
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.try_again), Toast.LENGTH_LONG).show();
            else
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.please_check_internet_connection_and_playstore_login), Toast.LENGTH_LONG).show();
            return;
        }
        // This check comes before the SKU test, so a rejected purchase neither stores anything nor
        // opens a screen.
        if (!activity.acceptPurchase(purchase)) {
            return;
        }

        Log.d("com.torbenix.android.resume", "Purchase successful.");

        // A successful purchase of any other SKU is logged but changes no state.
        if (purchase.getSku().equals(SubscribeYearly.subscriptionSku)) {

            activity.prefsEditor.putString("Resume_Subscription_time", String.valueOf(purchase.getPurchaseTime()));
            Log.e("com.torbenix.android.resume", String.valueOf(purchase.getPurchaseTime()));
            activity.prefsEditor.putString("Resume_Subscription_unlock", "true");
            // commit writes synchronously, so both values are saved before the verification task
            // and the next screen start.
            activity.prefsEditor.commit();
            Log.d("com.torbenix.android.resume", "Purchase is premium upgrade. Congratulating user.");

            //Check subscription from server.
            String[] params = new String[]{String.valueOf(purchase.getPurchaseTime()), String.valueOf(purchase.getOrderId()), purchase.getToken(), purchase.getDeveloperPayload()};
            VerifySubscriptionTask verifySubscription = new VerifySubscriptionTask(activity);
            verifySubscription.execute(params);

            Intent i = new Intent(activity.getApplicationContext(), Front.class);
            activity.startActivity(i);
        }
    }
}
