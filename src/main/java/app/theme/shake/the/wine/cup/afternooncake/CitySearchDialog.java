/*
 * Activity for searching cities by name and picking one, plus a helper that finds the nearest city
 * from the last known network location. Typing goes through the text watcher, and search results
 * fill the CityAdapter. Tapping a row is handled by the item listener, and setSaved sets the
 * result the caller receives. The static accessors let the listener classes reach the private
 * adapter and handler.
 */
package app.theme.shake.the.wine.cup.afternooncake;

import android.app.Activity;
import android.content.Context;
import android.location.*;
import android.os.Bundle;
import android.widget.*;

import app.callbacks.*;
import app.theme.R;

import com.survivingwithandroid.weather.lib.model.City;

public class CitySearchDialog extends Activity {
	private CityAdapter adapter;
	private SearchHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_search);
		adapter = new CityAdapter(this);
		handler = new SearchHandler(this);
		((EditText) findViewById(R.id.search)).addTextChangedListener(new SearchTextWatcher(this));
		ListView list = findViewById(R.id.cities);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new CityItemClickListener(this));
	}
	public static CityAdapter getAdapter(CitySearchDialog d) { return d.adapter; }
	public static SearchHandler getHandler(CitySearchDialog d) { return d.handler; }
	public static void setSaved(CitySearchDialog d, boolean saved) { d.setResult(saved ? RESULT_OK : RESULT_CANCELED); }
	public static void search(CitySearchDialog d, String query) {
		WeatherService.getClient(d).searchCity(query, new CityListListener(d));
	}

	public static class CityAdapter extends ArrayAdapter<City> {
		CityAdapter(Context context) { super(context, android.R.layout.simple_list_item_1); }
		/**
		 * Builds the stored form name,id: Paris with id 2988507 gives Paris,2988507.
		 * WeatherLocationPreference later shows only the part before the comma.
		 */
		public String getItemValue(int position) {
			return getItem(position).getName() + "," + getItem(position).getId();
		}
	}

	public static class CitySearchHelper {
		final Context context;
		public CitySearchHelper(Context context) { this.context = context; }
		public Context getContext() { return context; }
		public static void showError(Context context, int resId) {
			Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
		}
		/**
		 * The long locating toast is shown first and handed to the lookup listener together with
		 * this helper. Only the cached network fix is used, so with no earlier fix the error toast
		 * appears at once and no search is made.
		 */
		public void searchByLocation() {
			Toast toast = Toast.makeText(context, R.string.locating, Toast.LENGTH_LONG);
			toast.show();
			Location location = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
					.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location == null) {
				showError(context, R.string.weather_no_data);
			} else {
				// weatherlib's coordinate search takes the longitude first
				WeatherService.getClient(context).searchCity(location.getLongitude(), location.getLatitude(),
						new CityLookupListener(this, toast, context));
			}
		}
	}
}
