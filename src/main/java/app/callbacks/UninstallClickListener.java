/*
 * Click listener that calls the activity's uninstall with a key string read from resources, the
 * same string on every click.
 */
package app.callbacks;

import android.view.View;

import app.theme.R;
import app.theme.shake.the.wine.cup.afternooncake.UninstallActivity;

public class UninstallClickListener implements View.OnClickListener {
    final UninstallActivity activity;

    public UninstallClickListener(UninstallActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.uninstall(activity.getResources().getString(R.string.intrnal_uninstall_QQ_q_key));
    }
}
