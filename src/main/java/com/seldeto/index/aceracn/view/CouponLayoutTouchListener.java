/*
 * Highlights a coupon row's RelativeLayout with the theme's pressed background color on
 * touch-down, and clears it to transparent on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class CouponLayoutTouchListener implements View.OnTouchListener {
    final IndexMemberCouponActivity activity;

    CouponLayoutTouchListener(IndexMemberCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast requires the listener to be attached to a RelativeLayout; any other view type
        // throws ClassCastException.
        RelativeLayout layout = (RelativeLayout) v;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            layout.setBackgroundColor(AppUtils.getThemeColors().getPressedBackgroundColor());
        } else if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {
            layout.setBackgroundColor(Color.TRANSPARENT);
        }

        // False keeps the event flowing on to the row's click handling.
        return false;
    }
}
