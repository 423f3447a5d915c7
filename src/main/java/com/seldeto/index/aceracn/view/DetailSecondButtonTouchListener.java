/*
 * Shows press feedback on a Button: a gray background on touch down and the cancel-button drawable
 * again on touch up; other actions leave it as is.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class DetailSecondButtonTouchListener implements View.OnTouchListener {

	final IndexMemberDetailActivity activity;

	DetailSecondButtonTouchListener(IndexMemberDetailActivity activity) {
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

		// Not consuming the event keeps the button's click listener working after the touch.
		return false;
	}

}
