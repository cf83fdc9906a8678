/*
 * Reloads a list fragment's data. If a pull-to-refresh was in progress, it ends the refresh and
 * shows a loading toast near the top of the screen.
 */
package app.callbacks;

import android.view.Gravity;
import android.widget.Toast;

import app.theme.R;

class ThemeListRefreshTask implements Runnable {
    final BaseListFragment fragment;

    ThemeListRefreshTask(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reloadData();
        if (fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.setRefreshing(false);
            // The toast is skipped when the fragment has no activity or the activity is finishing.
            if (fragment.activity != null && !fragment.activity.isFinishing()) {
                Toast toast = Toast.makeText(fragment.activity, fragment.getString(R.string.loading_new_theme_list), Toast.LENGTH_SHORT);
                // The toast sits 250 px down from the top.
                toast.setGravity(Gravity.TOP, 0, 250);
                toast.show();
            }
        }
    }
}
