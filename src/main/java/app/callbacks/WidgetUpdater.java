/*
 * Reports the service as enabled whenever the saved sync frequency is not -1.
 */
package app.callbacks;

import android.content.Context;

public class WidgetUpdater {
	public static void updateWidgets(Context context) {
		String minutes = SettingsWriter.readFrequency(context.getContentResolver());
		ServiceEnabledNotifier.notifyStateChanged(!"-1".equals(minutes));
	}
}
