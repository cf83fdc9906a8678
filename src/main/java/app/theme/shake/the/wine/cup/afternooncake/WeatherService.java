/*
 * Background service that owns the shared weather client and wires the static notifiers to its
 * listeners for as long as it lives. onCreate registers the three callbacks and looks up the saved
 * city at once. onDestroy clears the callbacks, so notifications sent while the service is stopped
 * are dropped. refresh searches for the city-name part of the saved location and passes the
 * results to the widget listener.
 */
package app.theme.shake.the.wine.cup.afternooncake;

import android.app.*;
import android.content.*;
import android.os.*;

import app.callbacks.*;

import com.survivingwithandroid.weather.lib.*;
import com.survivingwithandroid.weather.lib.provider.openweathermap.OpenweathermapProviderType;

public class WeatherService extends Service {
	private static WeatherClient client;

	@Override
	public void onCreate() {
		super.onCreate();
		ServiceEnabledNotifier.callback = new ServiceStateListener(this);
		RetryNotifier.callback = new WidgetRetryListener(this);
		WidgetStateNotifier.callback = new WidgetUpdateListener(this);
		refresh(this);
	}
	@Override
	public void onDestroy() {
		ServiceEnabledNotifier.callback = null;
		RetryNotifier.callback = null;
		WidgetStateNotifier.callback = null;
		super.onDestroy();
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Each bind gets a new local stub that exposes no methods of its own.
		return new BinderStubFactory.Stub() {
		};
	}
	public static WeatherClient getClient(Context context) {
		WeatherConfig config = new WeatherConfig();
		String unit = SettingsWriter.read(context.getContentResolver(), SettingsWriter.TEMP_UNIT, "C");
		// Any value other than F, including a missing one, selects metric units.
		config.unitSystem = unit.equals("F") ? WeatherConfig.UNIT_SYSTEM.I : WeatherConfig.UNIT_SYSTEM.M;
		if (client == null) {
			// The relaxed thread policy is set only on the call that first creates the client.
			StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
			try {
				client = new WeatherClient.ClientBuilder().attach(context.getApplicationContext())
						.httpClient(StandardHttpClient.class).provider(new OpenweathermapProviderType()).config(config).build();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		// The unit is read and applied on every call, so a unit toggle takes effect on the next
		// request without rebuilding the client.
		client.updateWeatherConfig(config);
		return client;
	}
	public static void start(WeatherService s) { ServiceLauncher.startUpdates(s); }
	public static void cancelUpdates(WeatherService s) {
		((AlarmManager) s.getSystemService(ALARM_SERVICE)).cancel(ServiceLauncher.updateIntent(s));
	}
	public static void refresh(Context context) {
		// none saved: the empty name is refused and the widget shows its failed state
		String location = SettingsWriter.read(context.getContentResolver(), SettingsWriter.LOCATION, "");
		// Only the text before the first comma is searched: Paris,2988507 searches for Paris.
		getClient(context).searchCity(location.split(",")[0], new WeatherWidgetListener(context));
	}
	public static void stop(Context context) { context.stopService(new Intent(context, WeatherService.class)); }
}
