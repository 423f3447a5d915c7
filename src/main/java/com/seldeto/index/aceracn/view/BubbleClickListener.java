/*
 * Click handler for the map balloon: it gives the activity's click feedback through AppUtils, then
 * hides the shared balloon view.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class BubbleClickListener implements View.OnClickListener {
	final LocationOverlay overlay;

	BubbleClickListener(LocationOverlay overlay) {
		this.overlay = overlay;
	}
	
	@Override
	public void onClick(View view) {
		AppUtils.performClickFeedback(overlay.mapActivity);
		overlay.mapActivity.balloonView.setVisibility(View.GONE);
	}
}
