/*
 * Process-wide singleton that broadcasts app.theme.action.apply, pause or resume, with this app's
 * package name as an extra. Each getInstance call replaces the held context with the given
 * context's application context.
 */
package app.callbacks;

import android.content.*;

public class ThemeManager {
	private static ThemeManager instance;
	Context context;
	public static ThemeManager getInstance(Context context) {
		if (instance == null) instance = new ThemeManager();
		instance.context = context.getApplicationContext();
		return instance;
	}
	public void applyTheme() { send("apply"); }
	public void pauseTheme() { send("pause"); }
	public void resumeTheme() { send("resume"); }
	private void send(String command) {
		context.sendBroadcast(new Intent("app.theme.action." + command).putExtra("package", context.getPackageName()));
	}
}
