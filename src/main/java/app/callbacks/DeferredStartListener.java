/*
 * One-shot pre-draw listener that waits for a view's next draw pass and then starts a deferred
 * transition on its controller with the stored callback, position and data.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewTreeObserver;

class DeferredStartListener implements ViewTreeObserver.OnPreDrawListener {
    final TransitionController host;
    final View view;
    final TransitionController.TransitionCallback callback;
    final int position;
    final Object data;

    DeferredStartListener(TransitionController host, View view, TransitionController.TransitionCallback callback, int position, Object data) {
        this.host = host;
        this.view = view;
        this.callback = callback;
        this.position = position;
        this.data = data;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first keeps the transition from starting again on later frames.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        TransitionController.startDeferred(host, callback, position, data);
        // Returning true lets the current frame draw.
        return true;
    }
}
