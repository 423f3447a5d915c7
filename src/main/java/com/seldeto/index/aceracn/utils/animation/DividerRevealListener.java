package com.seldeto.index.aceracn.utils.animation;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the location and search layouts when the animation ends and notifies
 * the owner.
 * 
 */
class DividerRevealListener implements Animation.AnimationListener {

	final ScaleLayoutAnimator owner;
	
	DividerRevealListener(ScaleLayoutAnimator owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Both layouts are made visible before the owner is notified, so whatever the owner does next
	 * finds them already shown.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		owner.locationLayout.setVisibility(View.VISIBLE);
		owner.searchLayout.setVisibility(View.VISIBLE);
		owner.onAnimationsFinished();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

}
