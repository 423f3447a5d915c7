/*
 * On click, gives tap feedback and then asks the preview activity to share the card by email.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class PreviewFinishButtonListener implements View.OnClickListener {
    final IndexVCardPreviewActivity activity;

    PreviewFinishButtonListener(IndexVCardPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(this.activity.activity);
        this.activity.shareByEmail();
    }
}
