/*
 * Handles a tap on a city search result by broadcasting the chosen item's value, marking the
 * dialog as saved and closing it.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.theme.shake.the.wine.cup.afternooncake.CitySearchDialog;

public class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CitySearchDialog dialog;

    public CityItemClickListener(CitySearchDialog d) {
        dialog = d;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // setPackage limits the set_value broadcast to this app's own receivers. The value comes
        // from the adapter row at the tapped position.
        dialog.sendBroadcast(new Intent("set_value")
                .putExtra("value", CitySearchDialog.getAdapter(dialog).getItemValue(position))
                .setPackage(dialog.getPackageName()));
        CitySearchDialog.setSaved(dialog, true);
        dialog.finish();
    }
}
