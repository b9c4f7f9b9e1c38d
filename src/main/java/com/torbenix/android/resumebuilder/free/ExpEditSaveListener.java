/*
 * Replaces the point at the description screen's current position with the edited text, saves the
 * whole list, and rebuilds the list view. Unlike ExpItemUpdateListener, it reads the position from
 * the screen's position field when clicked rather than holding its own.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

class ExpEditSaveListener implements View.OnClickListener {
    final Exp_desc expDesc;
    private final EditText editText;

    ExpEditSaveListener(Exp_desc expDesc, EditText editText){
        this.expDesc = expDesc;
        this.editText = editText;
    }
    public void onClick(View v) {

        try {
            if (!editText.getText().toString().trim().equals("")) {
                expDesc.items.clear();
                expDesc.flags.clear();
                // Remove then add at the same index keeps order: with tempList [A, B, C] and
                // position 1, the result is [A, new, C]. A position outside the list throws, which
                // the catch only prints.
                expDesc.tempList.remove(expDesc.position);
                expDesc.tempList.add(expDesc.position, editText.getText().toString());
                expDesc.SaveTempList(expDesc.tempList, expDesc.resumeId, expDesc);
                for (int count = 0; count < expDesc.tempList.size(); count++) {
                    expDesc.items.add(expDesc.tempList.get(count));
                    expDesc.flags.add(1);
                }
                expDesc.adapter = new ArrayAdapter<String>(expDesc,
                        android.R.layout.simple_list_item_1, android.R.id.text1,
                        expDesc.items);
                expDesc.lv.setAdapter(expDesc.adapter);

                Toast.makeText(expDesc.getApplicationContext(), expDesc.getString(R.string.point_edited),Toast.LENGTH_SHORT).show();
                expDesc.dialog.dismiss();
            } else {
                // Blank text leaves the list and the dialog unchanged.
                String msg = expDesc.getString(R.string.plzcorct) + "\n" + expDesc.getString(R.string.job) + "  "+expDesc.getString(R.string.decription)+" :- req*";
                Toast.makeText(expDesc.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
