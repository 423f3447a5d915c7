/*
 * Animation listener that passes the end of the icon fade built in ContactPanel.update() to that
 * panel's finishLoading(), which calls the activity's onInitComplete().
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.animation.Animation;

/**
 * Notifies the ContactPanel to finish loading.
 * 
 */
class FinishAnimationListener implements Animation.AnimationListener {

	final ContactPanel owner;
	
	FinishAnimationListener(ContactPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Start and repeat events are ignored. Only the end of the fade counts.
		owner.finishLoading();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

}
