/*
 * Shows a gray background on a shortcut map dialog button while pressed and restores the
 * share_dialog_btn_cancel drawable when the touch ends with ACTION_UP.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class ShortCutLocationButtonHighlightListener implements View.OnTouchListener {

    final IndexShortCutLocationBaiduMapActivity activity;

    ShortCutLocationButtonHighlightListener(final IndexShortCutLocationBaiduMapActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    public boolean onTouch(View v, MotionEvent event) {
        // Only Button views may carry this listener because of this cast.
        Button button = (Button)v;
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            button.setBackgroundColor(android.graphics.Color.GRAY); 
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
        }
        // Returns false so the button's click still fires.
        return false;
    }
}
