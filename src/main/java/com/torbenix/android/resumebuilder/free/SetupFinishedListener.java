/*
 * Runs when billing setup completes. From Front's stored unlock string and its subscription start
 * and expiry times, it chooses between locking the app, querying inventory or starting a
 * CheckSubscriptionTask. A failed setup shows a connection toast and can only lock. A successful
 * setup with a billing helper walks an ordered chain where the first match wins, then may start a
 * second query through queryListener. Locking writes "false" to the Resume_Subscription_unlock
 * preference and commits it at once.
 */
package com.torbenix.android.resumebuilder.free;

import android.util.Log;
import android.widget.Toast;

import com.torbenix.android.resumebuilder.free.billing.util.BillingResult;
import com.torbenix.android.resumebuilder.free.billing.util.OnSetupFinishedListener;

class SetupFinishedListener implements OnSetupFinishedListener {
    final Front front;

    @Override
    public void onSetupFinished(BillingResult result) {
        Log.d("com.torbenix.android.resume", "Setup finished.");
        long currentTime;
        Long maxvalue;
        Long startvalue;
        // Dividing by 1000 gives whole seconds, so the stored start and expiry times must also be
        // in seconds for the comparisons below to hold.
        currentTime = System.currentTimeMillis() / 1000L;
        // maxvalue equals the current time once it is at or past the expiry time,
        // startvalue equals it when it is at or before the start time.
        maxvalue = Math.max(Long.parseLong(new StringBuilder(String.valueOf(currentTime)).toString()), Long.parseLong(new StringBuilder(String.valueOf(front.subscriptionExp_time)).toString()));
        // Example: with start 1000, expiry 2000 and current time 500, startvalue is 500, equal to
        // the current time, so the clock counts as before the start. At 2500, maxvalue is 2500,
        // which counts as past expiry.
        startvalue = Math.min(Long.parseLong(new StringBuilder(String.valueOf(currentTime)).toString()), Long.parseLong(new StringBuilder(String.valueOf(front.subscription_start_time)).toString()));
        Log.d("com.torbenix.android.resume", (new StringBuilder("maxvalue:")).append(maxvalue).append("  startvalue:").append(startvalue).append(" second:").append(currentTime).toString());
        Log.d("com.torbenix.android.resume", "Setup successful. Querying inventory.");
        Log.d("com.torbenix.android.resume", (new StringBuilder("Resume_Subscription_unlock= ")).append(front.Resume_Subscription_unlock).toString());
        Log.e("com.torbenix.android.resume", (new StringBuilder(String.valueOf(Long.parseLong(new StringBuilder(String.valueOf(front.subscription_start_time)).toString())))).append(" :StartTime \n").append(Long.parseLong(new StringBuilder(String.valueOf(front.subscriptionExp_time)).toString())).append(" :ExpireTime").append(" \n").append(Long.parseLong(new StringBuilder(String.valueOf(currentTime)).toString())).append(" :CurrentTime").toString());
        // On failure the warning toast comes first. A stored unlock of "true" is then revoked if
        // the clock lies before a nonzero start time, or at or past a nonzero expiry time.
        if (!result.isSuccess()) {
        Toast.makeText(front.getApplicationContext(), front.getString(R.string.please_check_internet_connection_and_playstore_login), 1).show();
        // The start check comes first, so when both would hold only this branch runs; both
        // branches write the same preference.
        if (front.Resume_Subscription_unlock.equals("true") && front.subscription_start_time != 0 && startvalue == currentTime) {
            Log.v("com.torbenix.android.resume", "Checked currunt time is less than startTime  block app");
            Toast.makeText(front.getApplicationContext(), front.getString(R.string.devicedate_incorrect), 1).show();
            front.Resume_Subscription_unlock = "false";
            front.prefsEditor.putString("Resume_Subscription_unlock", front.Resume_Subscription_unlock);
            front.prefsEditor.commit();
        } else if (front.Resume_Subscription_unlock.equals("true") && front.subscriptionExp_time != 0 && maxvalue == currentTime) {
            Log.v("com.torbenix.android.resume", "Checked curruntTime is Greater than expirTime  block app");
            Toast.makeText(front.getApplicationContext(), front.getString(R.string.devicedate_incorrect), 1).show();
            front.Resume_Subscription_unlock = "false";
            front.prefsEditor.putString("Resume_Subscription_unlock", front.Resume_Subscription_unlock);
            front.prefsEditor.commit();
        }
        } else if (front.iabHelper != null) {
            // With nothing unlocked and both times zero, inventory is queried directly through
            // inventoryListener.
            if (result.isSuccess() && front.Resume_Subscription_unlock.equals("false") && front.subscription_start_time == 0 && front.subscriptionExp_time == 0) {
                Log.e("com.torbenix.android.resume", "calling Resume_Subscription_unlock=false if condition");
                try {
                    front.iabHelper.queryInventoryAsync(front.inventoryListener);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (front.Resume_Subscription_unlock.equals("true") && front.subscription_start_time != 0 && startvalue == currentTime) {
                Log.v("com.torbenix.android.resume", "Checked currunt time is less than startTime  block app");
                Toast.makeText(front.getApplicationContext(), front.getString(R.string.devicedate_incorrect), 1).show();
                front.Resume_Subscription_unlock = "false";
                front.prefsEditor.putString("Resume_Subscription_unlock", front.Resume_Subscription_unlock);
                front.prefsEditor.commit();
            } else if (front.Resume_Subscription_unlock.equals("true") && front.subscriptionExp_time != 0 && maxvalue == currentTime) {
                Log.v("com.torbenix.android.resume", "Checked curruntTime is Greater than expirTime  block app");
                Toast.makeText(front.getApplicationContext(), front.getString(R.string.devicedate_incorrect), 1).show();
                front.Resume_Subscription_unlock = "false";
                front.prefsEditor.putString("Resume_Subscription_unlock", front.Resume_Subscription_unlock);
                front.prefsEditor.commit();
            } else if (result.isSuccess() && front.Resume_Subscription_unlock.equals("false") && maxvalue == front.subscriptionExp_time && startvalue.longValue() == front.subscription_start_time) {
                Log.e("com.torbenix.android.resume", "result.isSuccess()&&Resume_Subscription_unlock.equals(false)&&maxvalue==expireTime&&startvalue==startTime");
                (new CheckSubscriptionTask(front)).execute(new Void[0]);
            } else if (result.isSuccess() && front.Resume_Subscription_unlock.equals("false") && -1L == front.subscriptionExp_time && startvalue == front.subscription_start_time) {
                Log.v("com.torbenix.android.resume", "result.isSuccess()&&Resume_Subscription_unlock.equals(false)&&(-1==expireTime)&&startvalue==startTime");
                try {
                    front.iabHelper.queryInventoryAsync(front.inventoryListener);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (front.Resume_Subscription_unlock.equals("false") && front.subscription_start_time != 0 && startvalue == currentTime) {
                Log.v("com.torbenix.android.resume", "Checked currunt time is less than startTime  block app");
                Toast.makeText(front.getApplicationContext(), front.getString(R.string.devicedate_incorrect), 1).show();
            } else if (front.Resume_Subscription_unlock.equals("false") && front.subscriptionExp_time == -2) {
                Log.v("com.torbenix.android.resume", "server error  expirTime is -2 ");
            } else if (front.Resume_Subscription_unlock.equals("false") && front.subscriptionExp_time != 0 && maxvalue == currentTime) {
                Log.v("com.torbenix.android.resume", "Checked curruntTime is Greater than expirTime  block app");
                Toast.makeText(front.getApplicationContext(), front.getString(R.string.devicedate_incorrect), 1).show();
            } else if (front.Resume_Subscription_unlock.equals("false") && front.subscriptionExp_time == 0) {
                Log.v("com.torbenix.android.resume", "Checked curruntTime  expirTime is 0  check Subscription");
                try {
                    (new CheckSubscriptionTask(front)).execute(new Void[0]);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                Log.v("com.torbenix.android.resume", "Non of one condition true");
            }
            Log.v("com.torbenix.android.resume", "Asynktask inside IabHelper setup is Completed");
            // Runs after the chain, whichever branch matched. A query through queryListener starts
            // if SubscriptionPeriodChecker reports a valid period, the unlock flag in
            // check_subscription_prefs is still false, and a network is available.
            boolean subscribe_valid = (new SubscriptionPeriodChecker(front)).isSubscriptionValid();
            // Mode 0 is Context.MODE_PRIVATE; the flag defaults to false when unset.
            boolean unlocked = front.getSharedPreferences("check_subscription_prefs", 0).getBoolean("unlock", false);
            if (subscribe_valid && !unlocked && front.isNetworkAvailable()) {
                try {
                    Log.d("MyActvity", "onStart() : callToCheckSubscription");
                    front.iabHelper.queryInventoryAsync(front.queryListener);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    SetupFinishedListener(Front front) {
        this.front = front;
    }
}
