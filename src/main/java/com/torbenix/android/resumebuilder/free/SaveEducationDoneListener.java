/*
 * Finish handler for the education save dialog. It wipes the staged values in tempPreferences,
 * then opens EducationActivity for the same resume id and finishes this activity.
 * SharedPreferences applies clear before any puts on commit, whatever the call order, so the file
 * ends holding only tempArr_size set to 0.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

class SaveEducationDoneListener implements DialogInterface.OnClickListener {
    final Save_educationActivity activity;

    SaveEducationDoneListener(Save_educationActivity educationActivity) {
        this.activity = educationActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        SharedPreferences preferences = this.activity.getSharedPreferences("tempPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("tempArr_size", 0);
        editor.clear();
        editor.commit();
        this.activity.intent = new Intent(this.activity.getApplicationContext(), EducationActivity.class);
        // The key carries surrounding spaces and must match the one the receiver reads.
        this.activity.intent.putExtra(" resume_id ", this.activity.resumeId);
        this.activity.startActivity(this.activity.intent);
        this.activity.finish();
    }
}
