/*
 * Background task that asks Front whether the current time is valid. Back on the UI thread it
 * either starts an inventory query through Front's billing helper or shows a toast about an
 * incorrect device date. onPreExecute stores a new progress dialog in Front's progressDialog
 * field, and showResult dismisses it before acting on the result.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

class CheckSubscriptionTask extends AsyncTask
{

    protected Void checkTime(Void avoid[])
    {
        Log.v("com.torbenix.android.resume", "CheckTime doInBackground");
        // Set on the worker thread and read only after it finishes, in onPostExecute on the UI
        // thread.
        succeeded = front.isCurrentTimeValid();
        return null;
    }

    protected void showResult(Void aVoid)
    {
        front.progressDialog.dismiss();
        if(succeeded)
        {
            front.iabHelper.queryInventoryAsync(front.inventoryListener);
        } else
        {
            // The literal 1 is Toast.LENGTH_LONG.
            Toast.makeText(front.getApplicationContext(), front.getString(R.string.devicedate_incorrect), 1).show();
        }
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return checkTime((Void[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        showResult((Void)obj);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        front.progressDialog = new ProgressDialog(front);
        front.progressDialog.setTitle(front.getString(R.string.pleasewait));
        front.progressDialog.setMessage(front.getString(R.string.loading));
        front.progressDialog.setIndeterminate(false);
        front.progressDialog.show();
    }

    boolean succeeded;
    final Front front;

    CheckSubscriptionTask(Front front1)
    {
        front = front1;
        succeeded = false;
    }
}
