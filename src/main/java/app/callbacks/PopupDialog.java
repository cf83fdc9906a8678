/*
 * Dialog whose content view is set from the given layout when it is built, so its views can be
 * looked up right away.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;

public class PopupDialog extends Dialog {
	public PopupDialog(Context context, int layout) {
		super(context);
		setContentView(layout);
	}
}
