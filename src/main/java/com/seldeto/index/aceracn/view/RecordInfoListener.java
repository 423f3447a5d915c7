/*
 * Handles recorder info events for the video recording activity. When the maximum duration is
 * reached, it stops recording and shows an explanatory dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.media.MediaRecorder;

import com.seldeto.index.aceracn.R;

class RecordInfoListener implements MediaRecorder.OnInfoListener {
    final IndexVCardVideoActivity activity;

    RecordInfoListener(IndexVCardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        // 800 is MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, and every other info code
        // is ignored.
        if (what == 800) {
            this.activity.stopRecording();
            AlertDialog.Builder alert = new AlertDialog.Builder(this.activity.activity);
            alert.setTitle(R.string.vcard_msg_stop_title);
            alert.setMessage(R.string.vcard_msg_stop);
            alert.setPositiveButton("OK", new RecordStopDialogListener(this));
            alert.show();
        }
    }
}
