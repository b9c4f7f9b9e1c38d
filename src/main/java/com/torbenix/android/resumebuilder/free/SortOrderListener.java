/*
 * Rebuilds the resume list when the ascending/descending radio group changes. The direction comes
 * from checkedId, and the sort field, date or name, is read from front.sortGroup. The matching
 * query fills three parallel lists on the screen with names, stored dates and short display dates.
 * buildSortedItems turns these into items for a new ResumeListAdapter. Name sorts ignore case
 * through COLLATE NOCASE, while date sorts compare the stored text, which orders by time for rows
 * saved in yyyy-MM-dd form.
 */
package com.torbenix.android.resumebuilder.free;

import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

class SortOrderListener implements RadioGroup.OnCheckedChangeListener {
    final Front front;

    SortOrderListener(Front front) {
        this.front = front;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The three lists are replaced with new empty ones on every change; index i in each list
        // refers to the same row.
        front.sortedNames = new ArrayList<String>();
        front.sortedDates = new ArrayList<String>();
        front.sortedDisplayDates = new ArrayList<>();
        // Only the two direction buttons are handled. For any other checkedId the lists are left
        // empty, and the adapter is not rebuilt.
        switch (checkedId) {
            case R.id.radio_asc:
                // If sortGroup has neither by-date nor by-name checked (for example -1 when
                // nothing is selected), no query runs and the list is rebuilt from the empty
                // lists, so it shows nothing.
                int sortFieldAsc = front.sortGroup.getCheckedRadioButtonId();
                if (sortFieldAsc == R.id.radio_bydate) {
                    front.cursor = front.database.rawQuery("select name,resume_date from resumes order by resume_date asc;",
                            null);
                    // On an empty result moveToFirst leaves the cursor after the last row, so the
                    // loop is skipped.
                    front.cursor.moveToFirst();
                    while (!front.cursor.isAfterLast()) {
                        front.sortedNames.add(front.cursor.getString(0));
                        String storedDate = front.cursor.getString(1);
                        // Expects three numeric parts separated by dashes; a missing part or
                        // non-numeric text throws here, and this method does not catch it.
                        String[] dateParts = storedDate.split("-");
                        Calendar calendar = Calendar.getInstance();
                        // Calendar months are zero-based, so a stored month part of 07 is set as
                        // 6.
                        calendar.set(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[2]));
                        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
                        int resumeday = calendar.get(Calendar.DAY_OF_MONTH);
                        int resumeyear = calendar.get(Calendar.YEAR);
                        String year = String.format("%d", resumeyear);
                        // The display text is the day, the first three letters of the locale's
                        // month name, then an apostrophe and characters 2 and 3 of the year. A
                        // month name shorter than three letters is used whole, but a year with
                        // fewer than four digits makes substring throw.
                        String displayDate = resumeday + " " + month.substring(0, Math.min(3, month.length())) + " " + "'" + year.substring(2, 4);
                        front.sortedDisplayDates.add(displayDate);
                        // The raw stored text is kept next to the display form, at the same index.
                        front.sortedDates.add(front.cursor.getString(1));
                        front.cursor.moveToNext();
                    }
                    // Closed once the rows are read; front.cursor still points at this closed
                    // cursor afterward.
                    front.cursor.close();
                } else if (sortFieldAsc == R.id.radio_byname) {
                    front.cursor = front.database.rawQuery("select name,resume_date from resumes order by name  COLLATE NOCASE ASC;",
                            null);
                    front.cursor.moveToFirst();
                    while (!front.cursor.isAfterLast()) {
                        front.sortedNames.add(front.cursor.getString(0));
                        String storedDate = front.cursor.getString(1);
                        String[] dateParts = storedDate.split("-");
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[2]));
                        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
                        int resumeday = calendar.get(Calendar.DAY_OF_MONTH);
                        int resumeyear = calendar.get(Calendar.YEAR);
                        String year = String.format("%d", resumeyear);
                        String displayDate = resumeday + " " + month.substring(0, Math.min(3, month.length())) + " " + "'" + year.substring(2, 4);
                        front.sortedDisplayDates.add(displayDate);
                        front.sortedDates.add(front.cursor.getString(1));
                        front.cursor.moveToNext();
                    }
                    front.cursor.close();
                }
                // The item list and adapter are rebuilt and set on the list view even when no
                // query ran in this branch.
                front.resumeItems = front.buildSortedItems();
                front.resumeAdapter = new ResumeListAdapter(front, front.resumeItems);
                front.resumeList.setAdapter(front.resumeAdapter);
                break;
            // Same steps as ascending, with desc in each query; the conversion from row to display
            // text is identical.
            case R.id.radio_desc:
                int sortFieldDesc = front.sortGroup.getCheckedRadioButtonId();
                if (sortFieldDesc == R.id.radio_bydate) {
                    front.cursor = front.database.rawQuery("select name,resume_date from resumes order by resume_date desc;",
                            null);
                    front.cursor.moveToFirst();
                    while (!front.cursor.isAfterLast()) {
                        front.sortedNames.add(front.cursor.getString(0));
                        String storedDate = front.cursor.getString(1);
                        String[] dateParts = storedDate.split("-");
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[2]));
                        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
                        int resumeday = calendar.get(Calendar.DAY_OF_MONTH);
                        int resumeyear = calendar.get(Calendar.YEAR);
                        String year = String.format("%d", resumeyear);
                        String displayDate = resumeday + " " + month.substring(0, Math.min(3, month.length())) + " " + "'" + year.substring(2, 4);
                        front.sortedDisplayDates.add(displayDate);
                        front.sortedDates.add(front.cursor.getString(1));
                        front.cursor.moveToNext();
                    }
                    front.cursor.close();
                } else if (sortFieldDesc == R.id.radio_byname) {
                    // Name order here is also case-insensitive, reversed.
                    front.cursor = front.database.rawQuery("select name,resume_date from resumes order by name COLLATE NOCASE Desc;",
                            null);
                    front.cursor.moveToFirst();
                    while (!front.cursor.isAfterLast()) {
                        front.sortedNames.add(front.cursor.getString(0));
                        String storedDate = front.cursor.getString(1);
                        String[] dateParts = storedDate.split("-");
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[2]));
                        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
                        int resumeday = calendar.get(Calendar.DAY_OF_MONTH);
                        int resumeyear = calendar.get(Calendar.YEAR);
                        String year = String.format("%d", resumeyear);
                        String displayDate = resumeday + " " + month.substring(0, Math.min(3, month.length())) + " " + "'" + year.substring(2, 4);
                        front.sortedDisplayDates.add(displayDate);
                        front.sortedDates.add(front.cursor.getString(1));
                        front.cursor.moveToNext();
                    }
                    front.cursor.close();
                }
                front.resumeItems = front.buildSortedItems();
                front.resumeAdapter = new ResumeListAdapter(front, front.resumeItems);
                front.resumeList.setAdapter(front.resumeAdapter);
                break;
        }

    }
}
