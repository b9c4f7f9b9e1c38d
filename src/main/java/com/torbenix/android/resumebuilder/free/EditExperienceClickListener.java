package com.torbenix.android.resumebuilder.free;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

class EditExperienceClickListener
        implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        LinearLayout line = (LinearLayout)activity.findViewById(R.id.jobdesc);
        String tag = v.getTag().toString();
        int uniexp = v.getId();
        Log.v("In Add Exp Act.-- list ", (new StringBuilder("Befor update text view pos==> ")).append(uniexp).append("  uniexp id=>  ").append(activity.descFlags.size()).toString());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.updt));
        EditText updateFieldText = new EditText(activity);
        updateFieldText.setText(tag);
        builder.setView(updateFieldText);
        builder.setPositiveButton(activity.getString(R.string.updt), new ExperienceDescUpdateListener(this, updateFieldText, uniexp, v));
        builder.setNegativeButton("Cancel", new EmptyDialogClickListener(this));
        builder.show();
    }

    EditExperienceClickListener(ADD_Experience add_experience)
    {
        activity = add_experience;
    }

    final ADD_Experience activity;
}
