/*
 * Lists experience entries, each an ExperienceItem, in the exp_list_item row layout. Rows are
 * recycled through an ExpViewHolder stored in the view tag. Each bind shortens the name and detail
 * to a length picked from the default display width in pixels and, for the name only, from whether
 * the default language is English. A shortened string keeps its prefix and gains three dots.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class ExpListAdapter extends BaseAdapter {

	Context context;
	/**
	 * Raw list; every element must be an ExperienceItem, because getItemId and getView cast to it.
	 */
	ArrayList items;

	public ExpListAdapter(Context context, ArrayList items) {
		super();

		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int index) {
		return this.items.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The row id comes from the item's own id rather than its position.
		return ((ExperienceItem) items.get(index)).getId();
		}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		ExpViewHolder holder;

		// A row is inflated only when no recycled view is offered; the holder caches the three
		// text views so later binds skip findViewById.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.exp_list_item, null);
			holder = new ExpViewHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.lst_it_cname);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.lst_it_addr);
			holder.descView = (TextView) convertView
					.findViewById(R.id.lst_it_jbdesc);
			convertView.setTag(holder);
		} else {
			holder = (ExpViewHolder) convertView.getTag();
		}
		try{
			ExperienceItem item = (ExperienceItem) getItem(index);
			int nameLength=0;
			nameLength=item.getName().length();
			
			WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			int displayWidth = display.getWidth();
			
			String nameLabel;
			 
			// Compares the language code with Locale.ENGLISH, which is en; other languages get
			// shorter limits.
			if(Locale.getDefault().getLanguage().equals(Locale.ENGLISH.toString())){
				
				// Only widths below 320, exactly 320, 480 or 800, or above 800 shorten the name;
				// any other width, such as 720, shows it in full. For example, on a 480 wide
				// display a 34 character English name becomes its first 30 characters plus three
				// dots.
				if (displayWidth <320 && nameLength>15){
	        		nameLabel=item.getName().substring(0, 15)+"...";
	        	}else if(displayWidth==320 && nameLength>20){
	        		nameLabel=item.getName().substring(0, 20)+"...";
	        	}else if(displayWidth==480 && nameLength>30){
	        		nameLabel=item.getName().substring(0, 30)+"...";
	        	}else if(displayWidth==800 && nameLength>35){
	        		nameLabel=item.getName().substring(0, 35)+"...";
	        	}else if(displayWidth>800 && nameLength>50){
	        		nameLabel=item.getName().substring(0, 50)+"...";
	        	}else{
	        		nameLabel=item.getName();
	        	}
			

			}else{
			
				if (displayWidth <320 && nameLength>10){
		        		nameLabel=item.getName().substring(0, 10)+"...";
		        }else if(displayWidth==320 && nameLength>13){
		        		nameLabel=item.getName().substring(0, 13)+"...";
		        }else if(displayWidth==480 && nameLength>18){
		        		nameLabel=item.getName().substring(0, 18)+"...";
		        }else if(displayWidth==800 && nameLength>25){
		        		nameLabel=item.getName().substring(0, 25)+"...";
		        }else if(displayWidth>800 && nameLength>30){
		        		nameLabel=item.getName().substring(0, 30)+"...";
		        }else{
		        		nameLabel=item.getName();
		        }
				}
			holder.nameView.setText(nameLabel);		
						
		
		holder.descView.setText(item.getDescription());
		
		int detailLength=0;
		detailLength=item.getDetail().length();
		String detailLabel;
		 
	        	// Detail limits do not depend on language and add a 540 case; e.g. at width 320 a
	        	// 14 character detail keeps 11 characters plus three dots.
	        	if (displayWidth <320 && detailLength>15){
	        		detailLabel=item.getDetail().substring(0, 15)+"...";
	        	}else if(displayWidth==320 && detailLength>11){
	        		detailLabel=item.getDetail().substring(0, 11)+"...";
	        	}else if(displayWidth==480 && detailLength>30){
	        		detailLabel=item.getDetail().substring(0, 30)+"...";
	        	}else if(displayWidth==540 && detailLength>15){
	        		detailLabel=item.getDetail().substring(0, 15)+"...";
	        	}else if(displayWidth==800 && detailLength>35){
	        		detailLabel=item.getDetail().substring(0, 35)+"...";
	        	}else if(displayWidth>800 && detailLength>15){
	        		detailLabel=item.getDetail().substring(0, 15)+"...";
	        	}else{
	        		detailLabel=item.getDetail();
	        	}
				holder.addressView.setText(detailLabel);
		}catch(Exception e){
			// A failure while binding, such as a null name, is printed and the row is returned
			// with whatever text it already had, possibly from a recycled item.
			e.printStackTrace();
		}
		return convertView;
	}

}
