/*
 * Back button handler for the multispecial detail screen: it gives click feedback, then calls
 * goBack on the same shared stack that opened the screen as a child.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MultispecialDetailBackClickListener implements View.OnClickListener {

    final IndexMultispecialDetailActivity activity;

    MultispecialDetailBackClickListener(IndexMultispecialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(this.activity.activity);

        IndexMultispecialActivityStack.getInstance()
                .goBack();
    }
}
