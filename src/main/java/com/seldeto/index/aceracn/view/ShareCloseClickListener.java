package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * Close button on the QR share screen.
 */
class ShareCloseClickListener implements View.OnClickListener {
    final IndexQRShareActivity activity;

    ShareCloseClickListener(IndexQRShareActivity indexqrshareactivity) {
        activity = indexqrshareactivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.clickFeedback(activity.self);
        // Finishes every activity tracked by IndexShareActivityStack, not only this one.
        IndexShareActivityStack.getInstance().finishAll();
    }
}
