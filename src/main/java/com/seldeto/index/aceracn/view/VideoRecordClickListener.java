/*
 * On click, gives refresh feedback, starts the reload animation and reloads the videos for the
 * activity's functionCode.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class VideoRecordClickListener implements View.OnClickListener {
    final IndexVideoActivity activity;

    VideoRecordClickListener(IndexVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks made while isLoading is set are ignored, so a second load cannot start on top of
        // a running one.
        if (!this.activity.isLoading) {
            AppUtils.refreshFeedback(this.activity.activity);
            this.activity.startReloadAnimation();
            this.activity.loadVideos(this.activity.functionCode);
        }
    }
}
