/*
 * Background task that passes its string arguments to Front's verifyPurchase, together with
 * Front's startup time in milliseconds as a decimal string. On the UI thread it dismisses the
 * progress dialog shown in onPreExecute, and shows a short try-again toast if verification failed.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

class FetchDataTask extends AsyncTask
{

    protected Void fetchData(String as[])
    {
        // The result stays in succeeded, which starts as false, so showResult can read it on the
        // UI thread afterwards.
        succeeded = front.verifyPurchase((new StringBuilder()).append(front.startupTimeMillis).toString(), as);
        return null;
    }

    protected void showResult(Void aVoid)
    {
        front.progressDialog.dismiss();
        if(!succeeded)
        {
            Toast.makeText(front.getApplicationContext(), front.getString(R.string.try_again), 0).show();
        }
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return fetchData((String[])aobj);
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

    FetchDataTask(Front front1)
    {
        front = front1;
        succeeded = false;
    }
}
