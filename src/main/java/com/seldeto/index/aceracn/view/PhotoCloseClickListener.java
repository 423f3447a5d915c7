/*
 * Close button of the photo screen; it acts exactly as the back button, giving click feedback and
 * calling goBack on the shared IndexPhotoActivityStack.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class PhotoCloseClickListener implements View.OnClickListener {
	final IndexPhotoActivity activity;

    PhotoCloseClickListener(IndexPhotoActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.self);
        IndexPhotoActivityStack.getInstance().goBack();
    }
}
