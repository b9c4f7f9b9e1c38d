/*
 * Caches a row's three text views so ExpListAdapter can rebind recycled rows without looking them
 * up again.
 */
package com.torbenix.android.resumebuilder.free;

import android.widget.TextView;

class ExpViewHolder {
	final ExpListAdapter adapter;
	TextView nameView;
	TextView addressView;
	TextView descView;

	ExpViewHolder(ExpListAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
