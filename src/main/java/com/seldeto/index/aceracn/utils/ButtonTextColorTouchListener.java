/*
 * Gives the button a pressed look on touch down: light gray text and the 02 stroke background. On
 * touch up or cancel it restores the gray text and the 01 background.
 */
package com.seldeto.index.aceracn.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class ButtonTextColorTouchListener implements View.OnTouchListener {
    final private Button button;
    final private Context context;

    ButtonTextColorTouchListener(Button button, Context context) {
        this.button=button;
        this.context=context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN) {
            button.setTextColor(context.getResources().getColor(R.color.text_lite_gray));
            button.setBackgroundResource(R.drawable.stroke_roundcorner_member_button02);
        } else if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {
            button.setTextColor(context.getResources().getColor(R.color.button_text_gray));
            button.setBackgroundResource(R.drawable.stroke_roundcorner_member_button01);
        }
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
    }
}
