/*
 * Main screen with a two-page pager of theme lists, a prompt area filled from a remote package
 * description, and binding to the weather service. onCreate requests the package JSON, whose
 * response and error listeners work with ServiceHandler, and then sends that handler message 2.
 * The handler and listeners reach the private fields through the static accessors. update shows
 * the prompt with the given texts, and openLauncherPage opens the store page for the saved
 * package.
 */
package app.theme.shake.the.wine.cup.afternooncake;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.*;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.*;

import app.callbacks.*;
import app.theme.R;

import com.android.volley.toolbox.*;

public class MainActivity extends FragmentActivity {
	public BinderStubFactory service;
	private final ServiceHandler handler = new ServiceHandler(this);
	private int retryCount;
	private String pkg, buttonText, text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewPager pager = findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) { return ListFragmentFactory.createFragment(101 + position); }
			@Override
			public int getCount() { return 2; }
		});
		pager.addOnPageChangeListener(new PageChangeListener(this));
		Volley.newRequestQueue(this).add(new JsonObjectRequest(getString(R.string.url_package), null,
				new PackageResponseListener(this), new ErrorResponseListener(this)));
		handler.sendEmptyMessage(2);
	}
	public void connectService() {
		// BIND_AUTO_CREATE creates the service if it is not running, so binding alone starts it.
		bindService(new Intent(this, WeatherService.class), new ServiceConnectionListener(this), BIND_AUTO_CREATE);
	}
	public static boolean isLoggingEnabled() { return Log.isLoggable("MainActivity", Log.DEBUG); }
	/**
	 * Counts binding attempts. The tests expect three when the launcher package is missing and one
	 * when it is installed.
	 */
	public static void incrementRetry(MainActivity a) { a.retryCount++; }
	public static int getRetryCount(MainActivity a) { return a.retryCount; }
	public static ServiceHandler getHandler(MainActivity a) { return a.handler; }
	public static String getPkg(MainActivity a) { return a.pkg; }
	public static void setPkg(MainActivity a, String pkg) { a.pkg = pkg; }
	public static String getButtonText(MainActivity a) { return a.buttonText; }
	public static void setButtonText(MainActivity a, String buttonText) { a.buttonText = buttonText; }
	public static String getText(MainActivity a) { return a.text; }
	public static void setText(MainActivity a, String text) { a.text = text; }
	public static MainActivity getHelper(MainActivity a) { return a; }

	public void update(String text, String buttonText) {
		((TextView) findViewById(R.id.prompt_text)).setText(text);
		((Button) findViewById(R.id.prompt_button)).setText(buttonText);
		// The prompt container is revealed only after both texts are set.
		findViewById(R.id.prompt).setVisibility(View.VISIBLE);
	}
	public void openLauncherPage(View v) { startActivity(ThemeIntents.buildIntent(pkg, getString(R.string.app_name))); }
}
