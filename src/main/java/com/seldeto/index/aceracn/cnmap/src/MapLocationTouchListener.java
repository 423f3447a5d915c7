/*
 * Highlights a RelativeLayout row on the location screen while it is touched, using the theme's
 * pressed color on down and clearing it on up or cancel.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class MapLocationTouchListener implements View.OnTouchListener {

    final IndexMapLocationBaiduActivity activity;

    MapLocationTouchListener(final IndexMapLocationBaiduActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    public boolean onTouch(View v, android.view.MotionEvent event){
        // Set only on RelativeLayout views; any other view type fails this cast.
        RelativeLayout relativeLayout = (RelativeLayout)v;
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            relativeLayout.setBackgroundColor(AppUtils.getThemeColors().getPressedColor() );
        }
        else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
            relativeLayout.setBackgroundColor(0);
        }
        // false keeps the touch unconsumed so clicks still reach the row.
        return false;
    }
}
