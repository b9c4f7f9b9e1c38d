/*
 * Confirm handler for deleting one reference. It removes the reference_info row and shows a toast,
 * then restarts ReferenceActivity for the same resume and finishes the current one, so the list is
 * rebuilt from the database.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class ReferenceDeleteListener implements DialogInterface.OnClickListener {
    final ReferenceActivity activity;
    private final int position;

    ReferenceDeleteListener(ReferenceActivity referenceActivity, int position) {
        this.activity = referenceActivity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // position indexes refIds, the ids captured when the list was built; an out-of-range
        // position throws before anything is deleted.
        this.activity.database.execSQL("delete from reference_info where ref_id = " + this.activity.refIds.get(this.position) + ";");
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.deleted), Toast.LENGTH_LONG).show();
        this.activity.intent = new Intent(this.activity.getApplicationContext(), ReferenceActivity.class);
        // The extra key includes a leading and a trailing space, and the reading activity must use
        // the identical string.
        this.activity.intent.putExtra(" resume_id ", this.activity.resumeId);
        this.activity.startActivity(this.activity.intent);
        this.activity.finish();
    }
}
