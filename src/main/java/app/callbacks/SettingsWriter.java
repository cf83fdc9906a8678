/*
 * Stores the weather widget choices as strings in system settings under three fixed keys, and
 * reads them back with a fallback value.
 */
package app.callbacks;

import android.content.ContentResolver;
import android.provider.Settings;

public class SettingsWriter {
	public static final String FREQUENCY = "weather_sync_frequency", LOCATION = "weather_location", TEMP_UNIT = "weather_temp_unit";
	public static void saveListValue(ContentResolver resolver, String value) {
		Settings.System.putString(resolver, FREQUENCY, value);
	}
	public static void saveLocation(ContentResolver resolver, String value) {
		Settings.System.putString(resolver, LOCATION, value);
	}
	public static void saveTempUnit(ContentResolver resolver, String value) {
		Settings.System.putString(resolver, TEMP_UNIT, value);
	}
	/**
	 * Falls back to 60 minutes when no frequency has been saved.
	 */
	public static String readFrequency(ContentResolver resolver) { return read(resolver, FREQUENCY, "60"); }
	public static String read(ContentResolver resolver, String key, String defaultValue) {
		String value = Settings.System.getString(resolver, key);
		// Only an absent key gives the default; any stored string is returned unchanged, so a
		// value saved as -1 comes back as -1.
		return value == null ? defaultValue : value;
	}
}
