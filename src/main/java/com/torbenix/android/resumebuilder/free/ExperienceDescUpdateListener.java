/*
 * Positive-button handler for the experience description edit dialog, reached through an
 * EditExperienceClickListener. It updates one expdesc row with the dialog's text and shows a
 * toast. It then rebuilds the activity's descTexts and descFlags from every expdesc row belonging
 * to expId, stages descTexts, and writes the new text into the tapped row's view and tag. The list
 * view gets a new adapter over descTexts at the end.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class ExperienceDescUpdateListener implements DialogInterface.OnClickListener {
    final EditExperienceClickListener owner;
    private final EditText input;
    private final int descId;
    private final View view;

    ExperienceDescUpdateListener(EditExperienceClickListener listener, EditText editText, int descId, View view) {
        this.owner = listener;
        this.input = editText;
        this.descId = descId;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        String jobDesc = this.input.getText().toString();
        try {
            // descId is the line's view id, its expdesc_id. The text is quote-escaped for the SQL
            // literal. If the update fails, the error is printed and
            // the list is still reloaded.
            this.owner.activity.database.execSQL("update expdesc set jobdesc='" + this.owner.activity.escaper.escapeQuotes(jobDesc) + "' where expdesc_id=" + this.descId);
            Toast.makeText(this.owner.activity.getApplicationContext(), this.owner.activity.getString(R.string.dataupdtsuc), Toast.LENGTH_LONG).show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Both lists are cleared first, so the reload replaces their contents instead of adding to
        // them.
        this.owner.activity.descTexts.clear();
        this.owner.activity.descFlags.clear();
        // Column 1 is compared with expId below. descTexts receives jobdesc and descFlags receives
        // expdesc_id at the same step, so index i of one matches index i of the other.
        this.owner.activity.cursor = this.owner.activity.database.rawQuery("select * from expdesc ;", null);
        int count = this.owner.activity.cursor.getCount();
        this.owner.activity.cursor.moveToFirst();
        int i = 0;

        try {
            for (; i < count; i++) {
                // If expId does not parse as an int, the exception lands in the empty catch,
                // leaving the lists partly filled and the view text and tag unchanged.
                if (this.owner.activity.cursor.getInt(1) == Integer.parseInt(this.owner.activity.expId)) {
                    this.owner.activity.descTexts.add(this.owner.activity.cursor.getString(this.owner.activity.cursor.getColumnIndex("jobdesc")));
                    this.owner.activity.descFlags.add(this.owner.activity.cursor.getInt(this.owner.activity.cursor.getColumnIndex("expdesc_id")));
                }
                this.owner.activity.cursor.moveToNext();
            }
            this.owner.activity.cursor.close();
            // The store mirrors the stored list, so a later save rewrites the edited text.
            this.owner.activity.saveTempArray(this.owner.activity.descTexts, this.owner.activity.resumeId, this.owner.activity);
            ((TextView) this.owner.activity.findViewById(this.descId)).setText(jobDesc);
            // The tag is the text the next edit dialog starts from.
            this.view.setTag(jobDesc);
        } catch (Exception exception) {
        }
        // This runs even after a failed reload, binding the list to whatever descTexts holds.
        this.owner.activity.descAdapter = new ArrayAdapter<>(this.owner.activity, android.R.layout.simple_list_item_1, android.R.id.text1, this.owner.activity.descTexts);
        this.owner.activity.descListView.setAdapter(this.owner.activity.descAdapter);
    }
}
