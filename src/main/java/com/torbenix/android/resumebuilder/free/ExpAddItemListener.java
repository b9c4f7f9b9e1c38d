/*
 * Appends a typed description point to the experience description screen's list, saves the whole
 * list through SaveTempList, and rebuilds the list view from it. The screen's tempList is the
 * source of truth: items and flags are cleared and refilled from it so the three stay the same
 * length, with every flag set to 1.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

class ExpAddItemListener implements View.OnClickListener {
    private final EditText editText;
    final Exp_desc expDesc;

    ExpAddItemListener(Exp_desc expDesc, EditText editText) {
        this.expDesc = expDesc;
        this.editText = editText;
    }

    public void onClick(View v) {
        try {

            // Blank or whitespace-only text shows a required-field message and leaves the dialog
            // open.
            if (editText.getText().toString().trim().equals("")) {
                String msg = expDesc.getString(R.string.plzcorct) + "\n" + expDesc.getString(R.string.decription)+" :- req*";
                Toast.makeText(expDesc.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            } else if (expDesc.resumeId != null) {
                if (editText.getText().toString().trim().length() != 0) {
                    expDesc.items.clear();
                    expDesc.flags.clear();

                    // The untrimmed text is stored, so leading and trailing spaces are kept in the
                    // saved point.
                    expDesc.tempList.add(editText.getText().toString());
                    expDesc.SaveTempList(expDesc.tempList, expDesc.resumeId, expDesc);
                    for (int count = 0; count < expDesc.tempList.size(); count++) {
                        expDesc.items.add(expDesc.tempList.get(count));
                        expDesc.flags.add(1);
                    }
                    // A new adapter over the refilled items list replaces the old one; any
                    // exception along the way is only printed and the dialog stays open.
                    expDesc.adapter = new ArrayAdapter<String>(expDesc,
                            android.R.layout.simple_list_item_1, android.R.id.text1,
                            expDesc.items);
                    expDesc.lv.setAdapter(expDesc.adapter);

                    expDesc.adapter.notifyDataSetChanged();

                    Toast.makeText(expDesc.getApplicationContext(), expDesc.getString(R.string.point_added),Toast.LENGTH_SHORT).show();
                    expDesc.dialog.dismiss();
                } else {
                    String msg = expDesc.getString(R.string.plzcorct) + "\n" + expDesc.getString(R.string.job) + "  "+expDesc.getString(R.string.decription)+" :- req*";
                    Toast.makeText(expDesc.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
