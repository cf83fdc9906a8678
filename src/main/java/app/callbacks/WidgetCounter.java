/*
 * Counts enabled widgets in a static field and stops the weather service when the count drops to
 * zero or below.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;

import app.theme.shake.the.wine.cup.afternooncake.WeatherService;

public class WidgetCounter {
    private static int enabledCount = 0;

    public static void onWidgetEnabled(Context context) {
        enabledCount++;
        Log.i("WeatherService", "onWidgetEnabled count: " + enabledCount);
    }

    public static void onWidgetDisabled(Context context) {
        enabledCount--;
        Log.i("WeatherService", "onWidgetDisabled count: " + enabledCount);
        // A count below zero is reset to 0. For example, a count of 1 followed by a disable gives
        // 0 and stops the service.
        if (enabledCount <= 0) {
            enabledCount = 0;
            WeatherService.stop(context);
        }
    }
}
