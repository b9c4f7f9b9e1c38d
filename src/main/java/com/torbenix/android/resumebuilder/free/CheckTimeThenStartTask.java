/*
 * Background task that checks the device clock and, if the check passes, starts the subscription
 * flow on the subscription screen. It follows the same dialog sequence as CheckTimeTask2:
 * onPreExecute shows a dialog kept on the activity, doInBackground stores the result of
 * checkCurrentTime3, and onPostExecute dismisses the dialog and acts on the result.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

class CheckTimeThenStartTask extends AsyncTask<Void, Void, Void> {
    final SubscribeYearly activity;

    boolean rightTime = false;

    CheckTimeThenStartTask(SubscribeYearly subscribeYearly) {
        activity = subscribeYearly;
    }

    protected Void checkTime(Void... params) {
        Log.v("com.torbenix.android.resume", "CheckTime doInBackground");
        rightTime = activity.checkCurrentTime3();
        return null;
    }

    protected void showResult(Void result) {
        activity.progressDialog.dismiss();
        if (rightTime) {
            // A passing time check is not enough on its own: startSubscription runs only if the
            // activity's timeVerified flag is also set, and otherwise the task only logs.
            if (activity.timeVerified) {
                activity.startSubscription();
            } else {
                Log.v("com.torbenix.android.resume", "rightTime=false ");
            }
        } else {

            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.devicedate_incorrect), Toast.LENGTH_LONG).show();
        }
    }

    protected Void doInBackground(Void... params) {

        return checkTime(params);
    }

    protected void onPostExecute(Void result) {

        showResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This overwrites any earlier dialog reference on the activity, and showResult dismisses
        // whatever dialog this field holds when it runs.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle(activity.getString(R.string.pleasewait));
        activity.progressDialog.setMessage(activity.getString(R.string.loading));
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.show();
    }
}
