/*
 * Gives a detail row press feedback: the theme's pressed color on touch down, and a transparent
 * background on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class MultispecialDetailRowTouchListener implements View.OnTouchListener {
    final IndexMultispecialDetailActivity activity;

    MultispecialDetailRowTouchListener(IndexMultispecialDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The touched view must be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            relativeLayout.setBackgroundColor(AppUtils.getThemeColors().getPressedColor());
        }
        else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // Returning false leaves the event unconsumed, so the row's normal click handling still
        // runs.
        return false;
    }
}
