/*
 * Holds a row's name and dates text views, so EducationListAdapter can refill a recycled row
 * without looking them up again.
 */
package com.torbenix.android.resumebuilder.free;

import android.widget.TextView;

class EducationViewHolder {

    final EducationListAdapter adapter;

    TextView nameView;
    TextView datesView;

    EducationViewHolder(EducationListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
