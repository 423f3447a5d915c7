/*
 * Restyles the detail activity's opinionButton while pressed, whatever view the listener is
 * attached to: lighter gray text and the second rounded stroke drawable on down, button gray text
 * and the first drawable on up or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

class DetailTextButtonTouchListener implements View.OnTouchListener {

	final IndexMemberDetailActivity activity;

	DetailTextButtonTouchListener(IndexMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.opinionButton.setTextColor(activity.activity.getResources().getColor(R.color.text_lite_gray));
			activity.opinionButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button02);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.opinionButton.setTextColor(activity.activity.getResources().getColor(R.color.button_text_gray));
			activity.opinionButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button01);
		}

		// Returning false lets the click reach the button's own listener.
		return false;
	}

}
