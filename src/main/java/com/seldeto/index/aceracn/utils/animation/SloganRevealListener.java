/*
 * Listener for SloganPanel's slogan fade-in. At its end it shows the slogan text and tells the
 * theme the intro is finished.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.View;
import android.view.animation.Animation;

class SloganRevealListener implements Animation.AnimationListener {

	final SloganPanel owner;
	
	SloganRevealListener(SloganPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		owner.sloganTextLayout.setVisibility(View.VISIBLE);
		owner.theme.onIntroFinished();
		// spinLoading() shows the shortcut layout and spins the loading image until update()
		// clears it.
		owner.spinLoading();
	}
}
