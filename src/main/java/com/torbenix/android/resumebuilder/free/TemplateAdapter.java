/*
 * List adapter for the template chooser that shows four fixed template names. Each row is inflated
 * fresh and gets a check mark when its position matches the resumeType saved in the resume
 * preferences. Rows 1 to 3 show the mark only if the stored unlock flag is the string "true".
 */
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
    /**
     * Both the row count and the row text come from this array, so its order fixes the position
     * numbers used by resumeType and by the click handler.
     */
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
        // Items are identified by position alone, so getItem returns the boxed index rather than a
        // template.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * This is reassigned on every getView call, so it holds only the icon of the most recent row.
     */
    ImageView checkIcon;

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused: each call inflates a new row, so the icon starts from the
        // layout's own visibility until a rule below shows it.
        View gridView = inflater.inflate(R.layout.template_items, parent, false);
        TextView templateName = (TextView) gridView.findViewById(R.id.templateName);
        checkIcon = (ImageView) gridView.findViewById(R.id.checkButton);

        // The default is 0, so when nothing is saved the first template is marked.
        int resType = context.getSharedPreferences("resume", Context.MODE_PRIVATE)
                .getInt("resumeType", 0);
        SharedPreferences resumePrefrence = context.getSharedPreferences("resumePreference", Context.MODE_WORLD_READABLE);
        SharedPreferences resumePrefrence2 = context.getSharedPreferences("resume", Context.MODE_PRIVATE);

        // A missing preference returns the string "false", which keeps the paid rows unmarked.
        String sub1 = resumePrefrence.getString("Resume_Subscription_unlock", "false");
        String sub2 = resumePrefrence.getString("Resume_Subscription_unlock", "false");
        String sub3 = resumePrefrence.getString("Resume_Subscription_unlock", "false");

        Log.v("Sam adapter", resType + "");

        // Mark the currently selected template; paid templates need an active subscription.
        if (resType == 0 && position == 0) {
            checkIcon.setVisibility(View.VISIBLE);
        }
        if (sub1 != null && sub1.equals("true") && position == 1 && resType == 1) {
            checkIcon.setVisibility(View.VISIBLE);
        }
        if (sub2 != null && sub2.equals("true") && position == 2 && resType == 2) {
            checkIcon.setVisibility(View.VISIBLE);
        }
        if (sub3 != null && sub3.equals("true") && position == 3 && resType == 3) {
            checkIcon.setVisibility(View.VISIBLE);
        }
        if (sub1 != null && sub1.equals("true")) {
        }

        if (sub2 != null && sub2.equals("true")) {
        }

        if (sub3 != null && sub3.equals("true")) {
        }

        templateName.setText(templateNames[position]);
        return gridView;
    }
}
