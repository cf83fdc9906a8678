/*
 * Retry callback that refreshes the weather service whenever a widget asks for an update. The
 * widget id is not used.
 */
package app.callbacks;

import app.theme.shake.the.wine.cup.afternooncake.WeatherService;

public class WidgetRetryListener implements RetryNotifier.Callback {
    final WeatherService service;

    public WidgetRetryListener(WeatherService s) {
        service = s;
    }

    @Override
    public void onWidgetUpdateRequested(int widgetId) {
        WeatherService.refresh(service);
    }
}
