/*
 * Click listener that passes any click on its view to the owning UninstallActivity's
 * onActionClick, whichever view was clicked.
 */
package app.callbacks;

import android.view.View;

import app.theme.shake.the.wine.cup.afternooncake.UninstallActivity;

public class ActionClickListener implements View.OnClickListener {
    final UninstallActivity activity;

    public ActionClickListener(UninstallActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onActionClick();
    }
}
