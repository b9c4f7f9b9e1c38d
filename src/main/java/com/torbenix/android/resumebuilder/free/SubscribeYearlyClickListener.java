/*
 * Dialog button handler that starts the SubscribeYearly activity from MainActivity's application
 * context; the dialog is not dismissed here and the button id is ignored.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.content.Intent;

class SubscribeYearlyClickListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        Intent i1 = new Intent(activity.getApplicationContext(), SubscribeYearly.class);
        activity.startActivity(i1);
    }

    SubscribeYearlyClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    final MainActivity activity;
}
