/*
 * Back button of the profile screen: gives click feedback through profileActivity, then asks the
 * shared IndexProfileActivityStack to go back one step.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ProfileBackClickListener implements View.OnClickListener {
	final IndexProfileActivity activity;

    ProfileBackClickListener(IndexProfileActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.profileActivity);
        IndexProfileActivityStack.getInstance().goBack();
    }
}
