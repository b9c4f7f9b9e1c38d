/*
 * Item click handler for the template list that opens PagerView with the tapped row index as the
 * "position" extra.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TemplateItemClickListener implements AdapterView.OnItemClickListener {
    final TemplateType type;

    TemplateItemClickListener(TemplateType templateType) {
        type = templateType;
    }

    public void onItemClick(AdapterView adapterView, View view, int index,
                            long id) {

        Intent intent = new Intent(type.getApplicationContext(),
                PagerView.class);
        // index is the adapter position, which in TemplateAdapter is the template's slot in its
        // name array.
        intent.putExtra("position", index);
        type.startActivity(intent);

    }
}
