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

    public EducationListAdapter(Context context, ArrayList arraylist){
        this.context = context;
        items = arraylist;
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
        return ((EducationItem)items.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutinflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        EducationViewHolder educationviewholder;
        if(convertView == null)
        {
            convertView = layoutinflater.inflate(R.layout.list_education, null);
            educationviewholder = new EducationViewHolder(this);
            educationviewholder.nameView = (TextView)convertView.findViewById(R.id.edlst_it_cname);
            educationviewholder.addressView = (TextView)convertView.findViewById(R.id.edlst_it_addr);
            convertView.setTag(educationviewholder);
        } else
        {
            educationviewholder = (EducationViewHolder)convertView.getTag();
        }
        try {
            EducationItem educationitem = (EducationItem)getItem(position);
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int width = display.getWidth();
            int nameLength = educationitem.getName().length();
            String displayName;

            if(Locale.getDefault().getLanguage().equals(Locale.ENGLISH.toString())) {
                if(width < 320 && nameLength > 15)
                    displayName = (new StringBuilder(String.valueOf(educationitem.getName().substring(0, 15)))).append("...").toString();
                else
                if(width == 320 && nameLength > 11)
                    displayName = (new StringBuilder(String.valueOf(educationitem.getName().substring(0, 11)))).append("...").toString();
                else
                if(width == 480 && nameLength > 30)
                    displayName = (new StringBuilder(String.valueOf(educationitem.getName().substring(0, 30)))).append("...").toString();
                else
                if(width == 540 && nameLength > 15)
                    displayName = (new StringBuilder(String.valueOf(educationitem.getName().substring(0, 15)))).append("...").toString();
                else
                if(width == 800 && nameLength > 35)
                    displayName = (new StringBuilder(String.valueOf(educationitem.getName().substring(0, 35)))).append("...").toString();
                else
                if(width > 800 && nameLength > 15)
                    displayName = (new StringBuilder(String.valueOf(educationitem.getName().substring(0, 15)))).append("...").toString();
                else
                    displayName = educationitem.getName();
            }else if(width < 320 && nameLength > 10)
                displayName = (new StringBuilder(String.valueOf(educationitem.getName().substring(0, 10)))).append("...").toString();
            else
            if(width == 320 && nameLength > 13)
                displayName = (new StringBuilder(String.valueOf(educationitem.getName().substring(0, 13)))).append("...").toString();
            else
            if(width == 480 && nameLength > 18)
                displayName = (new StringBuilder(String.valueOf(educationitem.getName().substring(0, 18)))).append("...").toString();
            else
            if(width == 800 && nameLength > 25)
                displayName = (new StringBuilder(String.valueOf(educationitem.getName().substring(0, 25)))).append("...").toString();
            else
            if(width > 800 && nameLength > 30)
                displayName = (new StringBuilder(String.valueOf(educationitem.getName().substring(0, 30)))).append("...").toString();
            else
                displayName = educationitem.getName();
            educationviewholder.nameView.setText(displayName);
            educationviewholder.addressView.setText(educationitem.getAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
