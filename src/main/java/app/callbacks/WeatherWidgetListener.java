/*
 * Drives the weather widget from a city lookup. Errors set the status to FAILED and redraw the
 * widget. A non-empty result sets it to SUCESSED and loads weather for the first city's id. An
 * empty result redraws without loading.
 */
package app.callbacks;

import android.content.Context;

import app.theme.shake.the.wine.cup.afternooncake.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public final class WeatherWidgetListener implements WeatherClient.CityEventListener {
        final Context context;

        public WeatherWidgetListener(Context ctx) {
            context = ctx;
        }

        @Override
        public void onWeatherError(WeatherLibException ex) {
            // Weather errors and connection errors are handled alike. The status is set before the
            // views are built, so the views can reflect it.
            WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.FAILED);
            WeatherWidgetProvider.updateWidget(context, WeatherWidgetProvider.createViews(context));
        }
        @Override
        public void onConnectionError(Throwable cause) {
            WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.FAILED);
            WeatherWidgetProvider.updateWidget(context, WeatherWidgetProvider.createViews(context));
        }

        @Override
        public void onCityListRetrieved(List<City> cities) {
            // The status counts as a success even when no city is found.
            WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.SUCESSED);
            if (null != cities && cities.size() > 0) {
                // Only the first city's id is used, and no redraw is made here.
                WeatherWidgetProvider.loadWeather(context, cities.get(0).getId());
            } else {
                WeatherWidgetProvider.updateWidget(context, WeatherWidgetProvider.createViews(context));
            }
        }
}
