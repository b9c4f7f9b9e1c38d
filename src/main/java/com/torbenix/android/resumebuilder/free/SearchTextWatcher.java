/*
 * Filters Front's resume list as the search text changes. It rebuilds the matching name, date and
 * display-date lists, then builds fresh items and a new ResumeListAdapter for the list view.
 */
package com.torbenix.android.resumebuilder.free;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher
    implements TextWatcher
{

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // The three result lists are cleared together and filled at the same index, so they stay
        // parallel.
        front.searchLength = front.searchText.getText().length();
        front.resumeNameList.clear();
        front.resumeDateList.clear();
        front.resumeDisplayDates.clear();
        for(int i = 0; i < front.resumeNames.length; i++)
        {
            // A match is a case-insensitive prefix: typing "de" keeps "Developer" but not "Code".
            // Names shorter than the search text are skipped, so subSequence cannot overrun.
            if(front.searchLength <= front.resumeNames[i].length())
            {
                if(front.searchText.getText().toString().equalsIgnoreCase((String)front.resumeNames[i].subSequence(0, front.searchLength)))
                {
                    front.resumeNameList.add(front.resumeNames[i]);
                    front.resumeDateList.add(front.resumeDates[i]);
                    front.resumeDisplayDates.add(front.resumeDisplayDateArray[i]);
                }
            }
        }
        // infoTitle is the list's empty view: it tells that the search matched no resume.
        if(front.resumeNameList.isEmpty())
        {
            front.infoTitle.setText(front.getString(R.string.noresl));
        }

        front.resumeItems = front.buildResumeItems();
        front.resumeAdapter = new ResumeListAdapter(front.context, front.resumeItems);
        front.resumeList.setAdapter(front.resumeAdapter);
    }

    SearchTextWatcher(Front front)
    {
        this.front = front;
    }

    final Front front;
}
