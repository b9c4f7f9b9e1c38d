package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Opens the rename dialog for the list item at position, prefilled with its current title.
 */
class EditResumeClickListener implements View.OnClickListener {
    final Front front;
    private final int position;
    private final int width;

    EditResumeClickListener(Front f, int position, int width) {
        this.front = f;
        this.position = position;
        this.width = width;
    }

    public void onClick(View view) {
        String name = ((ResumeItem) front.resumeItems.get(position)).getName();
        // secondDialog is reused, so its content view and button listeners are set again on every
        // open.
        front.secondDialog.setContentView(R.layout.descr_dialog);
        TextView tv = (TextView) front.secondDialog.findViewById(R.id.desc_text_title);
        tv.setText("  " + front.getString(R.string.updt) + "  " + front.getString(R.string.restitle));

        Button btnsave = (Button) front.secondDialog.findViewById(R.id.btnok);
        btnsave.setText(front.getString(R.string.updt));
        Button btncancel = (Button) front.secondDialog.findViewById(R.id.btncan);
        EditText edit = (EditText) front.secondDialog.findViewById(R.id.edt_dec);
        edit.setText(name);
        // The dialog can't be cancelled, so it closes only through the update or cancel buttons.
        front.secondDialog.setCancelable(false);
        // The title width is the given width minus 20 pixels.
        tv.setWidth(width - 20);
        btnsave.setOnClickListener(new UpdateResumeListener(this, edit, position));
        btncancel.setOnClickListener(new CancelEditListener(this));

        front.secondDialog.show();
    }
}
