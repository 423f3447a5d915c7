/*
 * Touch styling for a setup dialog's cancel button. It shows a flat fixed color while pressed and
 * puts back the share_dialog_btn_cancel drawable on touch-up.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class SetupCancelButtonTouchListener implements View.OnTouchListener {
    final IndexSetupActivity activity;

    SetupCancelButtonTouchListener(IndexSetupActivity indexsetupactivity) {
        activity = indexsetupactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        Button button = (Button) view;
        if (motionevent.getAction() == 0)
            button.setBackgroundColor(-7829368);
        else if (motionevent.getAction() == 1)
            button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
        // The event is not consumed, so the click listener still fires.
        return false;
    }
}
