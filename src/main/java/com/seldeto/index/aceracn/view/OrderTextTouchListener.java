/*
 * Press styling that always restyles the activity's search button, whatever view the listener is
 * attached to. On touch-down it uses the light gray text and the second stroke drawable; on
 * touch-up or cancel it restores the normal text color and the first drawable.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

class OrderTextTouchListener implements View.OnTouchListener {
	final IndexOrderInformationActivity activity;

	OrderTextTouchListener(IndexOrderInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.searchButton.setTextColor(activity.activity.getResources().getColor(R.color.text_lite_gray));
			activity.searchButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button02);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.searchButton.setTextColor(activity.activity.getResources().getColor(R.color.button_text_gray));
			activity.searchButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button01);
		}
		// Returning false lets the click still go through.
		return false;
	}

}
