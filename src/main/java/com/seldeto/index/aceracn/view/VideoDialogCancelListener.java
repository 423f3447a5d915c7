/*
 * Dialog button handler for the video recording activity that takes no action. Pressing the button
 * only closes the dialog.
 */
package com.seldeto.index.aceracn.view;

import android.content.DialogInterface;

class VideoDialogCancelListener implements DialogInterface.OnClickListener {
    final IndexVCardVideoActivity activity;

    VideoDialogCancelListener(IndexVCardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
