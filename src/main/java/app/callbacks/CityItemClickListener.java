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
        String value = CitySearchDialog.getAdapter(dialog).getItemValue(position);
        dialog.sendBroadcast(new Intent("set_value")
                .putExtra("value", value)
                .setPackage(dialog.getPackageName()));
        CitySearchDialog.setSaved(dialog, true);
        dialog.finish();
    }
}
