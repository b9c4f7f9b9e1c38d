/*
 * Holds one resume row's name and date TextViews, so ResumeListAdapter fills recycled rows without
 * looking them up again.
 */
package com.torbenix.android.resumebuilder.free;

import android.widget.TextView;

class ResumeViewHolder {
    TextView nameView;
    TextView dateView;
    final ResumeListAdapter owner;

    ResumeViewHolder(ResumeListAdapter listAdapter) {
        this.owner = listAdapter;
    }
}
