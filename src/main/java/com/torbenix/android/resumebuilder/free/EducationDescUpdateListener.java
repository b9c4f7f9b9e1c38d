/*
 * Positive-button handler for the education description edit dialog. It writes the dialog's text
 * to the education_desc row, shows a success toast, then reloads that education entry's
 * descriptions into the activity's two parallel lists. It then stages the list, updates the tapped
 * row's text and tag, and rebinds the list view with a fresh adapter. All state it touches lives
 * on the Save_educationActivity reached through the owning JobDescEditListener.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class EducationDescUpdateListener implements DialogInterface.OnClickListener {
    final JobDescEditListener owner;
    private final EditText input;
    private final int descId;
    private final View view;

    EducationDescUpdateListener(JobDescEditListener listener, EditText editText, int descId, View view) {
        this.owner = listener;
        this.input = editText;
        this.descId = descId;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The text is read once, so the same string goes to the SQL update, the row's TextView and
        // its tag.
        String desc = this.input.getText().toString();
        try {
            // descId is the line's view id, its education_desc_id. If the update fails, the error is
            // printed and the reload still runs.
            this.owner.activity.database.execSQL("update education_desc set educationdesc='" + this.owner.activity.sqlEscaper.escapeQuotes(desc) + "' where education_desc_id=" + this.descId);
            Toast.makeText(this.owner.activity.getApplicationContext(), this.owner.activity.getString(R.string.dataupdtsuc), Toast.LENGTH_LONG).show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Both lists are emptied before the reload so rows are not appended twice.
        this.owner.activity.descriptionValues.clear();
        this.owner.activity.descriptionIds.clear();
        // Every education_desc row is read and filtered by column 1. descriptionValues and
        // descriptionIds are refilled together, so matching positions stay paired.
        this.owner.activity.cursor = this.owner.activity.database.rawQuery("select * from education_desc ;", null);
        int count = this.owner.activity.cursor.getCount();
        // With zero rows the count is 0 and the loop body never runs, so the lists stay empty.
        this.owner.activity.cursor.moveToFirst();

        int i = 0;
        try {
            for (; i < count; i++) {
                // Integer.parseInt runs on every pass. A non-numeric educationIdText throws into
                // the empty catch, which skips the staging and view updates but not the adapter
                // rebuild below.
                if (this.owner.activity.cursor.getInt(1) == Integer.parseInt(this.owner.activity.educationIdText)) {
                    this.owner.activity.descriptionValues.add(this.owner.activity.cursor.getString(this.owner.activity.cursor.getColumnIndex("educationdesc")));
                    this.owner.activity.descriptionIds.add(this.owner.activity.cursor.getInt(this.owner.activity.cursor.getColumnIndex("education_desc_id")));
                }
                this.owner.activity.cursor.moveToNext();
            }
            this.owner.activity.cursor.close();
            // The staged list mirrors the stored one, so a later save rewrites the edited text.
            this.owner.activity.saveTempDescriptions(this.owner.activity.descriptionValues, this.owner.activity.resumeId, this.owner.activity);
            ((TextView) this.owner.activity.findViewById(this.descId)).setText(desc);
            // JobDescEditListener reads this tag as the dialog's starting text, so the next edit
            // opens on the saved value.
            this.view.setTag(desc);
        } catch (Exception exception) {
        }
        // This sits outside the try, so the list is rebound even when the reload throws. The
        // adapter shows whatever descriptionValues holds at that point.
        this.owner.activity.listAdapter = new ArrayAdapter<>(this.owner.activity, android.R.layout.simple_list_item_1, android.R.id.text1, this.owner.activity.descriptionValues);
        this.owner.activity.descriptionList.setAdapter(this.owner.activity.listAdapter);
    }
}
