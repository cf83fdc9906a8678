/*
 * Volley error listener for a main-screen request. A failed request is only logged under the xlb
 * tag, and the error details are dropped.
 */
package app.callbacks;

import app.theme.shake.the.wine.cup.afternooncake.MainActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorResponseListener implements Response.ErrorListener {
    final MainActivity activity;

    public ErrorResponseListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.log("xlb", "onErrorResponse:");
    }
}
