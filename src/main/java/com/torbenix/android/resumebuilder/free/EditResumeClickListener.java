/*
 * Opens the rename dialog for the resume at a given list position. It reloads the dialog layout,
 * sets the title and buttons, and fills a text field with the current name. UpdateResumeListener
 * is attached to save and CancelEditListener to cancel.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

class EditResumeClickListener implements View.OnClickListener {
    final Front front;
    private final int position;
    /**
     * Width in pixels used to size the dialog title, which gets 20 less; for example, 320 gives a
     * title width of 300.
     */
    private final int width;

    EditResumeClickListener(Front front, int position, int width) {
        this.front = front;
        this.position = position;
        this.width = width;
    }

    public void onClick(View view) {
        String name = front.resumeItems.get(position).getName();
        // renameDialog is reused, so its content view and button listeners are set again on every
        // open.
        front.renameDialog.setContentView(R.layout.descr_dialog);
        TextView title = (TextView) front.renameDialog.findViewById(R.id.desc_text_title);
        title.setText("  " + front.getString(R.string.updt) + "  " + front.getString(R.string.restitle));

        Button saveButton = (Button) front.renameDialog.findViewById(R.id.btnok);
        saveButton.setText(front.getString(R.string.updt));
        Button cancelButton = (Button) front.renameDialog.findViewById(R.id.btncan);
        EditText nameField = (EditText) front.renameDialog.findViewById(R.id.edt_dec);
        nameField.setText(name);
        // Non-cancelable, so the dialog closes only through the save or cancel buttons wired
        // below.
        front.renameDialog.setCancelable(false);
        title.setWidth(width - 20);
        // The same EditText instance goes to the update listener, which reads whatever the user
        // has typed when save is tapped.
        saveButton.setOnClickListener(new UpdateResumeListener(this, nameField, position));
        cancelButton.setOnClickListener(new CancelEditListener(this));

        front.renameDialog.show();
    }
}
