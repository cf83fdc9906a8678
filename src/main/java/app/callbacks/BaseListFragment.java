/*
 * Shows a swipe-to-refresh grid of themes loaded as a JSON array for one menu id. onAttach keeps
 * the activity and builds the Volley queue, so it has to run before onCreateView. onCreateView
 * builds the views and calls reloadData, whose request answers into onResponse. onResponse parses
 * the array, lets the subclass build the adapter in initAdapter, and gives the grid that adapter's
 * column count. Subclasses choose the adapter and what a tapped theme does.
 */
package app.callbacks;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.*;
import android.widget.GridView;

import app.theme.R;
import app.theme.fragment.ThemeObj;

import com.android.volley.*;
import com.android.volley.toolbox.*;

import org.json.JSONArray;

import java.util.List;

public abstract class BaseListFragment extends Fragment
		implements SwipeRefreshLayout.OnRefreshListener, Response.Listener<JSONArray> {
	protected List<ThemeObj.ThemeData> themes;
	protected int pageIndex;
	protected ThemeListAdapter adapter;
	protected Activity activity;
	/**
	 * Handed to adapters as the click target, so a tap comes back to onItemClick of whichever
	 * subclass was created.
	 */
	protected final BaseListFragment itemListener = this;
	SwipeRefreshLayout refreshLayout;
	GridView grid;
	RequestQueue queue;
	/**
	 * The subclass is built by reflection, so each subclass needs a public no-argument
	 * constructor; any reflective failure is rethrown as IllegalArgumentException. The menu id
	 * stored here is read back by reloadData.
	 */
	public static BaseListFragment newFragment(Class<? extends BaseListFragment> type, int menuId) {
		try {
			BaseListFragment fragment = type.newInstance();
			Bundle args = new Bundle();
			args.putInt("menuId", menuId);
			fragment.setArguments(args);
			return fragment;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		queue = Volley.newRequestQueue(activity);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		refreshLayout = new SwipeRefreshLayout(activity);
		refreshLayout.addView(grid = new GridView(activity));
		refreshLayout.setOnRefreshListener(this);
		reloadData();
		return refreshLayout;
	}
	@Override
	public void onRefresh() { refreshLayout.post(new ThemeListRefreshTask(this)); }
	void reloadData() {
		// The menu id is appended straight to the themes URL: for menu 101 the URL string is
		// followed by 101.
		queue.add(new JsonArrayRequest(getString(R.string.url_themes) + getArguments().getInt("menuId"), this, null));
	}
	@Override
	public void onResponse(JSONArray response) {
		themes = ThemeObj.parse(response);
		// initAdapter has to assign adapter, because the next two lines read its column count and
		// attach it.
		initAdapter();
		grid.setNumColumns(adapter.columns);
		grid.setAdapter(adapter);
	}
	protected abstract void initAdapter();
	public abstract void onItemClick(View view, ThemeObj.ThemeData theme);
}
