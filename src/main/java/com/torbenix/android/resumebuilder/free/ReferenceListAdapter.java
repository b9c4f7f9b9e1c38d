/*
 * Lists reference entries, reusing ExperienceItem, in the cust_refrence row layout, with one
 * ReferenceViewHolder per row kept in the view tag. On each bind the name, detail and description
 * are shortened by the same table. The limit is chosen from the default display width in pixels
 * and from whether the default language is English, and three dots follow the kept prefix. The
 * detail string goes into the company view.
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

public class ReferenceListAdapter extends BaseAdapter {

	Context context;
	/**
	 * Every element must be an ExperienceItem, since getItemId and getView cast each one.
	 */
	ArrayList items;

	public ReferenceListAdapter(Context context, ArrayList items) {
	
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
		// The row id is the item's own id, not its position.
		return ((ExperienceItem) items.get(index)).getId();
		}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		ReferenceViewHolder holder;

		// Inflate and look up views only for a new row; recycled rows take their holder from the
		// tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.cust_refrence, null);
			holder = new ReferenceViewHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.ref_cw_name);
			holder.companyView = (TextView) convertView
					.findViewById(R.id.ref_comp_name);
			holder.descView = (TextView) convertView
					.findViewById(R.id.ref_cw_desc);
			convertView.setTag(holder);
		} else {
			holder = (ReferenceViewHolder) convertView.getTag();
		}
		try{
			ExperienceItem item = (ExperienceItem) getItem(index);
			
            int display_width=0;
            
            WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			// Width in pixels from the default display; it selects the limits below, and widths
			// such as 540 or 720 match no branch, so text stays whole.
			display_width = display.getWidth();
			
			int strlength=0;
			String nameLabel;
			 
			strlength=item.getName().length();
			
			// Read once and reused for all three fields; only the language code en uses the longer
			// limits.
			String language=Locale.getDefault().getLanguage();
			if(language.equals(Locale.ENGLISH.toString())){
				// English limits are 15, 20, 30, 35 and 50 for widths below 320, 320, 480, 800 and
				// above 800; e.g. on an 800 wide display a 40 character name keeps 35 characters
				// plus three dots.
				if (display_width <320 && strlength>15){
					nameLabel=item.getName().substring(0, 15)+"...";
                }else if(display_width==320 && strlength>20){
                	nameLabel=item.getName().substring(0, 20)+"...";
                }else if(display_width==480 && strlength>30){
                	nameLabel=item.getName().substring(0, 30)+"...";
                }else if(display_width==800 && strlength>35){
                	nameLabel=item.getName().substring(0, 35)+"...";
                }else if(display_width>800 && strlength>50){
                	nameLabel=item.getName().substring(0, 50)+"...";
                }else{
                	nameLabel=item.getName();
                }
			}else{
				// Other languages use 10, 13, 18, 25 and 30 for the same widths; e.g. at width 320
				// a 16 character name becomes 13 characters plus three dots.
				if (display_width <320 && strlength>10){
                	nameLabel=item.getName().substring(0, 10)+"...";
                }else if(display_width==320 && strlength>13){
                	nameLabel=item.getName().substring(0, 13)+"...";
                }else if(display_width==480 && strlength>18){
                	nameLabel=item.getName().substring(0, 18)+"...";
                }else if(display_width==800 && strlength>25){
                	nameLabel=item.getName().substring(0, 25)+"...";
                }else if(display_width>800 && strlength>30){
                	nameLabel=item.getName().substring(0, 30)+"...";
                }else{
                	nameLabel=item.getName();
                }
				}
        	holder.nameView.setText(nameLabel);
			
			// strlength is reused and now holds the detail length, which follows the same table.
			strlength=item.getDetail().length();
			 
			String companyLabel;
			if(language.equals(Locale.ENGLISH.toString())){
				if (display_width <320 && strlength>15){
					companyLabel=item.getDetail().substring(0, 15)+"...";
                }else if(display_width==320 && strlength>20){
                	companyLabel=item.getDetail().substring(0, 20)+"...";
                }else if(display_width==480 && strlength>30){
                	companyLabel=item.getDetail().substring(0, 30)+"...";
                }else if(display_width==800 && strlength>35){
                	companyLabel=item.getDetail().substring(0, 35)+"...";
                }else if(display_width>800 && strlength>50){
                	companyLabel=item.getDetail().substring(0, 50)+"...";
                }else{
                	companyLabel=item.getDetail();
                }
			}else{
				if (display_width <320 && strlength>10){
                	companyLabel=item.getDetail().substring(0, 10)+"...";
                }else if(display_width==320 && strlength>13){
                	companyLabel=item.getDetail().substring(0, 13)+"...";
                }else if(display_width==480 && strlength>18){
                	companyLabel=item.getDetail().substring(0, 18)+"...";
                }else if(display_width==800 && strlength>25){
                	companyLabel=item.getDetail().substring(0, 25)+"...";
                }else if(display_width>800 && strlength>30){
                	companyLabel=item.getDetail().substring(0, 30)+"...";
                }else{
                	companyLabel=item.getDetail();
                }
				}
			// The detail text fills the company view.
			holder.companyView.setText(companyLabel);
			
			// Descriptions follow the same table, e.g. a 60 character English description on a
			// display wider than 800 keeps 50 characters.
			strlength=item.getDescription().length();
			 
			String descLabel;
			if(language.equals(Locale.ENGLISH.toString())){
				if (display_width <320 && strlength>15){
					descLabel=item.getDescription().substring(0, 15)+"...";
                }else if(display_width==320 && strlength>20){
                	descLabel=item.getDescription().substring(0, 20)+"...";
                }else if(display_width==480 && strlength>30){
                	descLabel=item.getDescription().substring(0, 30)+"...";
                }else if(display_width==800 && strlength>35){
                	descLabel=item.getDescription().substring(0, 35)+"...";
                }else if(display_width>800 && strlength>50){
                	descLabel=item.getDescription().substring(0, 50)+"...";
                }else{
                	descLabel=item.getDescription();
                }
			}else{
				if (display_width <320 && strlength>10){
                	descLabel=item.getDescription().substring(0, 10)+"...";
                }else if(display_width==320 && strlength>13){
                	descLabel=item.getDescription().substring(0, 13)+"...";
                }else if(display_width==480 && strlength>18){
                	descLabel=item.getDescription().substring(0, 18)+"...";
                }else if(display_width==800 && strlength>25){
                	descLabel=item.getDescription().substring(0, 25)+"...";
                }else if(display_width>800 && strlength>30){
                	descLabel=item.getDescription().substring(0, 30)+"...";
                }
				else{
                	descLabel=item.getDescription();
                }
				}
			holder.descView.setText(descLabel);
		}catch(Exception e){
			// A failure such as a null field is printed. Fields set before it keep their new
			// values, and the rest keep earlier text, which on a recycled row can belong to
			// another item.
			e.printStackTrace();
		}
		
		return convertView;
	}

}
