/*
 * Gives a button gray feedback during a touch, putting back the share_dialog_btn_cancel background
 * when the finger lifts; other actions leave the background unchanged.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class MapLocationButtonTouchListener implements View.OnTouchListener {

    final IndexMapLocationBaiduActivity activity;

    MapLocationButtonTouchListener(final IndexMapLocationBaiduActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    public boolean onTouch(View v, MotionEvent event) {
        // The view is cast to Button, so only Button views can use this listener.
        Button button = (Button)v;
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            button.setBackgroundColor(android.graphics.Color.GRAY); 
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
        }
        // Not consuming the touch keeps the button's click listener working.
        return false;
    }
}
