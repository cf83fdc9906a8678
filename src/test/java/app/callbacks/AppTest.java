/*
 * Robolectric tests that drive the app end to end against a local stub server started once for the
 * class. They cover theme lists, the launcher prompt and service binding, widget configuration,
 * city search, automatic location, the widget itself, uninstalling and deferred transitions.
 * Shared helpers run the main looper, place widgets, read widget text, and fetch the latest
 * broadcast, toast or saved setting. The class is its own TransitionCallback, so the transition
 * test can watch started.
 */
package app.callbacks;

import android.app.*;
import android.appwidget.AppWidgetManager;
import android.content.*;
import android.location.*;
import android.os.Looper;
import android.preference.Preference;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.*;

import app.theme.R;
import app.theme.shake.the.wine.cup.afternooncake.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest implements TransitionController.TransitionCallback {
	final Application app = RuntimeEnvironment.getApplication();
	final ShadowApplication host = shadowOf(app);
	final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	/**
	 * Last data passed to onTransition; null means no transition ran since it was cleared.
	 */
	Object started;

	@BeforeClass
	public static void startStub() throws Exception { stub.StubServer.start(); }
	/**
	 * Each of the 30 passes advances the main looper by 100 ms and sleeps 60 ms of real time. That
	 * gives about 1.8 s in all for network replies from the stub, delivered on other threads, to
	 * arrive and for their posted work to run.
	 */
	static void idle() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(60);
		}
	}
	static int placeWidget() {
		// Places one widget of the provider and returns its new id.
		return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).createWidget(WeatherWidgetProvider.class, R.layout.widget);
	}
	String text(int widgetId, int viewId) {
		return ((TextView) shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId).findViewById(viewId)).getText().toString();
	}
	/**
	 * Action of the most recently sent broadcast; this throws when nothing has been sent yet.
	 */
	String lastBroadcast() { return host.getBroadcastIntents().get(host.getBroadcastIntents().size() - 1).getAction(); }
	MainActivity main() throws Exception {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		idle();
		return a;
	}
	/**
	 * Opens the config screen for widget id 7, then clicks the named preference.
	 */
	WidgetConfigActivity config(String click) {
		WidgetConfigActivity a = Robolectric.buildActivity(WidgetConfigActivity.class,
				new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).setup().get();
		a.findPreference(click).performClick(a.getPreferenceScreen());
		return a;
	}
	/**
	 * Uses a null default, so a setting that was never saved reads as null.
	 */
	String saved(String key) { return SettingsWriter.read(app.getContentResolver(), key, null); }
	String toast() { return ShadowToast.getTextOfLatestToast(); }
	@Override
	public void onTransition(int position, Object data) { started = data; }

	@Test
	public void tappingAThemeOpensItPullingReloadsAndDraggingPauses() throws Exception {
		MainActivity a = main();
		BaseListFragment list = (BaseListFragment) a.getSupportFragmentManager().getFragments().get(0);
		// Clicking the first theme row is expected to clear its new flag, open its store page with
		// the encoded app name, and broadcast apply.
		list.adapter.getView(0, null, list.grid).performClick();
		assertEquals(0, list.themes.get(0).getNewFlag());
		assertEquals("market://details?id=app.theme.blue.sky&referrer=Afternoon%20Cake", host.getNextStartedActivity().getDataString());
		assertEquals("app.theme.action.apply", lastBroadcast());
		// Refreshing is switched on by hand because onRefresh is called directly; the test then
		// checks that the reload switched it off.
		list.refreshLayout.setRefreshing(true);
		list.onRefresh();
		idle();
		assertFalse(list.refreshLayout.isRefreshing());
		assertEquals(a.getString(R.string.loading_new_theme_list), toast());
		ViewPager pager = a.findViewById(R.id.pager);
		// Starting a drag is expected to broadcast pause, and settling on page 1 to broadcast
		// resume.
		pager.beginFakeDrag();
		assertEquals("app.theme.action.pause", lastBroadcast());
		pager.endFakeDrag();
		pager.setCurrentItem(1, true);
		assertEquals("app.theme.action.resume", lastBroadcast());
	}
	@Test
	public void missingLauncherShowsThePromptStartsTheServiceAndTriesBindingThrice() throws Exception {
		MainActivity a = main();
		assertEquals("Get the launcher", ((Button) a.findViewById(R.id.prompt_button)).getText().toString());
		// The first logged event is open=0 when the launcher is absent; the next test expects
		// open=1 once it is installed.
		assertEquals("open=0", ShadowLog.getLogsForTag("EventLogger").get(0).msg);
		assertEquals("app.launcher.home", host.getBroadcastIntents().get(0).getPackage());
		assertNotNull(host.getNextStartedService());
		// With no service binder available, three binding attempts are counted.
		assertEquals(3, MainActivity.getRetryCount(a));
		a = new MainActivity();
		// A bare activity checks that handleResponse alone leaves no message 4 queued.
		new PackageResponseListener(a).handleResponse(new JSONObject("{\"pkg\":\"p\",\"btn\":\"b\"}"));
		assertFalse(MainActivity.getHandler(a).hasMessages(4));
	}
	@Test
	public void installedLauncherBindsTheServiceUntilDisconnected() throws Exception {
		// Registering the package and a binder for the service lets the first bind succeed, so
		// only one attempt is counted.
		shadowOf(app.getPackageManager()).addPackage("app.launcher.home");
		ComponentName name = new ComponentName(app, WeatherService.class);
		host.setComponentNameAndServiceForBindService(name, new WeatherService().onBind(null));
		MainActivity a = main();
		assertEquals("open=1", ShadowLog.getLogsForTag("EventLogger").get(0).msg);
		assertEquals(1, MainActivity.getRetryCount(a));
		// A disconnect is expected to clear the service field.
		host.getBoundServiceConnections().get(0).onServiceDisconnected(name);
		assertNull(a.service);
	}
	@Test(expected = IllegalArgumentException.class)
	public void onlyMenus101And102HaveLists() { ListFragmentFactory.createFragment(103); }
	@Test
	public void configurationSavesTheChoicesAndConfirms() throws Exception {
		// Clicking temp_unit flips the default C to F and saves it.
		WidgetConfigActivity a = config("temp_unit");
		assertEquals("F", saved(SettingsWriter.TEMP_UNIT));
		// Starting the service registers the notifier callbacks that WeatherService.onCreate sets
		// up.
		Robolectric.setupService(WeatherService.class);
		Preference frequency = a.findPreference("sync_frequency");
		// 15 minutes must schedule a repeating alarm of 900000 ms, and -1 must cancel it.
		frequency.getOnPreferenceChangeListener().onPreferenceChange(frequency, "15");
		assertEquals("15 minutes", frequency.getSummary());
		assertEquals(900000, alarms.getScheduledAlarms().get(0).interval);
		frequency.getOnPreferenceChangeListener().onPreferenceChange(frequency, "-1");
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		a.findPreference("about").performClick(a.getPreferenceScreen());
		assertEquals("Weather by OpenWeatherMap", toast());
		// OK must hand back widget id 7 from the launching intent.
		a.findViewById(android.R.id.button1).performClick();
		assertEquals(7, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
	}
	@Test
	public void citySearchListsCitiesAndSavesTheTappedOne() throws Exception {
		WidgetConfigActivity a = config("location");
		// Opens the search screen from the intent that the location preference started.
		CitySearchDialog d = Robolectric.buildActivity(CitySearchDialog.class, host.getNextStartedActivity()).setup().get();
		EditText search = d.findViewById(R.id.search);
		// An empty query must leave the list empty.
		search.setText("");
		idle();
		assertTrue(CitySearchDialog.getAdapter(d).isEmpty());
		// The second text replaces the first before the looper runs; the first row of the results
		// for ri is expected to be Paris,2988507.
		search.setText("Rome");
		search.setText("ri");
		idle();
		((ListView) d.findViewById(R.id.cities)).performItemClick(null, 0, 0);
		idle();
		assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
		// The summary shows the city part, while the setting keeps name,id.
		assertEquals("Paris", a.findPreference("location").getSummary());
		assertEquals("Paris,2988507", saved(SettingsWriter.LOCATION));
	}
	@Test
	public void automaticLocationSavesTheNearestCity() throws Exception {
		// With no last known location, the helper shows the no-data toast and makes no search.
		config("auto_location");
		assertEquals(app.getString(R.string.weather_no_data), toast());
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		// These coordinates are expected to resolve to Berlin with id 2950159.
		here.setLatitude(52);
		here.setLongitude(13);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(here.getProvider(), here);
		WidgetConfigActivity a = config("auto_location");
		idle();
		assertEquals("Berlin", a.findPreference("location").getSummary());
		assertEquals("Berlin,2950159", saved(SettingsWriter.LOCATION));
		// The lookup listener is driven directly to check its toasts for an empty list and for a
		// connection error.
		CityLookupListener lookup = new CityLookupListener(null, null, a);
		lookup.onCityListRetrieved(new ArrayList());
		assertEquals(app.getString(R.string.weather_no_data), toast());
		lookup.onConnectionError(null);
		assertEquals(app.getString(R.string.weather_no_network), toast());
	}
	@Test
	public void widgetShowsTheSavedCitysWeatherAndRetriesWhenTapped() throws Exception {
		int id = placeWidget();
		// Placing the first widget schedules the default 60-minute alarm, 60 × 60000 = 3600000 ms.
		assertEquals(3600000, alarms.getScheduledAlarms().get(0).interval);
		Robolectric.setupService(WeatherService.class);
		String failed = app.getString(R.string.weather_no_data);
		// Before any successful load, the widget shows its failed state.
		assertEquals(failed, text(id, R.id.widget_city));
		SettingsWriter.saveLocation(app.getContentResolver(), "Paris,2988507");
		SettingsWriter.saveTempUnit(app.getContentResolver(), "F");
		// Tapping the failed widget sends the retry, after which the saved city is shown in
		// Fahrenheit.
		shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).performClick();
		idle();
		assertEquals("Paris", text(id, R.id.widget_city));
		assertEquals("58\u00b0F", text(id, R.id.widget_temp));
		assertEquals("clear sky", text(id, R.id.widget_descr));
		// City id 1 is expected to fail and switch the widget back to its failed state.
		WeatherWidgetProvider.loadWeather(app, "1");
		assertEquals(failed, text(id, R.id.widget_city));
		SettingsWriter.saveLocation(app.getContentResolver(), "Atlantis,1");
		// onUpdate starts the service and notifies the update hook; the expected city is Paris,
		// not the newly saved Atlantis.
		new WeatherWidgetProvider().onUpdate(app, null, null);
		assertEquals("Paris", text(id, R.id.widget_city));
		assertNotNull(host.getNextStartedService());
	}
	@Test
	public void removingTheLastWidgetStopsTheServiceAndTheCountStaysAtZero() {
		WeatherWidgetProvider provider = new WeatherWidgetProvider();
		// Disables repeatedly until one call stops the service, so the widget count is known to be
		// zero.
		do {
			provider.onDisabled(app);
		} while (host.getNextStoppedService() == null);
		// One more disable at zero, then two enables and one disable, must stop the service
		// exactly once more.
		provider.onDisabled(app);
		provider.onEnabled(app);
		provider.onEnabled(app);
		provider.onDisabled(app);
		assertNotNull(host.getNextStoppedService());
		assertNull(host.getNextStoppedService());
	}
	@Test
	public void uninstallAsksThenStartsTheSystemUninstaller() {
		UninstallActivity a = Robolectric.setupActivity(UninstallActivity.class);
		// The app's own package is installed, so the confirmation popup appears; its OK starts the
		// system uninstaller and finishes the activity.
		a.findViewById(R.id.uninstall).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		assertEquals("package:" + a.getPackageName(), host.getNextStartedActivity().getDataString());
		assertTrue(a.isFinishing());
		a = Robolectric.setupActivity(UninstallActivity.class);
		a.findViewById(R.id.action).performClick();
		assertEquals(MainActivity.class.getName(), host.getNextStartedActivity().getComponent().getClassName());
		// A package that is not installed brings up the not-installed alert, and its OK finishes
		// the activity.
		a.uninstall("app.theme.gone");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(a.isFinishing());
	}
	@Test
	public void transitionStartsOnceAtTheViewsNextDraw() {
		View view = new View(app);
		TransitionController controller = new TransitionController();
		// Nothing runs until a pre-draw is dispatched. The first dispatch must record position 2,
		// and the second must not call back again.
		controller.start(view, this, 2, "item");
		view.getViewTreeObserver().dispatchOnPreDraw();
		assertEquals(2, controller.position);
		started = null;
		view.getViewTreeObserver().dispatchOnPreDraw();
		assertNull(started);
	}
}
