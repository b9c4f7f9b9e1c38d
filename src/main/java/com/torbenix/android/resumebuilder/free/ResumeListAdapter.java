/*
 * List adapter that shows resumes as rows with a name and a date. It copies the given list into
 * its own items list and serves count, item and id from that copy. getView reuses row views
 * through ResumeViewHolder and shortens long names according to the display width. Every element
 * is cast to ResumeItem, so the list may hold nothing else.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ResumeListAdapter extends BaseAdapter {
    Context context;
    /**
     * The caller's list is kept as given, while items holds a separate ArrayList filled with the
     * same elements.
     */
    List allItems = null;
    ArrayList items;

    public ResumeListAdapter(Context context, List list) {
        this.context = context;
        this.allItems = list;
        this.items = new ArrayList();
        this.items.addAll(list);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the item itself, not from its position.
        return ((ResumeItem) this.items.get(position)).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ResumeViewHolder holder;
        // A new row is inflated only when no recycled view is offered; otherwise the holder stored
        // in its tag is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.resume_layout, null);
            holder = new ResumeViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.xtxt_res_name_txt);
            holder.dateView = (TextView) view.findViewById(R.id.xtxt_res_date_txt);
            view.setTag(holder);
        } else {
            holder = (ResumeViewHolder) view.getTag();
        }
        try {
            ResumeItem item = (ResumeItem) this.getItem(position);
            // The width is the default display's width in pixels, read again for every row.
            int width = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            int length = item.getName().length();
            // Shorten the name depending on the screen width
            String name;
            // Only the listed widths truncate. For example, at width 480 a 40-character name keeps
            // its first 30 characters plus "...", while at width 600 no branch matches and the
            // full name shows.
            if (width < 320 && length > 15) {
                name = item.getName().substring(0, 15) + "...";
            } else if (width == 320 && length > 20) {
                name = item.getName().substring(0, 20) + "...";
            } else if (width == 480 && length > 30) {
                name = item.getName().substring(0, 30) + "...";
            } else if (width == 540 && length > 18) {
                name = item.getName().substring(0, 18) + "...";
            } else if (width == 800 && length > 35) {
                name = item.getName().substring(0, 35) + "...";
            } else if (width > 800 && length > 25) {
                name = item.getName().substring(0, 25) + "...";
            } else {
                name = item.getName();
            }
            holder.nameView.setText(name);
            holder.dateView.setText(item.getDate());
            return view;
        } catch (Exception exception) {
            // On any failure the row is returned as is, possibly still showing a recycled row's
            // text.
            exception.printStackTrace();
            return view;
        }
    }
}
