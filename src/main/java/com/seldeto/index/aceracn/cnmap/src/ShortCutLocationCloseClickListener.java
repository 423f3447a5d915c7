/*
 * Closes the shortcut location flow: after click feedback it finishes the
 * IndexShortCutLocationActivity singleton instance, then runs onBackPressed on this screen's
 * activity field.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.view.IndexShortCutLocationActivity;

class ShortCutLocationCloseClickListener implements View.OnClickListener {

    final IndexShortCutLocationBaiduMapActivity activity;

    ShortCutLocationCloseClickListener(final IndexShortCutLocationBaiduMapActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity );
        // The singleton must be non-null here.
        IndexShortCutLocationActivity.getInstance().finish();
        activity.activity.onBackPressed();
    }
}
