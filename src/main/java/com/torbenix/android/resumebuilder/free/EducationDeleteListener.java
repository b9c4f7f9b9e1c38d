/*
 * Deletes one education record when the user confirms a dialog, then relaunches the education
 * screen for the same resume. The row id comes from the activity's ids list at the index captured
 * at construction.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class EducationDeleteListener implements DialogInterface.OnClickListener {
    private final int index;
    final EducationActivity educationActivity;

    EducationDeleteListener(EducationActivity activity, int index) {
        educationActivity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        educationActivity.database.execSQL("delete from education_info where eductn_id = "+educationActivity.ids.get(index)+";");
        Toast.makeText(educationActivity.getApplicationContext(), educationActivity.getString(R.string.deleted),Toast.LENGTH_LONG).show();
        // Starting a fresh EducationActivity and finishing this one reloads the list from the
        // database instead of patching it in place.
        educationActivity.in=new Intent(educationActivity.getApplicationContext(),EducationActivity.class);
        educationActivity.in.putExtra(" resume_id ",educationActivity.resumeId);
        educationActivity.startActivity(educationActivity.in);
        educationActivity.finish();
    }
}
