/*
 * Decides whether a subscription has passed a 14-day mark counted from the unlock time stored in
 * shared preferences. getSubscriptionDate reads that time, checkSubscriptionStatus turns it into a
 * day-level status of -1 or 0, and isSubscriptionValid maps the status to a boolean. Status 0
 * means the current day is later than the unlock day plus 14. Every other case, including no
 * unlock, gives -1.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class SubscriptionPeriodChecker
{
	/**
	 * Holds only the "valid" flag that isSubscriptionValid consults; the unlock data comes from a
	 * different preferences file.
	 */
	private SharedPreferences prefs;
	private Activity activity;
	
	public SubscriptionPeriodChecker(Activity activity)
	{
		this.activity = activity;
		prefs = activity.getSharedPreferences("check_subscription_prefs", android.content.Context.MODE_PRIVATE);
	}

	/**
	 * Returns the unlock day as dd-MM-yyyy, or null when the "Resume_Subscription_unlock" flag is
	 * not "true" or formatting fails. The stored time string is read as milliseconds since the
	 * epoch.
	 */
	public String getSubscriptionDate(Context context) {
		String subscriptionDateString = null;
		String subscriptionTimeString = null;
		
		SharedPreferences prefs = context.getSharedPreferences("resumePreference",Context.MODE_WORLD_READABLE);
		
		if(prefs.getString("Resume_Subscription_unlock","false").equals("true"))
		{
			subscriptionTimeString = prefs.getString("Resume_Subscription_time", null);
			long subscriptionTime = Long.valueOf(subscriptionTimeString);
			
			Log.d("subscriptionTimeString", subscriptionTimeString);
			
			try {
				SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
				subscriptionDateString = outputFormat.format(new Date(subscriptionTime));
				
				Log.d("subscription Date", "subscription Date : " + subscriptionDateString);
			}
					
			 catch (Exception e) {
				e.printStackTrace();
				subscriptionDateString = null;
			}
		}
		return subscriptionDateString;
	}
	
	public boolean isSubscriptionValid()
	{
		boolean status = false;
		switch (checkSubscriptionStatus())
		{
		case -1: status = false;
				break;
		
		// Only past the 14-day mark does the result come from the "valid" preference, which
		// defaults to true when unset. Status -1 gives false.
		case 0: status = prefs.getBoolean("valid", true);
				break;
		}
		
		return status;
	}

	
	public int checkSubscriptionStatus()
	{
		int status = -1;
		Calendar cal = new GregorianCalendar();

		SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");

		outputFormat.setTimeZone(cal.getTimeZone());
	
		java.util.Date currentDate =cal.getTime();
		Log.d("current Date", "current Date : " + currentDate);
			
		// Round-tripping through dd-MM-yyyy drops the time of day, so the parsed date below is
		// midnight of the unlock day.
		String subscriptionDateString = getSubscriptionDate(activity);
		if(subscriptionDateString == null)
		{
			return -1;
		}
		
		Date subscriptionDate = null;
		try {
			subscriptionDate = outputFormat.parse(subscriptionDateString);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(subscriptionDate);
		calendar.add(Calendar.DATE, 14);
		java.util.Date lastPeriodDate = calendar.getTime();
		
		currentDate.setHours(0);
		currentDate.setMinutes(0);
		currentDate.setSeconds(0);
		lastPeriodDate.setHours(0);
		lastPeriodDate.setMinutes(0);
		lastPeriodDate.setSeconds(0);
		
		Log.e("CheckSubscriptionAfterTrial", currentDate + " "+ lastPeriodDate);
		
		
		// Example: an unlock on day D gives a last date of D+14. On D+14 itself the formatted
		// strings match and -1 is returned, and from D+15 on the check below returns 0.
		if(outputFormat.format(currentDate).equals(outputFormat.format(lastPeriodDate)))
		{
			return -1;
		}
		
		// currentDate keeps its milliseconds after the setters above, so the same-day case is
		// settled by the string check before this comparison.
		if(currentDate.compareTo(lastPeriodDate) > 0)
		{
			return 0;
		}
		
		return status;
	 }

	
}
