/*
 * Back button of the photo grid: gives click feedback through activity.self, then asks the shared
 * IndexPhotoActivityStack to go back one step.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class PhotoGridBackClickListener implements View.OnClickListener {
	final IndexPhotoGridActivity activity;

    PhotoGridBackClickListener(IndexPhotoGridActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.self);
        IndexPhotoActivityStack.getInstance().goBack();
    }
}
