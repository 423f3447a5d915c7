/*
 * Grays the touched button on press and sets the share_dialog_btn_cancel drawable as its
 * background on release.
 */
package com.seldeto.index.aceracn.utils;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class SendButtonTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Button btn= (Button)v;
        if(event.getAction()== MotionEvent.ACTION_DOWN) btn.setBackgroundColor(Color.GRAY);
        else if(event.getAction()==MotionEvent.ACTION_UP) btn.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
        // False leaves the event unconsumed so the button's click listener still runs.
        return false;
    }
}
