/*
 * Presses a shortcut map button visually: touch down turns it gray, and ACTION_UP sets the
 * share_dialog_btn_cancel drawable back.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class ShortCutLocationButtonTouchListener implements View.OnTouchListener {

    final IndexShortCutLocationBaiduMapActivity activity;

    ShortCutLocationButtonTouchListener(final IndexShortCutLocationBaiduMapActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    public boolean onTouch(View v, MotionEvent event) {
        // Casting to Button restricts this listener to Button views.
        Button button = (Button)v;
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            button.setBackgroundColor(android.graphics.Color.GRAY); 
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
        }
        // The event is left unconsumed, keeping click handling on the button intact.
        return false;
    }
}
