/*
 * Updates a changed setting's summary and saves the setting. A list choice is saved and the
 * widgets redrawn, a weather location is saved with a summary built from its value, and any other
 * preference only shows its new value.
 */
package app.callbacks;

import android.preference.ListPreference;
import android.preference.Preference;

import app.theme.shake.the.wine.cup.afternooncake.WidgetConfigActivity;
import app.theme.weather.pref.WeatherLocationPreference;

public class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    final WidgetConfigActivity activity;

    public PreferenceChangeListener(WidgetConfigActivity a) {
        activity = a;
    }
    
    @Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference instanceof ListPreference) {
            String value = newValue.toString();
            ListPreference lp = (ListPreference) preference;
            int i = lp.findIndexOfValue(value);
            // findIndexOfValue returns -1 for a value that is not in the list, and then the
            // summary becomes the literal text null.
            preference.setSummary(i >= 0 ? lp.getEntries()[i] : "null");
            lp.setValueIndex(i);
            SettingsWriter.saveListValue(activity.getContentResolver(), value);
            WidgetUpdater.updateWidgets(activity);
        } else if (preference instanceof WeatherLocationPreference) {
            String value = newValue.toString();
            preference.setSummary(WeatherLocationPreference.getSummary(activity.getApplicationContext(), value));
            SettingsWriter.saveLocation(activity.getContentResolver(), value);
        } else {
            preference.setSummary(newValue.toString());
        }
        // Returning true lets the framework store newValue as well.
        return true;
	}
}
