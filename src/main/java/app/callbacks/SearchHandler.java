/*
 * Main-thread handler that runs the city search for a debounced query. Message 0 carries the query
 * text in obj, and other message codes are ignored.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Message;

import app.theme.shake.the.wine.cup.afternooncake.CitySearchDialog;

public class SearchHandler extends Handler {
    final CitySearchDialog dialog;

    public SearchHandler(CitySearchDialog d) {
        dialog = d;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                CitySearchDialog.search(dialog, (String) msg.obj);
                break;
        }
    }
}
