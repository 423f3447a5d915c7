/*
 * Touch handler for the submit button's pressed look: gray while pressed, cancel-button drawable
 * again on release.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class RegisterSecondSubmitTouchListener implements View.OnTouchListener {
	RegisterSecondSubmitTouchListener(IndexMemberRegisterSecondActivity activity) {
		this.activity = activity;
	}

	final IndexMemberRegisterSecondActivity activity;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cast ties this listener to Button views only.
		Button button  = (Button) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			button.setBackgroundColor(Color.GRAY);
		} else if(event.getAction() == MotionEvent.ACTION_UP) {
			button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
		}
		// The touch is left unconsumed so the submit click still fires.
		return false;
	}
}
