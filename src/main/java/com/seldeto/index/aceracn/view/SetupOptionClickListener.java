/*
 * Confirms the music option in its dialog. It flips the activity's musicEnabled flag, updates the
 * toggle view, saves the new value and then closes the dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class SetupOptionClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final IndexSetupActivity activity;

    SetupOptionClickListener(IndexSetupActivity indexsetupactivity, AlertDialog alertdialog) {
        activity = indexsetupactivity;
        dialog = alertdialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(activity.self);
        // The flag is flipped first, so the toggle view and the saved setting both get the same
        // new value.
        activity.musicEnabled = !activity.musicEnabled;
        activity.setMusicToggle(activity.musicEnabled);
        AppUtils.saveMusicEnabled(activity.self, Boolean.valueOf(activity.musicEnabled));
        dialog.dismiss();
    }
}
