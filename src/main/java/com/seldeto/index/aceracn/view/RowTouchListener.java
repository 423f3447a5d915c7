/*
 * Touch handler that paints a RelativeLayout row with the theme's pressed colour on touch down and
 * sets it back to transparent on up or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class RowTouchListener implements View.OnTouchListener {
    final IndexApplinkActivity activity;

    RowTouchListener(IndexApplinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        RelativeLayout layout = (RelativeLayout) v;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            layout.setBackgroundColor(AppUtils.getThemeColors().getPressedColor());
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            layout.setBackgroundColor(Color.TRANSPARENT);
        }
        // Returning false lets the row's click handling still receive the event.
        return false;
    }
}
