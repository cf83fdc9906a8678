/*
 * Theme entries, and a parser that turns a JSON array of objects into a list of them in array
 * order.
 */
package app.theme.fragment;

import org.json.*;

import java.util.*;

public class ThemeObj {
	public static class ThemeData {
		public String packageName, name;
		int newFlag;
		public int getNewFlag() { return newFlag; }
		/**
		 * Clears the new marker, after which the adapter shows the plain name.
		 */
		public void cancelFlag() { newFlag = 0; }
	}

	public static List<ThemeData> parse(JSONArray array) {
		List<ThemeData> themes = new ArrayList<ThemeData>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			ThemeData theme = new ThemeData();
			// opt getters return an empty string or 0 for missing fields, so an entry without
			// "new" reads as not new.
			theme.packageName = item.optString("pkg");
			theme.name = item.optString("name");
			theme.newFlag = item.optInt("new");
			themes.add(theme);
		}
		return themes;
	}
}
