/*
 * Press styling for the sure button in the no-result search dialog: the button turns gray on
 * touch-down and gets its dialog drawable back on touch-up. It returns false so the dismiss click
 * still fires.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class SearchDialogButtonTouchListener implements View.OnTouchListener {
	final SearchClickListener5 owner;

	SearchDialogButtonTouchListener(SearchClickListener5 owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		Button temp = (Button) view;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			temp.setBackgroundColor(Color.GRAY);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			temp.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
		}
		return false;
	}
}
