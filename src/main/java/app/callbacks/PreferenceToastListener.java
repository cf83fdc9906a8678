/*
 * On a preference click, shows the preference's title as a long toast and reports stats for the
 * application. It then returns true so the click counts as handled.
 */
package app.callbacks;

import android.preference.Preference;
import android.widget.Toast;

import app.theme.shake.the.wine.cup.afternooncake.WidgetConfigActivity;

public class PreferenceToastListener implements Preference.OnPreferenceClickListener {
    final WidgetConfigActivity activity;

    public PreferenceToastListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Toast.makeText(activity.getApplicationContext(), preference.getTitle(), Toast.LENGTH_LONG).show();
        StatsReporter.report(activity.getApplication());
        return true;
    }
}
