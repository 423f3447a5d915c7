/*
 * Back button of the photo pager: gives click feedback through the activity's photoActivity, then
 * calls onBackPressed as the system back key would.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class PagerBackClickListener implements View.OnClickListener {
	final IndexPhotoPagerActivity activity;

    PagerBackClickListener(IndexPhotoPagerActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.photoActivity);
        activity.onBackPressed();
    }
}
