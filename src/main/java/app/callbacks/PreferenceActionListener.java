/*
 * Preference click listener that passes every click to WidgetConfigActivity.handlePreferenceClick.
 * It returns true to mark the click as handled, so the preference's default action does not run.
 */
package app.callbacks;

import android.preference.Preference;

import app.theme.shake.the.wine.cup.afternooncake.WidgetConfigActivity;

public class PreferenceActionListener implements Preference.OnPreferenceClickListener {
    final WidgetConfigActivity activity;
    
    public PreferenceActionListener(WidgetConfigActivity a) {
        this.activity = a;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        WidgetConfigActivity.handlePreferenceClick(activity);
        return true;
    }
}
