/*
 * App widget showing the current weather for the saved city. Status and the last CurrentWeather
 * are static, so createViews renders whatever was loaded last. In the FAILED state the widget
 * shows the no-data text, and a tap sends ACTION_RETRY back here; onReceive forwards it through
 * RetryNotifier to the running service. loadWeather fetches conditions for a city id and redraws
 * every widget on success or on either kind of error. onEnabled, onDisabled and onUpdate drive the
 * service and alarms through the counter, launcher and notifier classes.
 */
package app.theme.shake.the.wine.cup.afternooncake;

import android.app.PendingIntent;
import android.appwidget.*;
import android.content.*;
import android.widget.RemoteViews;

import app.callbacks.*;
import app.theme.R;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;
import com.survivingwithandroid.weather.lib.request.WeatherRequest;

public class WeatherWidgetProvider extends AppWidgetProvider {
	public enum Status { SUCESSED, FAILED }
	static final String ACTION_RETRY = "app.theme.weather.action.RETRY";
	/**
	 * Starts as FAILED, so a newly placed widget shows no data until a load succeeds.
	 */
	private static Status status = Status.FAILED;
	private static CurrentWeather weather;

	public static void setStatus(Status s) { status = s; }
	public static RemoteViews createViews(Context context) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
		if (status == Status.FAILED) {
			views.setTextViewText(R.id.widget_city, context.getString(R.string.weather_no_data));
			Intent retry = new Intent(ACTION_RETRY, null, context, WeatherWidgetProvider.class);
			// Request code 1 keeps this retry PendingIntent separate from the update alarm's
			// intent, which uses request code 0.
			views.setOnClickPendingIntent(R.id.widget, PendingIntent.getBroadcast(context, 1, retry, 0));
		} else if (weather != null) {
			views.setTextViewText(R.id.widget_city, weather.weather.location.getCity());
			// The temperature is rounded and followed by the unit symbol: 57.6 with °F shows 58°F.
			views.setTextViewText(R.id.widget_temp, Math.round(weather.weather.temperature.getTemp()) + weather.getUnit().tempUnit);
			views.setTextViewText(R.id.widget_descr, weather.weather.currentCondition.getDescr());
		}
		return views;
	}
	public static void updateWidget(Context context, RemoteViews views) {
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		// The same views go to every placed instance of this provider.
		manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, WeatherWidgetProvider.class)), views);
	}
	static void show(Context context, Status s) {
		setStatus(s);
		updateWidget(context, createViews(context));
	}
	public static void loadWeather(final Context context, String cityId) {
		WeatherService.getClient(context).getCurrentCondition(new WeatherRequest(cityId), new WeatherClient.WeatherEventListener() {
			@Override
			public void onWeatherRetrieved(CurrentWeather currentWeather) {
				weather = currentWeather;
				show(context, Status.SUCESSED);
			}
			@Override
			public void onWeatherError(WeatherLibException ex) { show(context, Status.FAILED); }
			@Override
			public void onConnectionError(Throwable cause) { show(context, Status.FAILED); }
		});
	}
	@Override
	public void onEnabled(Context context) {
		WidgetCounter.onWidgetEnabled(context);
		ServiceLauncher.startUpdates(context);
	}
	@Override
	public void onDisabled(Context context) {
		ServiceEnabledNotifier.notifyStateChanged(false);
		WidgetCounter.onWidgetDisabled(context);
	}
	@Override
	public void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
		ServiceLauncher.startService(context);
		WidgetStateNotifier.notifyUpdate();
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// super handles the standard widget broadcasts first; ACTION_RETRY is not one of them, so
		// it is checked afterwards.
		super.onReceive(context, intent);
		if (ACTION_RETRY.equals(intent.getAction())) {
			// The retry intent built in createViews carries no widget id, so 0 is passed on.
			RetryNotifier.notifyRetry(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
		}
	}
}
