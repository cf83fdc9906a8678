/*
 * Shows each theme as one text row and sends row taps back to the owning list fragment. New themes
 * get the formatted theme_new text. The theme is stored in the row's tag so that onClick can pass
 * it on.
 */
package app.callbacks;

import android.content.Context;
import android.view.*;
import android.widget.*;

import app.theme.R;
import app.theme.fragment.ThemeObj;

import java.util.List;

public class ThemeListAdapter extends ArrayAdapter<ThemeObj.ThemeData> implements View.OnClickListener {
	/**
	 * BaseListFragment reads this to set the grid's number of columns.
	 */
	final int columns;
	final BaseListFragment listener;
	public ThemeListAdapter(Context context, List<ThemeObj.ThemeData> themes, int columns, BaseListFragment listener) {
		super(context, android.R.layout.simple_list_item_1, themes);
		this.columns = columns;
		this.listener = listener;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		ThemeObj.ThemeData theme = getItem(position);
		view.setText(theme.getNewFlag() == 1 ? getContext().getString(R.string.theme_new, theme.name) : theme.name);
		// The tag is the only link from a clicked row back to its theme.
		view.setTag(theme);
		view.setOnClickListener(this);
		return view;
	}
	@Override
	public void onClick(View v) { listener.onItemClick(v, (ThemeObj.ThemeData) v.getTag()); }
}
