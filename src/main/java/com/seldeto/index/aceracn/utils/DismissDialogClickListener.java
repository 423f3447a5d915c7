/*
 * Runs click feedback with the stored context, then dismisses the dialog given at construction,
 * whichever view was clicked.
 */
package com.seldeto.index.aceracn.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final private Context context;
    final private AlertDialog dialog;

    DismissDialogClickListener(final Context context, final AlertDialog dialog) {
        this.context=context;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(context);
        dialog.dismiss();
    }
}
