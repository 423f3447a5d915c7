/*
 * On click, calls AppUtils.performClickFeedback with the stored context, then dismisses the stored
 * dialog.
 */
package com.seldeto.index.aceracn.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Plays the click sound and closes the dialog
 */
class CloseDialogClickListener implements View.OnClickListener {
    private final Context context;
    private final AlertDialog dialog;

    CloseDialogClickListener(Context context, AlertDialog dialog) {
        this.context=context;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(context);

        // The same dialog is closed whichever view triggered the click.
        dialog.dismiss();
    }
}
