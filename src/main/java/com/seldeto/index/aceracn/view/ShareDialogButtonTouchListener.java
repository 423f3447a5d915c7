/*
 * Press look for a share dialog button: gray on touch down, and the cancel-button drawable again
 * on touch up.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class ShareDialogButtonTouchListener implements View.OnTouchListener {
    final IndexMultilinkActivity activity;
    ShareDialogButtonTouchListener(IndexMultilinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Button button = (Button) view;
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            button.setBackgroundColor(Color.GRAY);
        }
        else
        {
            // Only ACTION_UP restores the drawable, so a cancelled or moved touch leaves the
            // button gray.
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
            }
        }
        // Returning false lets the button's click still fire.
        return false;
    }
}
