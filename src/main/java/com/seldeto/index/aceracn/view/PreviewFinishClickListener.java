/*
 * On click, gives tap feedback and then has the preview activity share the card by email.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class PreviewFinishClickListener implements View.OnClickListener {
    final IndexVCardPreviewActivity activity;

    PreviewFinishClickListener(IndexVCardPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(this.activity.activity);
        this.activity.shareByEmail();
    }
}
