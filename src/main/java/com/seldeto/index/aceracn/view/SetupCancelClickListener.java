/*
 * Cancel button of a setup dialog. It plays click feedback and dismisses the dialog it was built
 * with, without changing any setting.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class SetupCancelClickListener implements View.OnClickListener {
    /**
     * This is the dialog this button belongs to; it is passed in at construction.
     */
    private final AlertDialog dialog;
    final IndexSetupActivity activity;

    SetupCancelClickListener(IndexSetupActivity indexsetupactivity, AlertDialog alertdialog) {
        activity = indexsetupactivity;
        dialog = alertdialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(activity.self);
        dialog.dismiss();
    }
}
