/*
 * Touch handler that tints an ImageButton with focusedColor while a finger is down and restores
 * normalColor when the touch lifts or is cancelled.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

class ButtonTintTouchListener implements View.OnTouchListener {
    final IndexApplinkActivity activity;
    private final int focusedColor;
    private final int normalColor;

    ButtonTintTouchListener(IndexApplinkActivity activity, int focusedColor, int normalColor) {
        this.activity = activity;
        this.focusedColor = focusedColor;
        this.normalColor = normalColor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast throws ClassCastException if the listener is attached to any view that isn't an
        // ImageButton.
        ImageButton button = (ImageButton) v;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            button.setColorFilter(focusedColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            button.setColorFilter(normalColor);
        }
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
    }
}
