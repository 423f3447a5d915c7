/*
 * Animation listener that calls the activity's startLoading() through the owning ShakeAnimator
 * once the shake has finished.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.animation.Animation;

/**
 * Starts loading when the shaking is done.
 * 
 */
class ShakeEndListener implements Animation.AnimationListener {

	final ShakeAnimator owner;
	
	ShakeEndListener(ShakeAnimator owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// onAnimationEnd comes only after the last repeat, so loading starts after the whole
		// shake.
		owner.activity.startLoading();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

}
