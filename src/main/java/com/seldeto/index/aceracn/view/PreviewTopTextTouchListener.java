/*
 * Gives the preview activity's sendButton2 a pressed look. The active text color and background
 * apply when a touch starts, and the idle pair returns when the touch ends or is cancelled.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

class PreviewTopTextTouchListener implements View.OnTouchListener {
    final IndexVCardPreviewActivity activity;
    private final GradientDrawable activeBackground;
    private final int activeTextColor;
    private final GradientDrawable idleBackground;
    private final int idleTextColor;

    PreviewTopTextTouchListener(IndexVCardPreviewActivity activity, int activeTextColor, GradientDrawable activeBackground, int idleTextColor, GradientDrawable idleBackground) {
        this.activity = activity;
        this.activeTextColor = activeTextColor;
        this.activeBackground = activeBackground;
        this.idleTextColor = idleTextColor;
        this.idleBackground = idleBackground;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN, and 1 and 3 are ACTION_UP and ACTION_CANCEL. Moves and other
        // actions leave the current look in place.
        if (event.getAction() == 0) {
            this.activity.sendButton2.setTextColor(this.activeTextColor);
            this.activity.sendButton2.setBackgroundDrawable(this.activeBackground);
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            this.activity.sendButton2.setTextColor(this.idleTextColor);
            this.activity.sendButton2.setBackgroundDrawable(this.idleBackground);
        }
        // False leaves the event unconsumed, so the click still fires.
        return false;
    }
}
