/*
 * Shows press feedback on the holder's action button. Touch-down sets light gray text and the
 * second drawable, and touch-up or cancel puts back the normal text color and the first drawable.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

class MemberButtonTouchListener3 implements View.OnTouchListener {
    
    final MemberCouponAdapter adapter; 
    private final ItemViewHolder holder;
    
    MemberButtonTouchListener3(final MemberCouponAdapter adapter, final ItemViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

	public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The holder's actionButton is changed rather than v, so the listener and the holder
            // must belong to the same row.
            holder.actionButton.setTextColor(adapter.activity.getResources().getColor(R.color.text_lite_gray));
            holder.actionButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button02);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            holder.actionButton.setTextColor(adapter.activity.getResources().getColor(R.color.button_text_gray));
            holder.actionButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button01);
        }
        // False is returned so the touch still reaches the button's click listener.
        return false;
	}
}
