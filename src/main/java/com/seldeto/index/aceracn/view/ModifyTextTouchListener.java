/*
 * Applies the same press styling as ModifyLinkTouchListener, but to passwordSendButton: lighter
 * text and the second drawable on touch-down, then the normal text colour and first drawable on
 * release or cancel. The styled button is fixed, not the view the listener is attached to.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

class ModifyTextTouchListener implements View.OnTouchListener {
	final IndexMemberModifyActivity activity;
	
	ModifyTextTouchListener(IndexMemberModifyActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.passwordSendButton.setTextColor(activity.activity.getResources().getColor(R.color.text_lite_gray));
			activity.passwordSendButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button02);
		} else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.passwordSendButton.setTextColor(activity.activity.getResources().getColor(R.color.button_text_gray));
			activity.passwordSendButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button01);			
		}
		// False lets the touch reach the button's click handling.
		return false;
	}
}
