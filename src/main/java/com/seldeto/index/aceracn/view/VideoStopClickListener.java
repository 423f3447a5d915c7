/*
 * Calls the recording activity's finishWithResult each time the view is clicked.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class VideoStopClickListener implements View.OnClickListener {
    final IndexVCardVideoActivity activity;

    VideoStopClickListener(IndexVCardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finishWithResult();
    }
}
