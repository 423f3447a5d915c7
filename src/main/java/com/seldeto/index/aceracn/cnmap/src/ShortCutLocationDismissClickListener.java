/*
 * Dismisses a dialog shown on the shortcut map screen, giving click feedback first.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ShortCutLocationDismissClickListener implements View.OnClickListener {

    final IndexShortCutLocationBaiduMapActivity activity;

    /**
     * Set at construction; each click dismisses this same dialog.
     */
    private final AlertDialog dialog;

    ShortCutLocationDismissClickListener(final IndexShortCutLocationBaiduMapActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity );
        dialog.dismiss();
    }
}
