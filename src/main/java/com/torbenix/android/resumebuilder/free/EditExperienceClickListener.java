/*
 * Click handler for an experience description view in ADD_Experience. It opens an update dialog
 * whose text field is prefilled with the description held in the clicked view's tag.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

class EditExperienceClickListener
        implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        // The tag supplies the current text. The view id is passed, with the edit field and the
        // view, to ExperienceDescUpdateListener, the positive-button handler.
        String descText = v.getTag().toString();
        int descId = v.getId();
        Log.v("In Add Exp Act.-- list ", "Befor update text view pos==> " + descId + "  uniexp id=>  " + activity.descFlags.size());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.updt));
        EditText updateFieldText = new EditText(activity);
        updateFieldText.setText(descText);
        builder.setView(updateFieldText);
        builder.setPositiveButton(activity.getString(R.string.updt), new ExperienceDescUpdateListener(this, updateFieldText, descId, v));
        builder.setNegativeButton("Cancel", new EmptyDialogClickListener(this));
        builder.show();
    }

    EditExperienceClickListener(ADD_Experience activity)
    {
        this.activity = activity;
    }

    final ADD_Experience activity;
}
