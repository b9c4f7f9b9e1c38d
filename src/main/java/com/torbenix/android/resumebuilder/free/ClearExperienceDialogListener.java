/*
 * Dialog button handler that empties the temporary experience preferences and returns to
 * ExperienceActivity with the current resume id.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

class ClearExperienceDialogListener implements
		DialogInterface.OnClickListener {
	final ADD_Experience activity;
	
	ClearExperienceDialogListener(ADD_Experience activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// On commit the clear is applied before the puts, so every key is removed and
		// expTempArr_size is left at 0.
		SharedPreferences settings = activity.getSharedPreferences("expTempPreferences", Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor=settings.edit();
		 editor.putInt("expTempArr_size", 0);
		 editor.clear();
		 editor.commit();
		activity .intent = new Intent(
				activity.getApplicationContext(), ExperienceActivity.class);
		// The extra key has spaces around it, so the receiving screen must read it with exactly
		// the same key.
		activity.intent.putExtra(" resume_id ",
				activity.resumeId);
		activity.startActivity(activity.intent);
		// finish removes this screen so Back does not return to it.
		activity.finish();
	}
}
