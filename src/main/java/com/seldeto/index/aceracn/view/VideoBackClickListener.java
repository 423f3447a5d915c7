/*
 * On click, gives tap feedback and then runs the hosting activity's normal back navigation for the
 * video screen.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class VideoBackClickListener implements View.OnClickListener {
    final IndexVideoActivity activity;

    VideoBackClickListener(IndexVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(this.activity.activity);
        this.activity.activity.onBackPressed();
    }
}
