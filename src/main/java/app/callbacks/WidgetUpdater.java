package app.callbacks;

import android.content.Context;

public class WidgetUpdater {
	public static void updateWidgets(Context context) {
		String minutes = SettingsWriter.read(context.getContentResolver(), SettingsWriter.FREQUENCY, "60");
		ServiceEnabledNotifier.notifyStateChanged(!"-1".equals(minutes));
	}
}
