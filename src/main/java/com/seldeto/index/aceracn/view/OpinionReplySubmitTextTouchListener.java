/*
 * Touch handler that restyles the activity's sendButton while pressed: lighter text and the second
 * rounded-stroke drawable on press, the normal text color and first drawable on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

class OpinionReplySubmitTextTouchListener implements View.OnTouchListener {
	OpinionReplySubmitTextTouchListener(final IndexMemberOpinionReplyActivity activity) {
		this.activity = activity;
	}

	final IndexMemberOpinionReplyActivity activity;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// It always changes activity.sendButton, whatever view v is, so it can be attached to
			// a larger touch area around the button.
			activity.sendButton.setTextColor(activity.getResources().getColor(R.color.text_lite_gray));
			activity.sendButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button02);
		} else if(event.getAction() == MotionEvent.ACTION_UP ||
				event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.sendButton.setTextColor(activity.getResources().getColor(R.color.button_text_gray));
			activity.sendButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button01);
		}
		// Returning false keeps the touch unconsumed so the click still goes through.
		return false;
	}
}
