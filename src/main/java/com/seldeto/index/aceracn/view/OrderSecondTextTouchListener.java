/*
 * Press styling that always restyles the activity's footer button, whatever view the listener is
 * attached to. On touch-down it switches to the light gray text and the second stroke drawable; on
 * touch-up or cancel it restores the normal pair.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

class OrderSecondTextTouchListener implements View.OnTouchListener {
	final IndexOrderInformationActivity activity;

	OrderSecondTextTouchListener(IndexOrderInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.footerButton.setTextColor(activity.activity.getResources().getColor(R.color.text_lite_gray));
			activity.footerButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button02);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.footerButton.setTextColor(activity.activity.getResources().getColor(R.color.button_text_gray));
			activity.footerButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button01);
		}
		// The event is not consumed, so the attached view still handles the click.
		return false;
	}

}
