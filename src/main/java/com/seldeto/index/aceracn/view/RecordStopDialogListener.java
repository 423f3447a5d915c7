/*
 * Handles the OK button of the recording-stopped dialog. It takes no action, and the dialog closes
 * itself.
 */
package com.seldeto.index.aceracn.view;

import android.content.DialogInterface;

class RecordStopDialogListener implements DialogInterface.OnClickListener {
    final RecordInfoListener owner;

    RecordStopDialogListener(RecordInfoListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
