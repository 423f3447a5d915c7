/*
 * Swaps the preview activity's replyButton2 between a pressed style and an idle style while the
 * attached view is touched. The colors and drawables are fixed at construction, so every touch
 * reuses the same instances.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pressed look for replyButton2. The active pair applies on ACTION_DOWN (0), and the idle pair
 * comes back on ACTION_UP (1) or ACTION_CANCEL (3).
 */
class PreviewBottomTextTouchListener implements View.OnTouchListener {
    final IndexVCardPreviewActivity activity;
    private final GradientDrawable activeBackground;
    private final int activeTextColor;
    private final GradientDrawable idleBackground;
    private final int idleTextColor;

    PreviewBottomTextTouchListener(IndexVCardPreviewActivity activity, int activeTextColor, GradientDrawable activeBackground, int idleTextColor, GradientDrawable idleBackground) {
        this.activity = activity;
        this.activeTextColor = activeTextColor;
        this.activeBackground = activeBackground;
        this.idleTextColor = idleTextColor;
        this.idleBackground = idleBackground;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The view restyled is always the activity's replyButton2, not the touched view v. That
        // lets the listener sit on any view that should drive that button's look.
        if (event.getAction() == 0) {
            this.activity.replyButton2.setTextColor(this.activeTextColor);
            this.activity.replyButton2.setBackgroundDrawable(this.activeBackground);
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            this.activity.replyButton2.setTextColor(this.idleTextColor);
            this.activity.replyButton2.setBackgroundDrawable(this.idleBackground);
        }
        // False lets the touch continue to default handling, so click listeners on the touched
        // view still run after the style change.
        return false;
    }
}
