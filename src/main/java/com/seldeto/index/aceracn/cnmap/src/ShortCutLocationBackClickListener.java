/*
 * Handles the shortcut map's back button by giving click feedback and then calling onBackPressed
 * on the activity's activity field.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ShortCutLocationBackClickListener implements View.OnClickListener {

    final IndexShortCutLocationBaiduMapActivity activity;

    ShortCutLocationBackClickListener(final IndexShortCutLocationBaiduMapActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity );
        activity.activity.onBackPressed();
    }
}
