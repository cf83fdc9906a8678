/*
 * Debounces typing in the city search box. Each change cancels the pending search and schedules a
 * new one half a second later through the dialog's handler.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.theme.shake.the.wine.cup.afternooncake.CitySearchDialog;

public class SearchTextWatcher implements TextWatcher {
    final CitySearchDialog dialog;
    public SearchTextWatcher(CitySearchDialog d) {
        dialog = d;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Dropping the queued message 0 means only the last change within 500 ms reaches
        // SearchHandler.
        CitySearchDialog.getHandler(dialog).removeMessages(0);
        // Empty text clears old results at once, but an empty query is still scheduled.
        if (TextUtils.isEmpty(s)) {
            CitySearchDialog.getAdapter(dialog).clear();
        }
        CitySearchDialog.getHandler(dialog).sendMessageDelayed(CitySearchDialog.getHandler(dialog).obtainMessage(0, s.toString()), 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
