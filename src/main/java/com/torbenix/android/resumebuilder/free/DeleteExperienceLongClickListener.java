/*
 * Long-press handler that asks for confirmation before an experience description is deleted, then
 * passes the pressed view and its id to the confirm handler.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

class DeleteExperienceLongClickListener implements View.OnLongClickListener {
    final ADD_Experience activity;

    DeleteExperienceLongClickListener(ADD_Experience activity) {
        this.activity = activity;
    }

    public boolean onLongClick(View view) {

        final int id = view.getId();

        Log.v("In Add Exp Act.-- list ", "In delete text view uniexp id=>" + id);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity.activityContext);

        alertDialogBuilder.setTitle(activity.getString(R.string.delete));

        alertDialogBuilder.setMessage(activity.getString(R.string.deleterec));
        // Labels and roles are crossed here: the positive button reads "no" and does nothing,
        // while the negative button reads "yes" and deletes.
        alertDialogBuilder.setPositiveButton(activity.getString(R.string.no), null);
        alertDialogBuilder.setNegativeButton(activity.getString(R.string.yes), new DeleteExperienceConfirmListener(this, view, id));
        alertDialogBuilder.setCancelable(false);
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();

        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
