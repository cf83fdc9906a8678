/*
 * Reads a JSON reply with pkg, btn and txt fields and stores them on MainActivity. It refreshes
 * the widgets for that package, then asks the main handler to act on the new values.
 */
package app.callbacks;

import app.theme.shake.the.wine.cup.afternooncake.MainActivity;

import com.android.volley.Response;

import org.json.JSONObject;

public class PackageResponseListener implements Response.Listener<JSONObject> {
    final MainActivity activity;

    public PackageResponseListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        try {
            // getString throws when a key is missing, so a reply without pkg stops before anything
            // is stored. The empty catch swallows this and any later failure.
            MainActivity.setPkg(activity, response.getString("pkg"));
            WidgetRefresher.refresh(activity.getApplicationContext(), MainActivity.getPkg(activity));

            MainActivity.setButtonText(activity, response.getString("btn"));
            MainActivity.setText(activity, response.getString("txt"));
            // Message 4 makes ServiceHandler check whether the package is installed and update the
            // screen.
            MainActivity.getHandler(activity).sendEmptyMessage(4);
        } catch (Exception ex) {
        }
    }
}
