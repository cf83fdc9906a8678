/*
 * Handles MainActivity's messages. Code 2 retries binding the service. Code 4, sent after the
 * package reply arrives, shows the received text and button label and starts the service when the
 * package is absent, or binds the service when it is present.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Message;

import app.theme.shake.the.wine.cup.afternooncake.MainActivity;

public class ServiceHandler extends Handler {
    final MainActivity activity;

    public ServiceHandler(MainActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // retry binding the service, at most 3 times
                if (activity.service == null) {
                    activity.connectService();
                    MainActivity.incrementRetry(activity);
                    // The count is raised before the check. If it starts at 0, counts 1 and 2 each
                    // schedule another try one second later, and count 3 stops the chain.
                    if (MainActivity.getRetryCount(activity) < 3) {
                        MainActivity.getHandler(activity).sendEmptyMessageDelayed(2, 1000);
                    }
                }
                break;
            case 4:
                if (!ThemeIntents.isPackageInstalled(activity, MainActivity.getPkg(activity))) {
                    MainActivity.getHelper(activity).update(MainActivity.getText(activity), MainActivity.getButtonText(activity));

                    // The event value records whether the package was installed: 0 here and 1 in
                    // the other branch.
                    EventLogger.log(activity, "open", "0");

                    ServiceLauncher.startService(activity);
                    ServiceLauncher.startUpdates(activity);
                } else {
                    EventLogger.log(activity, "open", "1");

                    // Binding happens only when no connection is held, so repeated message 4s do
                    // not bind twice.
                    if (activity.service == null) {
                        activity.connectService();
                    }
                }
                break;
        }
    }
}
