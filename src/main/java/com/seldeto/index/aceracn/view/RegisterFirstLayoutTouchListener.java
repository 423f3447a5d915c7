/*
 * Touch handler for a tappable row layout: pressed color on press, transparent background on
 * release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class RegisterFirstLayoutTouchListener implements View.OnTouchListener {
	RegisterFirstLayoutTouchListener(IndexMemberRegisterFirstActivity activity) {
		this.activity = activity;
	}

	final IndexMemberRegisterFirstActivity activity;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cast requires the view to be a RelativeLayout.
		RelativeLayout layout = (RelativeLayout) v;
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			layout.setBackgroundColor(AppUtils.getInstance().getPressedColor());
		} else if(event.getAction() == MotionEvent.ACTION_UP ||
				event.getAction() == MotionEvent.ACTION_CANCEL) {
			layout.setBackgroundColor(Color.TRANSPARENT);
		}
		// Returning false keeps the row's click listener in play.
		return false;
	}
}
