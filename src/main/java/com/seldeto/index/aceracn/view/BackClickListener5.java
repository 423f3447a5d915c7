/*
 * Click handler that plays the app's click feedback and then runs onBackPressed on the activity
 * held in IndexApplinkActivity's activity field.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class BackClickListener5 implements View.OnClickListener {
    final IndexApplinkActivity activity;

    BackClickListener5(IndexApplinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity);
        activity.activity.onBackPressed();
    }
}
