/*
 * Gives a button pressed feedback: on touch-down its background turns gray, and on touch-up it
 * goes back to a drawable background.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class ButtonTouchListener3 implements View.OnTouchListener {
	final IndexMemberModifyActivity activity;
	
	ButtonTouchListener3(IndexMemberModifyActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Button thisButton = (Button)v;
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			thisButton.setBackgroundColor(Color.GRAY);
		} else if(event.getAction() == MotionEvent.ACTION_UP) {
	      	thisButton.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
	    }
		// Returning false leaves the event unconsumed, so the button's own click handling still
		// runs.
		return false;
	}
}
