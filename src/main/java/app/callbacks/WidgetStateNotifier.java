/*
 * Forwards widget update requests to the registered static callback, if there is one.
 */
package app.callbacks;

public class WidgetStateNotifier {
	public interface Callback {
		void onWidgetUpdate();
	}
	public static Callback callback;
	public static void notifyUpdate() {
		if (callback != null) callback.onWidgetUpdate();
	}
}
