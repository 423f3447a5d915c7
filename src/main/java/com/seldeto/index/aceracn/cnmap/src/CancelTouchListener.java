/*
 * Gives a touched Button a gray background while it is pressed and restores the
 * share_dialog_btn_cancel drawable when it is released.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class CancelTouchListener implements View.OnTouchListener {
	
	final IndexProfileBaiduLocationActivity activity;
	
	CancelTouchListener(IndexProfileBaiduLocationActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		Button button = (Button) v;
		
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			button.setBackgroundColor(Color.GRAY);
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
		}

		// Returning false leaves the event unconsumed, so the button's own touch handling still
		// runs and its click listener still fires.
		return false;
	}
	

}
