/*
 * Forwards a widget retry to the registered static callback; when none is registered, the retry is
 * dropped.
 */
package app.callbacks;

public class RetryNotifier {
	public interface Callback {
		void onWidgetUpdateRequested(int widgetId);
	}
	public static Callback callback;
	public static void notifyRetry(int widgetId) {
		if (callback != null) callback.onWidgetUpdateRequested(widgetId);
	}
}
