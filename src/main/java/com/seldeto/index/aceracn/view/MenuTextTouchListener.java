/*
 * Restyles the activity's searchButton on touch, whichever view the listener is attached to.
 * Pressing gives lite gray text and the button02 outline; release or cancel restores gray text and
 * the button01 outline.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

class MenuTextTouchListener implements View.OnTouchListener {
	final IndexOrderActivity activity;

	MenuTextTouchListener(IndexOrderActivity a) {
		activity = a;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.searchButton.setTextColor(activity.activity.getResources().getColor(R.color.text_lite_gray));
			activity.searchButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button02);
		} else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.searchButton.setTextColor(activity.activity.getResources().getColor(R.color.button_text_gray));
			activity.searchButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button01);
		}
		// The touch is left unconsumed so the click still goes through.
		return false;
	}
}
