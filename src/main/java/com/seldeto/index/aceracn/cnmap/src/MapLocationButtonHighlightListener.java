/*
 * Highlights a dialog button while pressed: touch down paints it gray and lifting the finger
 * restores the share_dialog_btn_cancel drawable.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class MapLocationButtonHighlightListener implements View.OnTouchListener {

    final IndexMapLocationBaiduActivity activity;

    MapLocationButtonHighlightListener(final IndexMapLocationBaiduActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    public boolean onTouch(View v, MotionEvent event) {
        // Must be attached only to Button views, or this cast throws ClassCastException.
        Button button = (Button)v;
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            button.setBackgroundColor(android.graphics.Color.GRAY); 
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
        }
        // false lets the button's click listener still receive the event.
        return false;
    }
}
