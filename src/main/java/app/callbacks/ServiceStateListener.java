/*
 * Reacts to the weather service being switched on or off. When enabled, it starts the service and
 * refreshes it. When disabled, it cancels scheduled updates.
 */
package app.callbacks;

import app.theme.shake.the.wine.cup.afternooncake.WeatherService;

public class ServiceStateListener implements ServiceEnabledNotifier.Callback {
    final WeatherService service;

    public ServiceStateListener(WeatherService s) {
        service = s;
    }

    @Override
    public void onServiceStateChanged(boolean enabled) {
        if (enabled) {
            WeatherService.start(service);
            WeatherService.refresh(service);
        } else {
            WeatherService.cancelUpdates(service);
        }
    }
}
