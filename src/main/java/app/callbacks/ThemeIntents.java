/*
 * Checks whether a package is installed, and builds a store link for a package.
 */
package app.callbacks;

import android.content.*;
import android.content.pm.PackageManager;
import android.net.Uri;

public class ThemeIntents {
	public static boolean isPackageInstalled(Context context, String pkg) {
		try {
			return context.getPackageManager().getPackageInfo(pkg, 0) != null;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	public static Intent buildIntent(String pkg, String appName) {
		// The app name is URI-encoded, so a space in it becomes %20 in the referrer.
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg + "&referrer=" + Uri.encode(appName)));
	}
}
