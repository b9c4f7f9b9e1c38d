/*
 * Background task that checks a subscription with the server for the subscription screen. It shows
 * a progress dialog while the check runs and a retry toast if the check fails. Callers pass the
 * purchase time, order id, token and developer payload as its parameters.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

class VerifySubscriptionTask extends AsyncTask<String, Void, Void> {
    final SubscribeYearly activity;

    boolean ok = false;

    VerifySubscriptionTask(SubscribeYearly subscribeYearly) {
        activity = subscribeYearly;
    }

    protected Void verifySubscription(String... params) {
        // The activity's createdTime goes first as a string, followed by the caller's values
        // unchanged, and the boolean result is kept in ok for onPostExecute.
        ok = activity.verifyPurchaseWithServer(activity.createdTime + "", params);
        return null;
    }

    protected void showResult(Void result) {
        activity.progressDialog.dismiss();
        if (!ok) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        }
    }

    protected Void doInBackground(String... params) {
        return verifySubscription(params);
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
