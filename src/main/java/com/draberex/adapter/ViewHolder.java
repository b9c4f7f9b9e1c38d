/*
 * Caches one row's child views so a recycled row can be refilled without searching its layout
 * again.
 */
package com.draberex.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder
{
	ImageView icon;
	TextView mediumText;
	TextView smallText;
	CheckBox checkBox;
	final ResumeAdapter adapter;
	
	public ViewHolder(ResumeAdapter adapter)
	{
		this.adapter=adapter;
	}

	
}
