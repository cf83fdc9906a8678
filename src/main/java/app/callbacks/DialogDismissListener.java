/*
 * Click listener that dismisses the given AlertDialog and then finishes the uninstall activity,
 * with no confirm action.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import app.theme.shake.the.wine.cup.afternooncake.UninstallActivity;

public class DialogDismissListener implements View.OnClickListener {
    final UninstallActivity activity;
    final AlertDialog dialog;

    public DialogDismissListener(UninstallActivity a, AlertDialog d) {
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the activity finishes, so it does not outlive its window.
        dialog.dismiss();
        activity.finish();
    }
}
