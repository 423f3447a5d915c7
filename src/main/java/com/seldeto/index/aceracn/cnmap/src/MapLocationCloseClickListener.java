/*
 * Closes the location screen on click: it gives click feedback through the activity's activity
 * field, then goes back one step on the IndexMapActivityStack singleton.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.view.IndexMapActivityStack;

class MapLocationCloseClickListener implements View.OnClickListener {

    final IndexMapLocationBaiduActivity activity;

    MapLocationCloseClickListener(final IndexMapLocationBaiduActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity );
        IndexMapActivityStack.getInstance().goBack();
    }
}
