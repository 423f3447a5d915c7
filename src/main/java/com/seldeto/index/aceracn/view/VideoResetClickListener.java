/*
 * Starts a recording in the video recording activity each time the view is clicked.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class VideoResetClickListener implements View.OnClickListener {
    final IndexVCardVideoActivity activity;

    VideoResetClickListener(IndexVCardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startRecording();
    }
}
