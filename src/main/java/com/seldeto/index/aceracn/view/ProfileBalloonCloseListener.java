/*
 * Attached to the profile balloon by IndexProfileLocationOverlay.onTap; a click plays feedback and
 * hides balloonView with GONE, so the balloon takes no layout space.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ProfileBalloonCloseListener implements View.OnClickListener {
	final IndexProfileLocationOverlay overlay;

	ProfileBalloonCloseListener(IndexProfileLocationOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onClick(View view) {
		AppUtils.performClickFeedback(this.overlay.activity);
		this.overlay.activity.balloonView.setVisibility(View.GONE);
	}
}
