/*
 * Fills the city search dialog's adapter with the cities the weather client returns, replacing
 * earlier results. Weather and connection errors are ignored, so the list keeps its old contents.
 */
package app.callbacks;

import app.theme.shake.the.wine.cup.afternooncake.CitySearchDialog;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;

import java.util.List;

public class CityListListener implements WeatherClient.CityEventListener {
    final CitySearchDialog dialog;

    public CityListListener(CitySearchDialog d) {
        dialog = d;
    }

    @Override
    public void onCityListRetrieved(List cities) {
        // Clearing first makes each result set replace the last one instead of adding to it.
        // notifyDataSetChanged then redraws the list.
        CitySearchDialog.getAdapter(dialog).clear();
        CitySearchDialog.getAdapter(dialog).addAll(cities);
        CitySearchDialog.getAdapter(dialog).notifyDataSetChanged();
    }
    @Override
    public void onWeatherError(WeatherLibException ex) {
    }
    @Override
    public void onConnectionError(Throwable cause) {
    }
}
