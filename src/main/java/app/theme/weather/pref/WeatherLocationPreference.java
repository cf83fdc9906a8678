/*
 * Location preference whose click opens the city search and waits for a one-time set_value
 * broadcast carrying the chosen value. The receiver unregisters itself on its first delivery. It
 * then persists the value only if the change listener accepts it.
 */
package app.theme.weather.pref;

import android.content.*;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.theme.R;
import app.theme.shake.the.wine.cup.afternooncake.CitySearchDialog;

public class WeatherLocationPreference extends Preference {
	public WeatherLocationPreference(Context context, AttributeSet attrs) { super(context, attrs); }
	@Override
	protected void onClick() {
		getContext().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				getContext().unregisterReceiver(this);
				String value = intent.getStringExtra("value");
				if (callChangeListener(value)) persistString(value);
			}
		}, new IntentFilter("set_value"));
		getContext().startActivity(new Intent(getContext(), CitySearchDialog.class));
	}
	public static String getSummary(Context context, String value) {
		// Shows only the city part, so Paris,2988507 becomes Paris; an empty or null value shows
		// the not-set text.
		return TextUtils.isEmpty(value) ? context.getString(R.string.location_not_set) : value.split(",")[0];
	}
}
