/*
 * Touch listener that restyles the activity's search submit button: light grey text and the second
 * rounded drawable while pressed, then grey button text and the first drawable on release or
 * cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

class TextButtonTouchListener implements View.OnTouchListener {

	final IndexCatalogInformationActivity activity;

	TextButtonTouchListener(IndexCatalogInformationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The activity's searchSubmitButton is always the one styled, whichever view received the
		// touch.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.searchSubmitButton.setTextColor(activity.context.getResources().getColor(R.color.text_lite_gray));
			activity.searchSubmitButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button02);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.searchSubmitButton.setTextColor(activity.context.getResources().getColor(R.color.button_text_gray));
			activity.searchSubmitButton.setBackgroundResource(R.drawable.stroke_roundcorner_member_button01);
		}
		// Returning false leaves the touch unconsumed, so the button's click listener still fires.
		return false;
	}

}
