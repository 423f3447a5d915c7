/*
 * Listener for ContactPanel's slide-in. When it ends, it shows the shortcut layout and the
 * triangle, starts the loading spin and tells the theme the intro is over.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.View;
import android.view.animation.Animation;

/**
 * Reveals the shortcut views after sliding in.
 * 
 */
class ShortcutRevealListener implements Animation.AnimationListener {

	final ContactPanel owner;

	ShortcutRevealListener(ContactPanel panel) {
		owner = panel;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		owner.shortcutLayout.setVisibility(View.VISIBLE);
		owner.topTriangle.setVisibility(View.VISIBLE);
		// The spin repeats until ContactPanel.update() clears it and hides the image.
		owner.startLoadingSpin();
		owner.theme.onIntroFinished();

	}

}
