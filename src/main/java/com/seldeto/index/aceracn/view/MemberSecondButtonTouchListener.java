package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

/**
 * Turns the button grey while pressed and restores the cancel-button drawable on release.
 */
class MemberSecondButtonTouchListener implements View.OnTouchListener {
	final IndexMemberActivity activity;

	MemberSecondButtonTouchListener(final IndexMemberActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(final View view, final MotionEvent event) {
		final Button button = (Button) view;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			button.setBackgroundColor(Color.GRAY);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
		}
		// Returning false lets the button's click listener still fire.
		return false;
	}
}
