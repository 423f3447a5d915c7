package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * Confirms the push toggle in a setup dialog.
 */
class SetupToggleClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final IndexSetupActivity activity;

    SetupToggleClickListener(IndexSetupActivity indexsetupactivity, AlertDialog alertdialog) {
        activity = indexsetupactivity;
        dialog = alertdialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(activity.self);
        // The new value is flipped, shown on the toggle and saved before the dialog closes.
        activity.pushEnabled = !activity.pushEnabled;
        activity.setPushToggle(activity.pushEnabled);
        AppUtils.savePushEnabled(activity.pushEnabled);
        // Settings sync runs on its own thread, after the save that it reads, so the click handler
        // returns without waiting for it.
        new Thread(new SetupSyncRunnable(this)).start();
        dialog.dismiss();
    }
}
