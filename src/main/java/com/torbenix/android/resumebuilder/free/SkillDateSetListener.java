/*
 * Receives the date chosen in the skill screen's date picker, stores it as the activity's default
 * year, month and day, and then calls updateDisplay so the screen shows it.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class SkillDateSetListener implements DatePickerDialog.OnDateSetListener
{

	final Add_skill_Activity activity;
	
	SkillDateSetListener(Add_skill_Activity activity){
		this.activity = activity;
	}
	
@Override
public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        activity.defaultYear = year;
                        // monthOfYear is zero-based as DatePicker supplies it, so January is
                        // stored as 0.
                        activity.defaultMonth = monthOfYear;
                        activity.defaultDay = dayOfMonth;
                        activity.updateDisplay();
                }

}
