/*
 * Decides whether more than eight days have passed since the app was installed. getInstallDate
 * finds the install day, checkTrialStatus compares it with today at day level and returns -1 or 0,
 * and isTrialValid maps the status to a boolean. Status 0 means today is later than the install
 * day plus 8. A missing install date, that eighth day itself and any earlier day give -1.
 */
package com.torbenix.android.resumebuilder.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TrialPeriodChecker
{
	/**
	 * Holds only the "valid" flag read by isTrialValid.
	 */
	private SharedPreferences prefs;
	private Activity activity;
	
	public TrialPeriodChecker(Activity activity)
	{
		this.activity = activity;
		prefs = activity.getSharedPreferences("check_subscription_prefs", android.content.Context.MODE_PRIVATE);
	}

	@SuppressLint("NewApi")
	public String getInstallDate(Context context) {
		String installDate = null;
		try {
			if (Build.VERSION.SDK_INT > 8) {
				PackageManager pm = context.getPackageManager();
				PackageInfo pi;
				pi = pm.getPackageInfo(context.getPackageName(), 0);
				installDate = DateFormat.format("dd-MM-yyyy",
						new Date(pi.firstInstallTime)).toString();
			} else {
				ApplicationInfo ai;
				PackageManager pm = context.getPackageManager();
				ai = pm.getApplicationInfo(context.getPackageName(), 0);
				String appFile = ai.sourceDir;
				installDate = DateFormat.format("dd-MM-yyyy",
						new Date(new File(appFile).lastModified())).toString();
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return installDate;
	}
	
	public boolean isTrialValid()
	{
		boolean status = false;
		switch (checkTrialStatus())
		{
		case -1: status = false;
				break;
		
		// Only status 0 consults "valid", which defaults to true when unset. Status -1 gives
		// false.
		case 0: status = prefs.getBoolean("valid", true);
				break;
		}
		
		return status;
	}

	
	public int checkTrialStatus()
	{
		int status = -1;
		Calendar cal = new GregorianCalendar();

		SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");

		outputFormat.setTimeZone(cal.getTimeZone());
	
		java.util.Date currentDate =cal.getTime();
		Log.d("current Date", "current Date : " + currentDate);
			
		// Parsing the dd-MM-yyyy string back gives midnight of the install day in the local zone,
		// and the 8 days are added to that.
		String installDateString = getInstallDate(activity);
		if(installDateString == null)
		{
			return -1;
		}
		
		Date installDate = null;
		try {
			installDate = outputFormat.parse(installDateString);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(installDate);
		calendar.add(Calendar.DATE, 8);
		java.util.Date lastTrialDate = calendar.getTime();
		
		currentDate.setHours(0);
		currentDate.setMinutes(0);
		currentDate.setSeconds(0);
		lastTrialDate.setHours(0);
		lastTrialDate.setMinutes(0);
		lastTrialDate.setSeconds(0);
		
		Log.e("CheckSubscriptionAfterTrial", currentDate + " "+ lastTrialDate);
	
		
		// Example: an install on day D gives a last trial date of D+8. On D+8 the formatted days
		// match and -1 is returned, and from D+9 on the check below returns 0.
		if(outputFormat.format(currentDate).equals(outputFormat.format(lastTrialDate)))
		{
			return -1;
		}
		
		if(currentDate.compareTo(lastTrialDate) > 0)
		{
			return 0;
		}
		
		return status;
	 }

	
}
