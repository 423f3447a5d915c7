/*
 * Press look for the share dialog's cancel button: gray on touch down, and its drawable again on
 * touch up.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class ShareDialogCancelTouchListener implements View.OnTouchListener {
    final IndexMultilinkActivity activity;

    ShareDialogCancelTouchListener(IndexMultilinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Button button = (Button) view;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            button.setBackgroundColor(Color.GRAY);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only ACTION_UP restores the drawable; a cancelled touch leaves the button gray.
            button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
        }
        // Returning false lets the cancel click still fire.
        return false;
    }
}
