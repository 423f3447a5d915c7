/*
 * Cancel button for the link dialog: it gives click feedback through the given context and
 * dismisses the dialog without opening any link.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MultilinkDialogCancelClickListener implements View.OnClickListener {
    final IndexMultilinkActivity activity;
    private final Context context;
    private final AlertDialog dialog;

    MultilinkDialogCancelClickListener(IndexMultilinkActivity activity, Context context, AlertDialog dialog) {
        this.activity = activity;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Feedback uses the context passed in, not the multilink activity.
        AppUtils.performClickFeedback(this.context);

        this.dialog.dismiss();
    }
}
