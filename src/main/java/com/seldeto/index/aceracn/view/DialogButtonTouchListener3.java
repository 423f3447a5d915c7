/*
 * Touch listener for the confirm button of the no-result dialog: it turns the button grey while a
 * finger is down and puts its drawable back when the finger lifts.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class DialogButtonTouchListener3 implements View.OnTouchListener {

	final SearchClickListener3 owner;

	DialogButtonTouchListener3(SearchClickListener3 owner) {
		super();
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Button btn = (Button) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			btn.setBackgroundColor(Color.GRAY);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			btn.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
		}
		// Returning false leaves the touch unconsumed, so the button still gets the click that
		// closes the dialog.
		return false;
	}

}
