/*
 * Confirm handler that deletes the skill at the chosen list position, then restarts the skill
 * screen so the list is rebuilt from the database.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class DeleteSkillListener implements DialogInterface.OnClickListener {

    private final int position;

    final SkillActivity activity;

    DeleteSkillListener(SkillActivity skillActivity, int position) {
        activity = skillActivity;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        // position indexes the activity's skillIds list, which maps each list row to its
        // Skill_info key.
        activity.database.execSQL("delete from Skill_info where skill_id = "
                + activity.skillIds.get(position) + ";");
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.deleted), Toast.LENGTH_LONG).show();
        activity.intent = new Intent(activity.getApplicationContext(), SkillActivity.class);
        activity.intent.putExtra(" resume_id ", activity.resumeId);
        // Starting a new screen and then finishing this one replaces the current screen instead of
        // stacking a second copy on top.
        activity.startActivity(activity.intent);
        activity.finish();
    }
}
