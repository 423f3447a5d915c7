/*
 * Tints an ImageButton with the theme's pressed icon color while a finger is down, and restores
 * the normal icon color on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.seldeto.index.aceracn.utils.AppUtils;

class CouponImageTouchListener implements View.OnTouchListener {
    final IndexMemberCouponActivity activity;

    CouponImageTouchListener(IndexMemberCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageButton button = (ImageButton) v;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            button.setColorFilter(AppUtils.getThemeColors().getPressedIconColor());
        } else if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {
            button.setColorFilter(AppUtils.getThemeColors().getIconColor());
        }

        // Returning false leaves the event unconsumed, so the button's click listener still fires.
        return false;
    }
}
