package com.seldeto.index.aceracn.view;

import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pressed look for replyButton. The active color and background apply on ACTION_DOWN (0), and the
 * idle pair returns on ACTION_UP (1) or ACTION_CANCEL (3).
 */
class PreviewSideTextTouchListener implements View.OnTouchListener {
    final IndexVCardPreviewActivity activity;
    private final GradientDrawable activeBackground;
    private final int activeTextColor;
    private final GradientDrawable idleBackground;
    private final int idleTextColor;

    PreviewSideTextTouchListener(IndexVCardPreviewActivity activity, int activeTextColor, GradientDrawable activeBackground, int idleTextColor, GradientDrawable idleBackground) {
        this.activity = activity;
        this.activeTextColor = activeTextColor;
        this.activeBackground = activeBackground;
        this.idleTextColor = idleTextColor;
        this.idleBackground = idleBackground;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0) {
            this.activity.replyButton.setTextColor(this.activeTextColor);
            this.activity.replyButton.setBackgroundDrawable(this.activeBackground);
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            this.activity.replyButton.setTextColor(this.idleTextColor);
            this.activity.replyButton.setBackgroundDrawable(this.idleBackground);
        }
        // Returning false leaves the event unconsumed, so the click still reaches replyButton's
        // click listener.
        return false;
    }
}
