/*
 * On click, gives tap feedback and then runs the hosting activity's normal back navigation for the
 * preview screen.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class PreviewBackClickListener implements View.OnClickListener {
    final IndexVCardPreviewActivity activity;

    PreviewBackClickListener(IndexVCardPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(this.activity.activity);
        this.activity.activity.onBackPressed();
    }
}
