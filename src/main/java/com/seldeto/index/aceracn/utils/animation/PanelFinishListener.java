/*
 * Animation listener that passes the end of the icon fade built in SloganPanel.update() to
 * finishLoadingPanel(), which tells the activity the cover is done.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.animation.Animation;

class PanelFinishListener implements Animation.AnimationListener {

	final SloganPanel owner;
	
	PanelFinishListener(SloganPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		owner.finishLoadingPanel();
	}

}
