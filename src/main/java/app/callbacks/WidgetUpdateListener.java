/*
 * Widget-state callback that triggers a weather service refresh each time the widgets report an
 * update.
 */
package app.callbacks;

import app.theme.shake.the.wine.cup.afternooncake.WeatherService;

public class WidgetUpdateListener implements WidgetStateNotifier.Callback {
    final WeatherService service;

    public WidgetUpdateListener(WeatherService s) {
        service = s;
    }

    @Override
    public void onWidgetUpdate() {
        WeatherService.refresh(service);
    }
}
