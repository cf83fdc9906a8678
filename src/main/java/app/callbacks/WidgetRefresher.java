/*
 * Sends an app-widget update broadcast limited to the given package.
 */
package app.callbacks;

import android.appwidget.AppWidgetManager;
import android.content.*;

public class WidgetRefresher {
	public static void refresh(Context context, String pkg) {
		context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(pkg));
	}
}
