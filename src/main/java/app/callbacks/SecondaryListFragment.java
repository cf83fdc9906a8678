/*
 * Theme list with a single column. A tap opens the theme's store page, with this app's name as the
 * referrer.
 */
package app.callbacks;

import android.view.View;

import app.theme.R;
import app.theme.fragment.ThemeObj;

public class SecondaryListFragment extends BaseListFragment {
	@Override
	protected void initAdapter() { adapter = new ThemeListAdapter(activity, themes, 1, itemListener); }
	@Override
	public void onItemClick(View view, ThemeObj.ThemeData theme) {
		startActivity(ThemeIntents.buildIntent(theme.packageName, activity.getString(R.string.app_name)));
	}
}
