/*
 * Press styling for the cancel button in the directions dialog: the button turns gray on
 * touch-down and gets its dialog drawable back on touch-up.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class MapDialogButtonTouchListener implements View.OnTouchListener {
	final ParkingRadioCheckedListener owner;

	MapDialogButtonTouchListener(ParkingRadioCheckedListener owner) {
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
		// Returning false keeps the dismiss click listener working.
		return false;
	}
}
