/*
 * Highlights a layout with the theme's highlight color while it is pressed. The highlight is
 * cleared to transparent when the touch ends or is cancelled.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class VideoLayoutTouchListener implements View.OnTouchListener {
    final IndexVideoActivity activity;

    VideoLayoutTouchListener(IndexVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The touched view must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout container = (RelativeLayout) v;
        if (event.getAction() == 0) {
            container.setBackgroundColor(AppUtils.getThemeColors().getHighlightColor());
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            // Zero is fully transparent, so any earlier background color is cleared, not restored.
            container.setBackgroundColor(0x00000000);
        }
        return false;
    }
}
