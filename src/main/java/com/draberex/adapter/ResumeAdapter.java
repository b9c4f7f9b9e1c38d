/*
 * Supplies one list row per ResumeItem and reuses recycled row views through a ViewHolder kept in
 * each view's tag, so child views are looked up by id only when a row is first inflated. The
 * seventh row also shows a check box whose listener saves its state to the database.
 */
package com.draberex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenix.android.resumebuilder.free.R;

import java.util.ArrayList;

/**
 * Backs a list of ResumeItem rows.
 */
public class ResumeAdapter extends BaseAdapter
{
	ArrayList<ResumeItem> items;
	LayoutInflater inflater;
	Context context;
	
	public ResumeAdapter(Context context,ArrayList<ResumeItem> items)
	{
		this.context=context;
		this.items=items;
		inflater=LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id comes from the item itself, not from its position.
		return items.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// child views are found once and cached in the tag.
		if(convertView == null ){
			convertView = inflater.inflate(R.layout.resume_item, null);
			holder=new ViewHolder(this);
			holder.icon=(ImageView)convertView.findViewById(R.id.imgvw);
			holder.mediumText=(TextView)convertView.findViewById(R.id.txtvw_medium);
			holder.smallText=(TextView)convertView.findViewById(R.id.txtvw_small);
			holder.checkBox=(CheckBox)convertView.findViewById(R.id.chkbx);
			
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}	
		
		// The seventh entry shows a check box that toggles the miscellaneous section
		if(position==6){
			// Positions start at zero, so 6 is the seventh item; the listener keeps this adapter
			// to reach its context.
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this));
		}
		
		holder.icon.setImageResource(items.get(position).getImageResId());
		holder.mediumText.setText(items.get(position).getTitle());
		holder.smallText.setText(items.get(position).getDescription());

		return convertView;
	}

}
