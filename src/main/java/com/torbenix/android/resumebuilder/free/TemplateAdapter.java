package com.torbenix.android.resumebuilder.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class TemplateAdapter extends BaseAdapter {

    Context context;
    String[] templateNames = new String[]{"Default Template",
            "Plain Templates",
            "Designer Templates",
            "Grid Templates"};

    TemplateType type;

    public TemplateAdapter(Context context, TemplateType type) {
        this.context = context;
        this.type = type;

    }

    @Override
    public int getCount() {
        return templateNames.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    ImageView checkIcon;

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView = inflater.inflate(R.layout.template_items, parent, false);
        TextView templateName = (TextView) gridView.findViewById(R.id.templateName);
        checkIcon = (ImageView) gridView.findViewById(R.id.checkButton);

        int resumeType = context.getSharedPreferences("resume", Context.MODE_PRIVATE)
                .getInt("resumeType", 0);
        SharedPreferences resumePreference = context.getSharedPreferences("resumePreference", Context.MODE_WORLD_READABLE);

        String subscriptionUnlock = resumePreference.getString("Resume_Subscription_unlock", "false");

        Log.v("Sam adapter", resumeType + "");

        // Mark the currently selected template; paid templates need an active subscription.
        if (resumeType == 0 && position == 0) {
            checkIcon.setVisibility(View.VISIBLE);
        }
        if (subscriptionUnlock != null && subscriptionUnlock.equals("true") && position == 1 && resumeType == 1) {
            checkIcon.setVisibility(View.VISIBLE);
        }
        if (subscriptionUnlock != null && subscriptionUnlock.equals("true") && position == 2 && resumeType == 2) {
            checkIcon.setVisibility(View.VISIBLE);
        }
        if (subscriptionUnlock != null && subscriptionUnlock.equals("true") && position == 3 && resumeType == 3) {
            checkIcon.setVisibility(View.VISIBLE);
        }
        templateName.setText(templateNames[position]);
        return gridView;
    }
}
