/*
 * Writes each event to logcat at info level as event=value.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;

public class EventLogger {
	public static void log(Context context, String event, String value) { Log.i("EventLogger", event + "=" + value); }
}
