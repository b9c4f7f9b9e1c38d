/*
 * Saves a new resume from the new-resume dialog. An empty or whitespace-only name shows a toast
 * and keeps the dialog open. Otherwise the dialog closes, every stored name is checked for an
 * exact match, and a new row with the name and today's date is inserted before Front restarts. A
 * duplicate name shows a non-cancelable alert instead, and nothing is inserted.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

class SaveNewResumeListener implements View.OnClickListener {
    private final EditText resumeNameField;
    final Front front;

    SaveNewResumeListener(Front front, EditText resumeNameField) {
        this.front = front;
        this.resumeNameField = resumeNameField;
    }

    public void onClick(View v) {

        try {
            boolean nameExists = false;
            // The name is trimmed only for this emptiness check. Later comparison and storage use
            // the untrimmed text, so a name with extra spaces counts as a different name.
            if (resumeNameField.getText().toString().trim().equals("")) {
                String message = front.getString(R.string.plzcorct) + "\n" + front.getString(R.string.restitle) + " :- req*";
                Toast.makeText(front.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            } else {
                front.newResumeDialog.dismiss();
                // Duplicates are found in Java over all stored names; the check is exact and
                // case-sensitive, so names that differ only in case are both allowed.
                front.cursor = front.database.rawQuery("select name from resumes ;", null);
                front.cursor.moveToFirst();
                if (front.cursor.getCount() != 0) {
                    front.cursor.moveToFirst();
                    // The loop does not stop at the first match; it always runs to the end of the
                    // cursor.
                    for (; !front.cursor.isAfterLast(); front.cursor.moveToNext()) {

                        if (resumeNameField.getText().toString().equals(front.cursor.getString(0)))
                            nameExists = true;
                    }

                }
                if (!nameExists) {
                    try {
                        // The date is stored as year-month-day joined by dashes, the text that
                        // SortOrderListener later splits on dashes.
                        String curDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                        ContentValues newRes = new ContentValues();
                        newRes.put("name", resumeNameField.getText().toString());
                        newRes.put("resume_date", curDate);
                        // insertOrThrow throws on failure into the inner catch. The error is
                        // printed, the dialog stays closed, and no toast or restart follows.
                        front.database.insertOrThrow("resumes", null, newRes);
                        Toast.makeText(front.getApplicationContext(), front.getString(R.string.datasavedsuc), Toast.LENGTH_LONG).show();
                        front.resumeIntent = new Intent(front.getApplicationContext(), Front.class);
                        front.startActivity(front.resumeIntent);
                        front.finish();

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else {
                    // Reached only after the input dialog has already been dismissed, so after
                    // this alert the user must reopen the dialog to try another name.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(front.context);
                    alertDialogBuilder.setTitle(front.getString(R.string.exists));
                    alertDialogBuilder
                            .setMessage(front.getString(R.string.restitleexists))
                            .setCancelable(false)
                            .setPositiveButton(front.getString(R.string.ok), new DismissAlertListener(this));
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
