/*
 * Deletes one experience record on dialog confirmation and relaunches the experience screen for
 * the same resume so the list is reloaded from the database.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class ExperienceDeleteListener2 implements DialogInterface.OnClickListener {
    private final int index;
    final ExperienceActivity experienceActivity;

    ExperienceDeleteListener2(ExperienceActivity activity, int position) {
        experienceActivity = activity;
        index=position;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The record id is taken from expIds at the position captured at construction, so expIds
        // must still match the listed rows.
        experienceActivity.sqlDbExperience.execSQL("delete from experience_info where exp_id = "+experienceActivity.expIds.get(index)+" ;");
        Toast.makeText(experienceActivity.getApplicationContext(),
                experienceActivity.getString(R.string.deleted),Toast.LENGTH_LONG).show();

        experienceActivity.intent=new Intent(experienceActivity.getApplicationContext(),ExperienceActivity.class);
        experienceActivity.intent.putExtra(" resume_id ",experienceActivity.resumeId);
        experienceActivity.startActivity(experienceActivity.intent);
        // Finishing drops the old screen so only the reloaded one remains.
        experienceActivity.finish();
    }
}
