/*
 * Gives the send button a pressed look. On touch down it uses the light gray text and the second
 * rounded-stroke background. On release or cancel it restores the normal text color and the first
 * background.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

class SubmitTextTouchListener implements View.OnTouchListener {
	final IndexMemberOpinionActivity activity;

	SubmitTextTouchListener(IndexMemberOpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 押下時は灰色の表示に切り替え
			this.activity.sendButton.setTextColor(this.activity.getResources().getColor(
					R.color.text_lite_gray));
			this.activity.sendButton
					.setBackgroundResource(R.drawable.stroke_roundcorner_member_button02);

		} else if ((event.getAction() == MotionEvent.ACTION_UP)
				|| (event.getAction() == MotionEvent.ACTION_CANCEL)) {
			this.activity.sendButton.setTextColor(this.activity.getResources().getColor(
					R.color.button_text_gray));
			this.activity.sendButton
					.setBackgroundResource(R.drawable.stroke_roundcorner_member_button01);
		}
		// Returning false leaves the event unconsumed, so the send button's click listener still
		// receives the tap.
		return false;
	}
}
