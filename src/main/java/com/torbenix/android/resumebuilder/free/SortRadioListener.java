/*
 * Radio group handler that resets Front's sorted name and date lists, shows the order controls,
 * and sorts by name or by date according to the checked button.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.RadioGroup;

import java.util.ArrayList;

class SortRadioListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        front.sortedNames = new ArrayList();
        front.sortedDates = new ArrayList();
        // Any other checked id leaves both lists new and empty and the order controls as they
        // were.
        switch(checkedId)
        {
        case R.id.radio_byname: 
            front.orderText.setVisibility(View.VISIBLE);
            front.orderGroup.setVisibility(View.VISIBLE);
            front.sortByName();
            break;

        case R.id.radio_bydate: 
            front.orderGroup.setVisibility(View.VISIBLE);
            front.orderText.setVisibility(View.VISIBLE);
            front.sortByDate();
            break;
        }
    }

    SortRadioListener(Front front)
    {
        this.front = front;
    }

    final Front front;
}
