/*
 * Back button on the push history screen. It plays click feedback on the activity's self
 * reference, then calls onBackPressed on it, just as the system back key would by default.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class PushBackClickListener implements View.OnClickListener {
    final IndexPushActivity activity;

    PushBackClickListener(IndexPushActivity indexpushactivity) {
        activity = indexpushactivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(activity.self);
        activity.self.onBackPressed();
    }
}
