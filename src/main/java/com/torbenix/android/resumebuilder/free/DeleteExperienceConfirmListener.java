/*
 * Confirm handler for deleting one experience description. It removes the row from the database
 * and from the activity's in-memory list, saves that list, and then hides the matching view and
 * refreshes the list adapter.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class DeleteExperienceConfirmListener implements DialogInterface.OnClickListener {
    final DeleteExperienceLongClickListener owner;

    private final View view;
    private final int id;

    DeleteExperienceConfirmListener(DeleteExperienceLongClickListener owner, View view, int id) {
        this.owner = owner;
        this.view = view;
        this.id = id;
    }

    public void onClick(DialogInterface arg0, int arg1) {
        // The view's tag holds the description text, which is used to find the entry to remove
        // from descTexts.
        CharSequence charSequence = view.getTag().toString();

        // The view id is also the expdesc_id key of the row being deleted.
        owner.activity.database.execSQL("delete from expdesc where expdesc_id=" + id);
        // Drop the text from the list and the store too, or a later save writes the row back.
        owner.activity.descTexts.remove(charSequence.toString());
        owner.activity.saveTempArray(owner.activity.descTexts, owner.activity.resumeId, owner.activity);
        Toast.makeText(owner.activity.getApplicationContext(), owner.activity.getString(R.string.deleted), Toast.LENGTH_SHORT).show();

        ((TextView) owner.activity.findViewById(id)).setVisibility(View.GONE);
        owner.activity.descAdapter.notifyDataSetChanged();
    }
}
