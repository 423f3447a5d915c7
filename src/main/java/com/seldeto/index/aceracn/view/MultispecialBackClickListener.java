/*
 * Back button handler for the multispecial list: it gives click feedback, then calls goBack on the
 * shared IndexMultispecialActivityStack instance.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MultispecialBackClickListener implements View.OnClickListener {
    final IndexMultispecialActivity activity;

    MultispecialBackClickListener(IndexMultispecialActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(this.activity.activity);

        IndexMultispecialActivityStack.getInstance()
                .goBack();
    }
}
