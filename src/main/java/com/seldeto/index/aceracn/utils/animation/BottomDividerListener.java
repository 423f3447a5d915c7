/*
 * Animation listener that, once its animation ends, makes the owner's search layout visible and
 * then calls the owner's onAnimationsFinished(). It does nothing on start or repeat.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the search layout when the animation ends and notifies the owner.
 * 
 */
class BottomDividerListener implements Animation.AnimationListener {

	final ScaleLayoutAnimator owner;
	
	BottomDividerListener(ScaleLayoutAnimator owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The layout is shown before the owner is notified, so it is already visible when
		// onAnimationsFinished() runs.
		owner.searchLayout.setVisibility(View.VISIBLE);
		owner.onAnimationsFinished();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

}
