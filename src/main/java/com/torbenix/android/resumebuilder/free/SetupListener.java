/*
 * Callback run when billing setup ends. It uses the stored unlock flag and the stored subscription
 * start and expiry times to decide what happens next. Depending on the case, it queries inventory,
 * runs CheckTimeTask2 to check the clock first, locks the app by writing the unlock flag as
 * "false", or only shows a toast. The branches are tested in order and the first match wins, so
 * reordering them changes the behaviour. Any exception inside is caught and printed.
 */
package com.torbenix.android.resumebuilder.free;

import android.util.Log;
import android.widget.Toast;

import com.torbenix.android.resumebuilder.free.billing.util.BillingResult;
import com.torbenix.android.resumebuilder.free.billing.util.OnSetupFinishedListener;

class SetupListener implements OnSetupFinishedListener {
    final SubscribeYearly activity;

    SetupListener(SubscribeYearly subscribeYearly) {
        activity = subscribeYearly;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        Log.d("com.torbenix.android.resume", "Setup finished.");
        try {
            // A failed setup stops here with a connection hint, and none of the time checks run.
            if (!result.isSuccess()) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.please_check_internet_connection_and_playstore_login),
                        Toast.LENGTH_LONG).show();
                return;
            }

            // Have we been disposed of in the meantime? If so, quit.
            if (activity.billingHelper == null)
                return;

            // Current time in seconds; the comparisons below assume startTime and expireTime use
            // the same unit.
            long currentTime = (System.currentTimeMillis() / 1000);
            // maxValue equals currentTime only when the clock is at or past expireTime, and
            // minValue equals currentTime only when the clock is at or before startTime. Example:
            // start 100, expiry 200 and now 250 give max 250, meaning past expiry, and min 100.
            Long maxValue = Math.max(Long.parseLong(String.valueOf(currentTime)), Long.parseLong(String.valueOf(activity.expireTime)));
            Long minValue = Math.min(Long.parseLong(String.valueOf(currentTime)), Long.parseLong(String.valueOf(activity.startTime)));

            Log.d("com.torbenix.android.resume", "Setup successful. Querying inventory.");
            Log.d("com.torbenix.android.resume", "Resume_Subscription_unlock= " + activity.unlockedFlag);
            Log.e("com.torbenix.android.resume", Long.parseLong(String.valueOf(activity.startTime)) + " :StartTime \n" + Long.parseLong(String.valueOf(activity.expireTime)) + " :ExpireTime" + " \n" + Long.parseLong(String.valueOf(currentTime)) + " :CurrentTime");
            // When nothing is stored yet (locked, with both times 0), an inventory query finds out
            // whether a purchase already exists.
            if (result.isSuccess() && activity.unlockedFlag.equals("false") && activity.startTime == 0 && activity.expireTime == 0) {
                Log.e("com.torbenix.android.resume", "calling " + "Resume_Subscription_unlock=false if condition");
                activity.billingHelper.queryInventoryAsync(activity.purchaseFinishedListener);
            } else if (activity.unlockedFlag.equals("true") && activity.startTime != 0L && minValue == currentTime) {
                // Device clock is before the subscription start: lock the app.
                Log.v("com.torbenix.android.resume", "Checked currunt time is less than startTime " + " block app");
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.devicedate_incorrect), Toast.LENGTH_LONG).show();
                // The in-memory flag is cleared as well as the stored one, so later code on the
                // activity sees the lock at once.
                activity.unlockedFlag = "false";
                activity.prefsEditor.putString("Resume_Subscription_unlock", "false");
                activity.prefsEditor.commit();
            } else if (activity.unlockedFlag.equals("true") && activity.expireTime != 0L && maxValue == currentTime) {
                // Device clock is past the subscription expiry: lock the app.
                Log.v("com.torbenix.android.resume", "Checked curruntTime is Greater than expirTime " + " block app");
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.devicedate_incorrect), Toast.LENGTH_LONG).show();
                activity.unlockedFlag = "false";
                activity.prefsEditor.putString("Resume_Subscription_unlock", "false");
                activity.prefsEditor.commit();
            } else if (result.isSuccess() && activity.unlockedFlag.equals("false") && maxValue == activity.expireTime && minValue == activity.startTime) {

                // Locked, with the clock inside the stored period (start ≤ now ≤ expiry): check
                // the time on a worker thread before querying inventory.
                Log.e("com.torbenix.android.resume", "result.isSuccess()" + "&&" + "Resume_Subscription_unlock.equals(false)" + "&&" + "maxvalue==expireTime" + "&&" + "startvalue==startTime");
                CheckTimeTask2 checkTimeThenStartTask = new CheckTimeTask2(activity);
                checkTimeThenStartTask.execute();

            } else if (result.isSuccess() && activity.unlockedFlag.equals("false") && -1 == activity.expireTime && minValue == activity.startTime) {
                // An expireTime of -1, with the clock at or after startTime, leads straight to an
                // inventory query without the time check.
                Log.v("com.torbenix.android.resume", "result.isSuccess()" + "&&" + "Resume_Subscription_unlock.equals(false)" + "&&" + "(-1==expireTime)" + "&&" + "startvalue==startTime");
                activity.billingHelper.queryInventoryAsync(activity.purchaseFinishedListener);
            } else if (activity.unlockedFlag.equals("false") && activity.startTime != 0L && minValue == currentTime) {
                // Locked, with the clock at or before startTime: the user is only warned and
                // nothing is written.
                Log.v("com.torbenix.android.resume", "Checked currunt time is less than startTime " + " block app");
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.devicedate_incorrect), Toast.LENGTH_LONG).show();

            } else if (activity.unlockedFlag.equals("false") && activity.expireTime == (-2)) {
                // Server error: show a message and check again.
                Log.v("com.torbenix.android.resume", "server error " + " expirTime is -2 ");
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.try_again), Toast.LENGTH_LONG).show();

                // The retry runs the time check and then an inventory query if the clock passes.
                CheckTimeTask2 checkTimeThenStartTask = new CheckTimeTask2(activity);
                checkTimeThenStartTask.execute();
            } else if (activity.unlockedFlag.equals("false") && activity.expireTime != 0L && maxValue == currentTime) {
                Log.v("com.torbenix.android.resume", "Checked curruntTime is Greater than expirTime " + " block app");
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.devicedate_incorrect), Toast.LENGTH_LONG).show();

            } else if (activity.unlockedFlag.equals("false") && activity.expireTime == (0l)) {
                // The first branch already took the case where both times are zero, so here
                // startTime is set and no expiry is stored; check the time, then query inventory.
                Log.v("com.torbenix.android.resume", "Checked curruntTime " + " expirTime is 0 " + " check Subscription");

                CheckTimeTask2 checkTimeThenStartTask = new CheckTimeTask2(activity);
                checkTimeThenStartTask.execute();

            } else {
                // This is also reached when the app is unlocked and the clock lies strictly inside
                // the period, so an active subscription needs no further action here.
                Log.v("com.torbenix.android.resume", "Non of one condition true");
            }
        } catch (Exception e) {
            // Exceptions are only printed, so a failure anywhere above leaves the screen without a
            // message.
            e.printStackTrace();
        }
    }
}
