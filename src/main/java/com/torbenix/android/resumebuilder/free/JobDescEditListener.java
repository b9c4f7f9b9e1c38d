/*
 * Click handler for a description row on the education screen. It builds an AlertDialog with an
 * EditText prefilled from the row's tag. The Update button hands the EditText, the row id and the
 * row view to EducationDescUpdateListener, which performs the write; Cancel gets
 * EditCancelListener.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

/**
 * Opens an edit dialog for one description row. The row's tag holds its current text, and its id
 * is its education_desc_id.
 */
class JobDescEditListener implements View.OnClickListener {
    final Save_educationActivity activity;

    JobDescEditListener(Save_educationActivity educationActivity) {
        this.activity = educationActivity;
    }

    @Override
    public void onClick(View view) {
        // Each row must carry a tag, because toString on a null tag throws.
        String text = view.getTag().toString();
        int descId = view.getId();
        Log.v("In Save Edu.-- list ", "Befor update text view uniedu id=>" + descId);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // The title joins the update, job and description strings with single spaces.
        builder.setTitle(this.activity.getString(R.string.updt) + " " + this.activity.getString(R.string.job) + " " + this.activity.getString(R.string.decription));
        EditText editText = new EditText(this.activity);
        editText.setText(text);
        builder.setView(editText);
        builder.setPositiveButton(this.activity.getString(R.string.updt), new EducationDescUpdateListener(this, editText, descId, view));
        builder.setNegativeButton(this.activity.getString(R.string.cancel), new EditCancelListener(this));
        builder.show();
    }
}
