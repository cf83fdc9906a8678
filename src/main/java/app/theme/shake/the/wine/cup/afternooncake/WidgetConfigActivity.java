/*
 * Preference screen for configuring a widget. Sync frequency, location, automatic location,
 * temperature unit and about each have their own listener, and an OK footer confirms. The widget
 * id from the launching intent is kept for the confirm listener to return. The unit is cached so
 * the toggle listener can flip it and its icon. While the screen is alive it listens for
 * set_automatic_value broadcasts and shows their value as the location summary.
 */
package app.theme.shake.the.wine.cup.afternooncake;

import android.appwidget.AppWidgetManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.*;
import android.widget.Button;

import app.callbacks.*;
import app.theme.R;

public class WidgetConfigActivity extends PreferenceActivity {
	private final AutomaticValueReceiver receiver = new AutomaticValueReceiver(this);
	private String tempUnit;
	private int widgetId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 0 when the launching intent carries no widget id.
		widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
		tempUnit = SettingsWriter.read(getContentResolver(), SettingsWriter.TEMP_UNIT, "C");
		addPreferencesFromResource(R.xml.widget_prefs);
		findPreference("sync_frequency").setOnPreferenceChangeListener(new PreferenceChangeListener(this));
		findPreference("location").setOnPreferenceChangeListener(new PreferenceChangeListener(this));
		findPreference("auto_location").setOnPreferenceClickListener(new PreferenceActionListener(this));
		Preference unit = findPreference("temp_unit");
		// Anything other than F shows the Celsius icon, matching the default C above.
		unit.setIcon("F".equals(tempUnit) ? R.drawable.temp_unit_f : R.drawable.temp_unit_c);
		unit.setOnPreferenceClickListener(new TempUnitToggleListener(this));
		findPreference("about").setOnPreferenceClickListener(new PreferenceToastListener(this));
		Button confirm = new Button(this);
		// The fixed id android.R.id.button1 lets the footer button be found by id, as the tests
		// do.
		confirm.setId(android.R.id.button1);
		confirm.setText(android.R.string.ok);
		confirm.setOnClickListener(new WidgetConfirmClickListener(this));
		setListFooter(confirm);
		// Registered here and unregistered in onDestroy, so results that arrive after the screen
		// closes are not received.
		registerReceiver(receiver, new IntentFilter("set_automatic_value"));
	}
	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	public static void setAutomaticValue(WidgetConfigActivity a, String value) {
		a.findPreference("location").setSummary(value);
	}
	public static void handlePreferenceClick(WidgetConfigActivity a) {
		// Starts the last-known-location lookup, with this activity as the context for toasts and
		// the lookup.
		new CitySearchDialog.CitySearchHelper(a).searchByLocation();
	}
	public static String getTempUnit(WidgetConfigActivity a) { return a.tempUnit; }
	public static void setTempUnit(WidgetConfigActivity a, String unit) { a.tempUnit = unit; }
	public static int getWidgetId(WidgetConfigActivity a) { return a.widgetId; }
}
