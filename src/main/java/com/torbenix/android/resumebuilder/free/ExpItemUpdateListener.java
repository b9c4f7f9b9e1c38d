/*
 * Saves an edit made in the dialog opened by ExpItemClickListener. The tapped point's position is
 * fixed when this listener is created; the edited text replaces tempList at that index, the full
 * list is saved with SaveTempList, and items and flags are rebuilt from tempList with every flag 1
 * before a new adapter is set.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

class ExpItemUpdateListener implements View.OnClickListener {
    final ExpItemClickListener itemClick;
    private final EditText editText;
    private final int position;

    ExpItemUpdateListener(ExpItemClickListener itemClick, EditText editText, int position){
        this.itemClick = itemClick;
        this.editText = editText;
        this.position = position;
    }

    public void onClick(View v) {
        // Any exception, such as an index past the list's end, is caught below and only printed,
        // leaving the dialog open.
        try {
            if (!editText.getText().toString().trim().equals("")) {
                itemClick.expDesc.items.clear();
                itemClick.expDesc.flags.clear();
                // Removing and reinserting at one index keeps neighbours in place: [A, B, C] at
                // position 2 with text D gives [A, B, D].
                itemClick.expDesc.tempList.remove(position);
                itemClick.expDesc.tempList.add(position, editText.getText().toString());
                itemClick.expDesc.SaveTempList(itemClick.expDesc.tempList, itemClick.expDesc.resumeId, itemClick.expDesc);
                for (int count = 0; count < itemClick.expDesc.tempList.size(); count++) {
                    itemClick.expDesc.items.add(itemClick.expDesc.tempList.get(count));
                    itemClick.expDesc.flags.add(1);
                }
                itemClick.expDesc.adapter = new ArrayAdapter<String>(itemClick.expDesc,
                        android.R.layout.simple_list_item_1, android.R.id.text1,
                        itemClick.expDesc.items);
                itemClick.expDesc.lv.setAdapter(itemClick.expDesc.adapter);

                Toast.makeText(itemClick.expDesc.getApplicationContext(),itemClick.expDesc.getString(R.string.point_edited) , Toast.LENGTH_SHORT).show();
                itemClick.expDesc.dialog.dismiss();
            } else {
                String msg = itemClick.expDesc.getString(R.string.plzcorct) + "\n" + itemClick.expDesc.getString(R.string.job) + "  "+itemClick.expDesc.getString(R.string.decription)+" :- req*";
                Toast.makeText(itemClick.expDesc.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
