/*
 * Lights a RelativeLayout row with the theme's highlight color while it is pressed. It clears the
 * color on touch-up (1) or cancel (3).
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class PushHighlightTouchListener implements View.OnTouchListener {
    final IndexPushActivity activity;

    PushHighlightTouchListener(IndexPushActivity indexpushactivity) {
        activity = indexpushactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        RelativeLayout relativelayout = (RelativeLayout) view;
        if (motionevent.getAction() == 0) {
            relativelayout.setBackgroundColor(AppUtils.getThemeColors().getHighlightColor());
        } else if (motionevent.getAction() == 1 || motionevent.getAction() == 3) {
            // Color 0 is fully transparent, so after release the row shows what lies behind it.
            // Any background set on the row before the press does not come back.
            relativelayout.setBackgroundColor(0);
        }
        // Not consuming the event lets the row's click handling run as usual.
        return false;
    }
}
