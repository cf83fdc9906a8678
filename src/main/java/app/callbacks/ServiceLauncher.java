/*
 * Starts the weather service and schedules repeating widget-update broadcasts, using the sync
 * frequency saved in minutes.
 */
package app.callbacks;

import android.app.*;
import android.appwidget.AppWidgetManager;
import android.content.*;

import app.theme.shake.the.wine.cup.afternooncake.*;

public class ServiceLauncher {
	public static void startService(Context context) {
		context.startService(new Intent(context, WeatherService.class));
	}
	public static void startUpdates(Context context) {
		String minutes = SettingsWriter.readFrequency(context.getContentResolver());
		// A saved frequency of -1 means no automatic updates, so no alarm is set. For 15 minutes
		// the interval is 15 × 60000 = 900000 ms, and the first alarm fires one interval from now.
		if (!"-1".equals(minutes)) {
			long interval = Long.parseLong(minutes) * 60000;
			((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC,
					System.currentTimeMillis() + interval, interval, updateIntent(context));
		}
	}
	public static PendingIntent updateIntent(Context context) {
		// Request code 0 and no flags give back a matching PendingIntent on each call, which lets
		// AlarmManager.cancel find the alarm set above.
		return PendingIntent.getBroadcast(context, 0,
				new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, context, WeatherWidgetProvider.class), 0);
	}
}
