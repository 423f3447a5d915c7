/*
 * Gives the catalog screen's search button a pressed and a released look. Touch down sets the
 * pressed text color and one rounded-stroke background; up or cancel restores the released color
 * and the other background.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.seldeto.index.aceracn.R;

class CatalogTextTouchListener implements OnTouchListener {

	final IndexCatalogActivity activity;
	private final int pressedTextColor, releasedTextColor;

	CatalogTextTouchListener(IndexCatalogActivity activity,
			int pressedTextColor, int releasedTextColor) {

		this.activity = activity;
		this.pressedTextColor = pressedTextColor;
		this.releasedTextColor = releasedTextColor;

	}

	public boolean onTouch(View view, MotionEvent motionEvent) {

		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

			// This styles activity.searchButton rather than the touched view, so that button
			// changes whichever view the listener is attached to.
			activity.searchButton.setTextColor(pressedTextColor);
			activity.searchButton
					.setBackgroundResource(R.drawable.stroke_roundcorner_member_button02);

		}

		else if (motionEvent.getAction() == MotionEvent.ACTION_UP
				|| motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {

			activity.searchButton
					.setTextColor(releasedTextColor);
			activity.searchButton
					.setBackgroundResource(R.drawable.stroke_roundcorner_member_button01);

		}

		// Returning false lets the button's click listener still fire.
		return false;

	}

}
