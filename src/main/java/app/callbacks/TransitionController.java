/*
 * Holds a transition back until the view's next pre-draw by registering a listener. startDeferred
 * records the position first and then calls the callback with the position and the data.
 */
package app.callbacks;

import android.view.View;

public class TransitionController {
	public interface TransitionCallback {
		void onTransition(int position, Object data);
	}
	int position;
	static void startDeferred(TransitionController host, TransitionCallback callback, int position, Object data) {
		host.position = position;
		callback.onTransition(position, data);
	}
	public void start(View view, TransitionCallback callback, int position, Object data) {
		view.getViewTreeObserver().addOnPreDrawListener(new DeferredStartListener(this, view, callback, position, data));
	}
}
