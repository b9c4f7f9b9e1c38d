/*
 * List adapter that shows education entries, each row giving a name and its dates. getView reuses
 * recycled rows through an EducationViewHolder kept as the row's tag. It then shortens long names
 * with an ellipsis, using cut-off lengths chosen by the display width in pixels and by whether the
 * default locale language is English. Any exception while filling a row is printed, and the row is
 * returned as it stands.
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

public class EducationListAdapter extends BaseAdapter {
    ArrayList items;
    Context context;

    public EducationListAdapter(Context context, ArrayList items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount(){
        return items.size();
    }

    @Override
    public Object getItem(int position){
        return items.get(position);
    }

    @Override
    public long getItemId(int position){
        // Items must be EducationItem instances; the id comes from the item itself, not from its
        // position.
        return ((EducationItem)items.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        EducationViewHolder holder;
        // Only new rows are inflated and have their text views looked up; recycled rows get the
        // cached holder back from their tag.
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.list_education, null);
            holder = new EducationViewHolder(this);
            holder.nameView = (TextView)convertView.findViewById(R.id.edlst_it_cname);
            holder.datesView = (TextView)convertView.findViewById(R.id.edlst_it_addr);
            convertView.setTag(holder);
        } else
        {
            holder = (EducationViewHolder)convertView.getTag();
        }
        try {
            EducationItem item = (EducationItem)getItem(position);
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // Width is in pixels, and most branches test exact values. A width not listed, such as
            // 720, therefore shows the full name unless it is below 320 or above 800.
            int width = display.getWidth();
            int nameLength = item.getName().length();
            String displayName;

            // Compares the language code with "en". On a 480-pixel screen, a 40-character name
            // becomes its first 30 characters plus "..." in English, but is cut to 18 in other
            // languages.
            if(Locale.getDefault().getLanguage().equals(Locale.ENGLISH.toString())) {
                if(width < 320 && nameLength > 15)
                    displayName = item.getName().substring(0, 15) + "...";
                else
                if(width == 320 && nameLength > 11)
                    displayName = item.getName().substring(0, 11) + "...";
                else
                if(width == 480 && nameLength > 30)
                    displayName = item.getName().substring(0, 30) + "...";
                else
                if(width == 540 && nameLength > 15)
                    displayName = item.getName().substring(0, 15) + "...";
                else
                if(width == 800 && nameLength > 35)
                    displayName = item.getName().substring(0, 35) + "...";
                else
                if(width > 800 && nameLength > 15)
                    displayName = item.getName().substring(0, 15) + "...";
                else
                    displayName = item.getName();
            }else if(width < 320 && nameLength > 10)
                displayName = item.getName().substring(0, 10) + "...";
            else
            if(width == 320 && nameLength > 13)
                displayName = item.getName().substring(0, 13) + "...";
            else
            if(width == 480 && nameLength > 18)
                displayName = item.getName().substring(0, 18) + "...";
            else
            if(width == 800 && nameLength > 25)
                displayName = item.getName().substring(0, 25) + "...";
            else
            if(width > 800 && nameLength > 30)
                displayName = item.getName().substring(0, 30) + "...";
            else
                displayName = item.getName();
            // A name no longer than the limit for its width is shown whole, since each cut needs
            // the length to exceed that limit.
            holder.nameView.setText(displayName);
            holder.datesView.setText(item.getDates());
        } catch (Exception e) {
            // On failure the row keeps whatever text it already held.
            e.printStackTrace();
        }
        return convertView;
    }
}
