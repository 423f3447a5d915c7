/*
 * Turns the dialog Button's background gray while pressed and puts back the
 * share_dialog_btn_cancel drawable when the finger lifts.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class DialogButtonTouchListener4 implements View.OnTouchListener {
	final SearchClickListener4 parent;

	DialogButtonTouchListener4(SearchClickListener4 p) {
		parent = p;
	}

	public boolean onTouch(View v, MotionEvent event) {
		Button button = (Button) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			button.setBackgroundColor(Color.GRAY);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
		}
		// False keeps the touch unconsumed, so the button's click listener still fires.
		return false;
	}
}
