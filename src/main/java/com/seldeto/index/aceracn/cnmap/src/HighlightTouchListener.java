/*
 * Paints a touched Button gray on press and sets the share_dialog_btn_cancel drawable on release,
 * the same feedback the cancel listener gives.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class HighlightTouchListener implements View.OnTouchListener {
	
	final IndexProfileBaiduLocationActivity activity;
	
	HighlightTouchListener(IndexProfileBaiduLocationActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		Button button = (Button) v;
		
		// Only down and up change the background; move events pass through untouched.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			button.setBackgroundColor(Color.GRAY);
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
		}
		
		// Returning false keeps the event flowing to the button, so its normal press and click
		// handling still happens.
		return false;
	}
}
