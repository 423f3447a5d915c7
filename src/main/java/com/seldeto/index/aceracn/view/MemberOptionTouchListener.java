/*
 * Gives an option Button a gray background while pressed, and restores the share_dialog_btn_cancel
 * drawable when released.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class MemberOptionTouchListener implements View.OnTouchListener {
    final IndexMemberActivity activity;

    MemberOptionTouchListener(IndexMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Button button = (Button) v;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            button.setBackgroundColor(Color.GRAY);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
        }

        // Only ACTION_UP restores the drawable; returning false lets the click listener still run.
        return false;
    }
}
