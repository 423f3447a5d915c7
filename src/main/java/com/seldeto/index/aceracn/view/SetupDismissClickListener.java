/*
 * Dismiss button of a setup dialog. It plays click feedback and closes the dialog it was built
 * with, without changing any setting.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class SetupDismissClickListener implements View.OnClickListener {
    /**
     * This is the dialog this button belongs to; it is passed in at construction.
     */
    private final AlertDialog dialog;
    final IndexSetupActivity activity;

    SetupDismissClickListener(IndexSetupActivity indexsetupactivity, AlertDialog alertdialog) {
        activity = indexsetupactivity;
        dialog = alertdialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(activity.self);
        dialog.dismiss();
    }
}
