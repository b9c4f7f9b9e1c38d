/*
 * Opens the shared description dialog to edit a tapped list point. It fills the dialog's text box
 * with the tapped item, relabels the header and save button for an update, and wires the save
 * button to an ExpItemUpdateListener holding the tapped position and the close button to
 * ExpDialogCancelListener.
 */
package com.torbenix.android.resumebuilder.free;

import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

class ExpItemClickListener implements AdapterView.OnItemClickListener {
    final Exp_desc expDesc;

    ExpItemClickListener(Exp_desc expDesc) {
        this.expDesc = expDesc;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Log.v("In Add Exp Act.-- list ", "Befor update text view pos==> " + pos + "  uniexp id=>  " + expDesc.flags.size());
        String textViewText =  expDesc.lv.getItemAtPosition(pos).toString();
        // The one dialog object owned by the screen is reused, so its content is reset on every
        // tap.
        expDesc.dialog.setContentView(R.layout.descr_dialog);
        TextView dialogHeaderText = (TextView) expDesc.dialog.findViewById(R.id.desc_text_title);
        dialogHeaderText.setText("  "+expDesc.getString(R.string.updt)+"  "+expDesc.getString(R.string.job)+"  "+expDesc.getString(R.string.decription));
        Button saveButton = (Button) expDesc.dialog.findViewById(R.id.btnok);
        saveButton.setText(expDesc.getString(R.string.updt));
        Button closeButton = (Button) expDesc.dialog.findViewById(R.id.btncan);
        EditText editText = (EditText) expDesc.dialog.findViewById(R.id.edt_dec);
        editText.setText(textViewText);
        expDesc.dialog.setCancelable(false);
        Display display = expDesc.getWindowManager().getDefaultDisplay();
        // The header spans the display width less 20 pixels, e.g. 700 on a 720-pixel-wide display.
        int displayWidth = display.getWidth();
        dialogHeaderText.setWidth(displayWidth - 20);
        saveButton.setOnClickListener(new ExpItemUpdateListener(this, editText, pos));
        closeButton.setOnClickListener(new ExpDialogCancelListener(this));
        expDesc.dialog.show();
    }
}
