/*
 * Gray press state for a Button on the setup screen. The background turns gray on ACTION_DOWN and
 * goes back to the share_dialog_btn_cancel drawable on ACTION_UP.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class ButtonPressTouchListener implements OnTouchListener {
	final IndexSetupActivity activity;

	ButtonPressTouchListener(final IndexSetupActivity activity) {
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

		// false passes the touch on to the view, so a click listener on the same button still
		// fires.
		return false;
	}

}
