/*
 * Saves a rename from the rename dialog. It first closes the edit/delete dialog, and an empty or
 * whitespace-only name gets a toast. Otherwise it looks up res_id by the old name and updates that
 * row only when exactly one row has that name, then restarts Front. The rename dialog closes
 * whenever a non-empty name was entered, whether or not a row changed.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class UpdateResumeListener implements View.OnClickListener {
    final EditResumeClickListener editListener;
    private final EditText nameEditText;
    private final int position;

    UpdateResumeListener(EditResumeClickListener editListener, EditText nameEditText, int position) {
        this.editListener = editListener;
        this.nameEditText = nameEditText;
        this.position = position;
    }

    public void onClick(View view) {
        try {
            editListener.front.editDeleteDialog.dismiss();
            // The edit/delete dialog is already dismissed, so an empty name leaves only the rename
            // dialog open, with the toast.
            if (nameEditText.getText().toString().trim().equals("")) {
                String message = editListener.front.getString(R.string.plzcorct) + "\n" + editListener.front.getString(R.string.restitle) + " :- req*";
                Toast.makeText(editListener.front.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            } else {
                String newName = nameEditText.getText().toString();

                try {
                    String[] columns = new String[]{"res_id"};
                    // The row is found by its exact old name as a bound argument; position only
                    // chooses which name to look for.
                    editListener.front.cursor = editListener.front.database.query("resumes", columns, "name =?", new String[]{editListener.front.resumeItems.get(position).getName()}, null, null, null);
                    editListener.front.cursor.moveToFirst();
                    int count = editListener.front.cursor.getCount();
                    // count == 1 already implies count != 0. With zero or several matching rows
                    // nothing is updated and no message is shown.
                    if (count != 0 && count == 1) {
                        ContentValues updatedValue = new ContentValues();
                        updatedValue.put("name", newName);
                        String whereClause = "res_id = ?";
                        // The update targets the single matched res_id, so only that row is
                        // renamed.
                        String[] whereArgs = new String[]{editListener.front.cursor.getString(0)};
                        editListener.front.database.update("resumes", updatedValue, whereClause, whereArgs);
                        Toast.makeText(editListener.front.getApplicationContext(), editListener.front.getString(R.string.dataupdtsuc), Toast.LENGTH_LONG).show();
                        editListener.front.resumeIntent = new Intent(editListener.front.getApplicationContext(), Front.class);
                        editListener.front.startActivity(editListener.front.resumeIntent);
                        editListener.front.finish();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the inner try even if it threw, so a failed lookup still closes the
                // dialog.
                editListener.front.renameDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
