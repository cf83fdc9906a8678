/*
 * Keeps MainActivity's service field in step with the bound service. On connect the field is set
 * to the interface wrapped around the binder, and on disconnect it is cleared. Logging is
 * optional.
 */
package app.callbacks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.theme.shake.the.wine.cup.afternooncake.MainActivity;

public class ServiceConnectionListener implements ServiceConnection {
    final MainActivity activity;

    public ServiceConnectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (MainActivity.isLoggingEnabled()) {
            Logger.log("MainActivity", "onServiceDisconnected name  == " + name);
        }
        // Clearing the field lets the message 2 and message 4 paths in ServiceHandler see that the
        // service is gone and bind again.
        activity.service = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (MainActivity.isLoggingEnabled()) {
            Logger.log("MainActivity", "onServiceConnected name  == " + name);
        }
        // asInterface wraps the raw binder so that callers use typed methods.
        activity.service = BinderStubFactory.Stub.asInterface(service);
    }
}
