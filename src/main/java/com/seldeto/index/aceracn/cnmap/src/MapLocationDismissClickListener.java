/*
 * Closes a dialog opened from the location screen after giving click feedback.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MapLocationDismissClickListener implements View.OnClickListener {

    final IndexMapLocationBaiduActivity activity;

    /**
     * The dialog given at construction; every click on the view this listener is set on dismisses
     * this same one.
     */
    private final AlertDialog dialog;

    MapLocationDismissClickListener(final IndexMapLocationBaiduActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v){
        AppUtils.performClickFeedback(activity.activity);
        dialog.dismiss();
    }
}
