/*
 * Press highlight for a Button on the share screen. ACTION_DOWN turns the background gray, and
 * ACTION_UP restores the share_dialog_btn_cancel drawable.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class ShareButtonTouchListener3 implements OnTouchListener {
	final IndexShareActivity activity;

	ShareButtonTouchListener3(final IndexShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		final Button button = (Button) v;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			button.setBackgroundColor(Color.GRAY);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
		}

		// Returning false keeps the event unconsumed, so the button's click listener still
		// receives the tap.
		return false;
	}
}
