package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

/**
 * Shows a pressed state on a button: gray on touch-down, and the share_dialog_btn_cancel drawable
 * again on touch-up.
 */
class MapButtonTouchListener implements View.OnTouchListener {
	final IndexShortCutLocationMapActivity activity;

	MapButtonTouchListener(IndexShortCutLocationMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Button button = (Button) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			button.setBackgroundColor(Color.GRAY);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
		}
		// Returning false leaves the event unconsumed, so the button's click listener still
		// receives the tap.
		return false;
	}
}
