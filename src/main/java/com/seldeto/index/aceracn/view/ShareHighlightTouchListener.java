/*
 * Lights a RelativeLayout row on the QR share page with the theme highlight color on touch-down.
 * It clears the color on touch-up (1) or cancel (3).
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class ShareHighlightTouchListener implements View.OnTouchListener {
    final IndexQRShareActivity activity;

    ShareHighlightTouchListener(IndexQRShareActivity indexqrshareactivity) {
        activity = indexqrshareactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        RelativeLayout relativelayout = (RelativeLayout) view;
        if (motionevent.getAction() == 0) {
            relativelayout.setBackgroundColor(AppUtils.getThemeColors().getHighlightColor());
        } else if (motionevent.getAction() == 1 || motionevent.getAction() == 3) {
            // Color 0 is transparent, so the row shows what lies behind it rather than any earlier
            // background.
            relativelayout.setBackgroundColor(0);
        }
        // Returning false leaves the event to the row's click handling.
        return false;
    }
}
