/*
 * Background task that runs Front's checkCurrentTime2 off the UI thread. Afterwards it shows a
 * long toast about an incorrect device date if Front's timeBlocked flag is set.
 */
package com.torbenix.android.resumebuilder.free;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

class CheckTimeTask extends AsyncTask
{

    protected Void checkTime(Void avoid[])
    {
        Log.v("com.torbenix.android.resume", "CheckTime doInBackground");
        front.checkCurrentTime2();
        return null;
    }

    protected void showDateError(Void aVoid)
    {
        // timeBlocked is read after the background check has finished, so it reflects whatever
        // checkCurrentTime2 left in it.
        if(front.timeBlocked)
            Toast.makeText(front.getApplicationContext(), front.getString(R.string.devicedate_incorrect), 1).show();
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return checkTime((Void[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        showDateError((Void)obj);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    final Front front;

    CheckTimeTask(Front front1)
    {
        front = front1;
    }
}
