/*
 * Passes service on/off changes to the one registered static callback; when there is no callback,
 * the change is ignored.
 */
package app.callbacks;

public class ServiceEnabledNotifier {
	public interface Callback {
		void onServiceStateChanged(boolean enabled);
	}
	public static Callback callback;
	public static void notifyStateChanged(boolean enabled) {
		if (callback != null) callback.onServiceStateChanged(enabled);
	}
}
