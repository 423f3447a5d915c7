/*
 * Gives a cancel button pressed-state feedback. It stays gray while held down and gets the cancel
 * drawable back once the finger lifts.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class CancelButtonTouchListener6 implements View.OnTouchListener {
	final IndexProfileLocationActivity activity;

	CancelButtonTouchListener6(IndexProfileLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Button cancelButton = (Button) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			cancelButton.setBackgroundColor(Color.GRAY);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			cancelButton
					.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
		}
		// The touch is not consumed, so the button's click listener still receives the tap that
		// follows this colour change.
		return false;
	}
}
