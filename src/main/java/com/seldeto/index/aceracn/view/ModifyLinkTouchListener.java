/*
 * Gives the data send button pressed styling, with lighter text and a second rounded-corner
 * drawable, on touch-down. It restores the normal text colour and drawable on release or cancel.
 * It always styles dataSendButton, whatever view it is attached to.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

class ModifyLinkTouchListener implements View.OnTouchListener {
	final IndexMemberModifyActivity activity;
	
	ModifyLinkTouchListener(IndexMemberModifyActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.dataSendButton.setTextColor(activity.activity.getResources().getColor(R.color.text_lite_gray));
			activity.dataSendButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button02);
		} else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.dataSendButton.setTextColor(activity.activity.getResources().getColor(R.color.button_text_gray));
			activity.dataSendButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button01);
		}
		// False leaves the event unconsumed so the click listener still runs.
		return false;
	}
}
