/*
 * Drives one screen of the app under Robolectric and saves it as a PNG: the stub server starts
 * first, the service is created and registered for binding, then either the widget is placed or
 * the activity named by the launch property is set up, pending work is idled, and the resulting
 * view is measured, laid out and drawn into a bitmap.
 */
package app.callbacks;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.*;
import android.view.View;

import app.theme.shake.the.wine.cup.afternooncake.WeatherService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static android.view.View.MeasureSpec.*;
import static org.robolectric.Shadows.shadowOf;

/** The start (README): the host's part, then a screenshot in target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void launch() throws Exception {
		stub.StubServer.start();
		String name = System.getProperty("launch", "MainActivity");
		WeatherService service = Robolectric.setupService(WeatherService.class);
		// Registers the service's own binder so that a bindService call for this component
		// connects to this instance.
		shadowOf(service.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(service, WeatherService.class), service.onBind(null));
		boolean widget = name.equals("WeatherWidgetProvider");
		int widgetId = widget ? AppTest.placeWidget() : 0;
		View view = widget ? null : Robolectric.setupActivity(
				Class.forName(WeatherService.class.getPackage().getName() + "." + name).asSubclass(Activity.class)).getWindow().getDecorView();
		AppTest.idle();
		// The widget's view is read only after idling, from the shadow AppWidgetManager.
		view = widget ? shadowOf(AppWidgetManager.getInstance(service)).getViewFor(widgetId) : view;
		view.measure(makeMeasureSpec(320, EXACTLY), makeMeasureSpec(widget ? 160 : 480, EXACTLY));
		view.layout(0, 0, 320, view.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(320, view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/" + name + ".png"));
	}
}
