/*
 * Gives a button pressed-state feedback. It turns gray on touch down and gets the cancel-button
 * drawable back on touch up.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class ActionButtonTouchListener implements View.OnTouchListener {
	final IndexProfileLocationActivity activity;

	ActionButtonTouchListener(IndexProfileLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Button btn = (Button) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			btn.setBackgroundColor(Color.GRAY);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			btn.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
		}
		// Returning false leaves the event unconsumed, so the button's own click handling still
		// runs after the colour change.
		return false;
	}
}
