/*
 * Broadcast receiver that hands the value string sent with the set_automatic_value action to the
 * widget configuration screen.
 */
package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.theme.shake.the.wine.cup.afternooncake.WidgetConfigActivity;

public class AutomaticValueReceiver extends BroadcastReceiver {
    final WidgetConfigActivity activity;

    public AutomaticValueReceiver(WidgetConfigActivity a) {
        activity = a;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the set_automatic_value action is acted on and other actions are ignored. A missing
        // extra passes null through.
        if ("set_automatic_value".equals(intent.getAction())) {
            WidgetConfigActivity.setAutomaticValue(activity, intent.getStringExtra("value"));
        }
    }
}
