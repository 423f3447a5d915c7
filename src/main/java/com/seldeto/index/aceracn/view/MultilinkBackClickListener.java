/*
 * Back button handler for the link list: it gives click feedback, then calls onBackPressed on the
 * activity held as activity.activity.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MultilinkBackClickListener implements View.OnClickListener {

    final IndexMultilinkActivity activity;

    MultilinkBackClickListener(IndexMultilinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(this.activity.activity);

        this.activity.activity.onBackPressed();
    }
}
