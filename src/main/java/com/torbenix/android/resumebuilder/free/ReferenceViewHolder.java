/*
 * Caches a reference row's name, company and description views so ReferenceListAdapter can rebind
 * recycled rows quickly.
 */
package com.torbenix.android.resumebuilder.free;

import android.widget.TextView;

class ReferenceViewHolder {
	final ReferenceListAdapter adapter;
	TextView nameView;
	TextView companyView;
	TextView descView;

	ReferenceViewHolder(ReferenceListAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
