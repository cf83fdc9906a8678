/*
 * Confirms the widget setup. It returns RESULT_OK with the widget id, reports stats and closes the
 * configuration screen.
 */
package app.callbacks;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import app.theme.shake.the.wine.cup.afternooncake.WidgetConfigActivity;

public class WidgetConfirmClickListener implements View.OnClickListener {
    final WidgetConfigActivity activity;
    
    public WidgetConfirmClickListener(WidgetConfigActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The result must carry EXTRA_APPWIDGET_ID so the launcher knows which widget finished
        // configuring.
        activity.setResult(Activity.RESULT_OK, new Intent()
        		.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WidgetConfigActivity.getWidgetId(activity)));
        StatsReporter.report(activity.getApplication());
        activity.finish();
    }
}
