/*
 * Logs the application's package name at info level.
 */
package app.callbacks;

import android.app.Application;
import android.util.Log;

public class StatsReporter {
	public static void report(Application app) { Log.i("StatsReporter", app.getPackageName()); }
}
