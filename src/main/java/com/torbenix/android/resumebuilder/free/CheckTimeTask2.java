/*
 * Background task that checks the device clock for the subscription screen before querying billing
 * inventory. onPreExecute shows a progress dialog stored on the activity. doInBackground runs the
 * activity's time check off the UI thread and keeps the answer in rightTime. onPostExecute then
 * dismisses that dialog and either starts an inventory query with the activity's listener or shows
 * a wrong-date toast.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

class CheckTimeTask2 extends AsyncTask<Void, Void, Void> {
    final SubscribeYearly activity;

    /**
     * Written on the worker thread and read in onPostExecute, which runs after doInBackground has
     * returned.
     */
    boolean rightTime = false;

    CheckTimeTask2(SubscribeYearly subscribeYearly) {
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
            activity.billingHelper.queryInventoryAsync(activity.purchaseFinishedListener);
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
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle(activity.getString(R.string.pleasewait));
        activity.progressDialog.setMessage(activity.getString(R.string.loading));
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.show();
    }
}
