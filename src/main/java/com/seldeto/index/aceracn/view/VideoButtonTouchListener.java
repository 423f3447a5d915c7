/*
 * Tints an ImageButton with the active color while pressed and with the idle color when the touch
 * ends or is cancelled. Unlike the preview listeners, it restyles the touched view itself.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

class VideoButtonTouchListener implements View.OnTouchListener {
    final IndexVideoActivity activity;
    private final int activeColor;
    private final int idleColor;

    VideoButtonTouchListener(IndexVideoActivity activity, int activeColor, int idleColor) {
        this.activity = activity;
        this.activeColor = activeColor;
        this.idleColor = idleColor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The touched view must be an ImageButton, or this cast throws ClassCastException.
        ImageButton button = (ImageButton) v;
        if (event.getAction() == 0) {
            button.setColorFilter(this.activeColor);
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            button.setColorFilter(this.idleColor);
        }
        // False keeps the button's own click handling working.
        return false;
    }
}
