/*
 * List fragment for the theme menu. It builds its adapter from the loaded themes. On a tap, it
 * clears the item's new flag, launches an intent for the theme's package and applies the theme.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.theme.R;
import app.theme.fragment.ThemeObj;

public class ThemeListFragment extends BaseListFragment {
    private static final String TAG = ThemeListFragment.class.getSimpleName();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected void initAdapter() {
        // Without loaded themes no adapter is built, and adapter keeps its earlier value.
        if (themes != null) {
            Log.d(TAG, "initAdapter:");
            // Paging restarts at 0 whenever a new adapter is built.
            pageIndex = 0;
            adapter = new ThemeListAdapter(activity, themes, 3, itemListener);
        }
    }

    @Override
    public void onItemClick(View view, ThemeObj.ThemeData theme) {
        if (theme.getNewFlag() == 1) {
            theme.cancelFlag();
            adapter.notifyDataSetChanged();
        }
        Log.d(TAG, "app_name:" + activity.getString(R.string.app_name));
        Intent intent = ThemeIntents.buildIntent(theme.packageName, activity.getString(R.string.app_name));
        // A failed start, such as one with no matching activity, is only logged. The theme is
        // applied either way.
        try {
            startActivity(intent);
        } catch (Exception e) { Log.w(TAG, e); }
        ThemeManager.getInstance(this.getContext()).applyTheme();
    }
}
