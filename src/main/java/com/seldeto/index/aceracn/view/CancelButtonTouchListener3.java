/*
 * Colors a cancel button gray on touch-down and restores its cancel drawable on touch-up. Any
 * other action leaves the background unchanged.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class CancelButtonTouchListener3 implements View.OnTouchListener {

    final MemberCouponAdapter adapter;

    CancelButtonTouchListener3(final MemberCouponAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public boolean onTouch(View v, MotionEvent event) {
        final Button cancelButton = (Button) v;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cancelButton.setBackgroundColor(Color.GRAY);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            cancelButton
                    .setBackgroundResource(R.drawable.share_dialog_btn_cancel);
        }
        // Returning false keeps the touch flowing to the button's normal click handling.
        return false;
    }

}
