/*
 * Turns the touched button gray on press and puts back its drawable background on release.
 */
package com.seldeto.index.aceracn.utils;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

/**
 * Highlight Cancel Button position inside dialog
 */
class CancelButtonTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast assumes the listener is set on a Button; any other view type throws
        // ClassCastException.
        Button btn= (Button)v;
        if(event.getAction()==MotionEvent.ACTION_DOWN) {
            btn.setBackgroundColor(Color.GRAY);
        }
        else if(event.getAction()==MotionEvent.ACTION_UP) {
            btn.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
        }

        return false;
    }
}
