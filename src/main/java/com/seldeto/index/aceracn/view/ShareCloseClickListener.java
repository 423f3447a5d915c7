/*
 * Close button on the QR share page. It plays click feedback on the activity's self reference
 * before handing navigation to the shared stack.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ShareCloseClickListener implements View.OnClickListener {
    final IndexQRShareActivity activity;

    ShareCloseClickListener(IndexQRShareActivity indexqrshareactivity) {
        activity = indexqrshareactivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(activity.self);
        // Closes this page through IndexShareActivityStack, back to the share page.
        IndexShareActivityStack.getInstance().goBack();
    }
}
