/*
 * Touch handler that restyles nextStepButton while pressed: lighter text and the second
 * rounded-stroke drawable on press, normal text color and the first drawable on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

class RegisterFirstNextTouchListener implements View.OnTouchListener {
	RegisterFirstNextTouchListener(IndexMemberRegisterFirstActivity activity) {
		this.activity = activity;
	}

	final IndexMemberRegisterFirstActivity activity;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// It changes activity.nextStepButton whatever view v was touched, so the listener may sit
		// on a view around the button.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.nextStepButton.setTextColor(activity.activity.getResources().getColor(
					R.color.text_lite_gray));
			activity.nextStepButton.setBackgroundResource(
					R.drawable.stroke_roundcorner_member_button02);
		} else if(event.getAction() == MotionEvent.ACTION_UP ||
				event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.nextStepButton.setTextColor(activity.activity.getResources().getColor(
					R.color.button_text_gray));
			activity.nextStepButton.setBackgroundResource(
					R.drawable.stroke_roundcorner_member_button01);
		}
		// The touch is not consumed, so the click that starts the next step still fires.
		return false;
	}
}
