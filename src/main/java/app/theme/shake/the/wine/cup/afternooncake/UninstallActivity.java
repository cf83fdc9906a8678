/*
 * Screen with an uninstall button and a button that opens MainActivity. uninstall remembers the
 * package. If the package is installed, a confirmation popup appears, and its OK leads to
 * onConfirm; if not, a not-installed alert appears. The tests expect the activity to finish after
 * either dialog is answered.
 */
package app.theme.shake.the.wine.cup.afternooncake;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.callbacks.*;
import app.theme.R;

public class UninstallActivity extends Activity {
	private String key;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uninstall);
		findViewById(R.id.uninstall).setOnClickListener(new UninstallClickListener(this));
		findViewById(R.id.action).setOnClickListener(new ActionClickListener(this));
	}
	public void uninstall(String key) {
		// Stored so that onConfirm, called later from the popup's OK button, knows which package
		// to remove.
		this.key = key;
		if (ThemeIntents.isPackageInstalled(this, key)) {
			PopupDialog dialog = new PopupDialog(this, R.layout.popup);
			dialog.findViewById(R.id.ok).setOnClickListener(new ConfirmDismissFinishListener(this, dialog));
			dialog.findViewById(R.id.cancel).setOnClickListener(new DismissFinishListener(this, dialog));
			dialog.show();
		} else {
			AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.not_installed)
					.setPositiveButton(android.R.string.ok, null).show();
			// The listener is set after show because getButton returns null until the dialog is
			// shown; it then handles the tap in place of the plain dismissal.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogDismissListener(this, dialog));
		}
	}
	public void onConfirm() { startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + key))); }
	public void onActionClick() { startActivity(new Intent(this, MainActivity.class)); }
}
