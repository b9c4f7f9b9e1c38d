/*
 * Deletes the resume at a fixed list position once the user confirms. It reads the row's name and
 * date from the screen's resumeItems, deletes the matching database rows and shows a toast. It
 * then restarts the screen so the list is rebuilt from the database.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteResumeClickListener deleteListener;
    /**
     * Index into front.resumeItems, taken when the confirmation was built; it must still point at
     * the same item when the button is tapped.
     */
    private final int position;

    ConfirmDeleteListener(DeleteResumeClickListener deleteListener, int position) {
        this.deleteListener = deleteListener;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The item's date goes through formatDate before it is compared with resume_date, so rows
        // are deleted only if the two text forms match exactly.
        String reformattedDate = deleteListener.front.formatDate(deleteListener.front.resumeItems.get(position).getDate());
        Log.e("reformattedDate in Delete", reformattedDate);
        // Deletes every row that matches both title and date. The title goes through
        // helper.escapeQuotes before it is placed inside quotes.
        deleteListener.front.database.execSQL("delete from resumes where res_id in (select res_id from resumes where name = '" + deleteListener.front.sqlEscaper.escapeQuotes(deleteListener.front.resumeItems.get(position).getName()) + "' and resume_date = '" + reformattedDate + "');");
        Toast.makeText(deleteListener.front.getApplicationContext(), deleteListener.front.getString(R.string.deleted), Toast.LENGTH_LONG).show();
        // The list is not refreshed in place: a new Front is started and this one finished, so the
        // deleted row disappears because the list is reloaded.
        deleteListener.front.resumeIntent = new Intent(deleteListener.front.getApplicationContext(), Front.class);
        deleteListener.front.startActivity(deleteListener.front.resumeIntent);
        deleteListener.front.finish();
    }
}
