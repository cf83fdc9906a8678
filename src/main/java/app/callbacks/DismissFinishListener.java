/*
 * Cancel-style listener for a PopupDialog. It dismisses the popup and finishes the uninstall
 * activity, and unlike ConfirmDismissFinishListener it never calls onConfirm.
 */
package app.callbacks;

import android.view.View;

import app.theme.shake.the.wine.cup.afternooncake.UninstallActivity;

public class DismissFinishListener implements View.OnClickListener {
    final UninstallActivity activity;
    final PopupDialog dialog;

    public DismissFinishListener(UninstallActivity a, PopupDialog d) {
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
