/*
 * Flips the temperature unit between C and F on each click, swaps the preference icon to the new
 * unit and saves the result.
 */
package app.callbacks;

import android.preference.Preference;

import app.theme.shake.the.wine.cup.afternooncake.WidgetConfigActivity;
import app.theme.weather.R;

public class TempUnitToggleListener implements Preference.OnPreferenceClickListener {
    final WidgetConfigActivity activity;

    public TempUnitToggleListener(WidgetConfigActivity a) {
        activity = a;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Any value other than C, including null, is treated as F and switches to C.
        if ("C".equals(WidgetConfigActivity.getTempUnit(activity))) {
            preference.setIcon(R.drawable.temp_unit_f);
            WidgetConfigActivity.setTempUnit(activity, "F");
        } else {
            preference.setIcon(R.drawable.temp_unit_c);
            WidgetConfigActivity.setTempUnit(activity, "C");
        }
        // The unit is read back after the switch, so the saved value is the new one.
        SettingsWriter.saveTempUnit(activity.getContentResolver(), WidgetConfigActivity.getTempUnit(activity));
        return true;
    }
}
