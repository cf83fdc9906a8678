/*
 * Handles the result of a city lookup. When at least one city comes back, it sends the first
 * city's name to the widget settings and stores it as the saved location. Empty results and errors
 * show an error message instead. The toast passed in is cancelled only on success.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.theme.shake.the.wine.cup.afternooncake.CitySearchDialog;
import app.theme.weather.R;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public class CityLookupListener implements WeatherClient.CityEventListener {
    final CitySearchDialog.CitySearchHelper owner;
    final Toast toast;
    final Context context;

    public CityLookupListener(CitySearchDialog.CitySearchHelper helper, Toast toast, Context context) {
        owner = helper;
        this.toast = toast;
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List<City> cities) {
        // A null or empty list is handled the same way as a weather error and shows the no-data
        // message.
        if (cities != null && cities.size() > 0) {
            toast.cancel();
            // Only the first city is used. The broadcast, limited to this app's package, carries
            // the action that AutomaticValueReceiver handles.
            owner.getContext().sendBroadcast(new Intent("set_automatic_value")
                    .putExtra("value", cities.get(0).getName())
                    .setPackage(context.getPackageName()));
            // The location is stored as the name and id joined by a comma, so a city named Paris
            // with id 123 is saved as Paris,123.
            SettingsWriter.saveLocation(context.getContentResolver(), cities.get(0).getName() + "," + cities.get(0).getId());
        } else {
            CitySearchDialog.CitySearchHelper.showError(context, R.string.weather_no_data);
        }
    }
    @Override
    public void onWeatherError(WeatherLibException ex) {
        CitySearchDialog.CitySearchHelper.showError(context, R.string.weather_no_data);
    }
    @Override
    public void onConnectionError(Throwable cause) {
        CitySearchDialog.CitySearchHelper.showError(context, R.string.weather_no_network);
    }
}
