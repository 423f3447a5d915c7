/*
 * Animation listener that sets the road name's visibility when an animation ends;
 * HideAnimationListener reuses it with GONE.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;
import android.view.animation.Animation;

/**
 * The road name stays visible once the show animation has run.
 */
class ShowAnimationListener implements Animation.AnimationListener {

	final NextRoadView view;
	/**
	 * Applied only in onAnimationEnd, so while the animation runs the text keeps whatever
	 * visibility it had before.
	 */
	private final int visibilityAtEnd;

	ShowAnimationListener(NextRoadView view) {
		this(view, View.VISIBLE);
	}

	ShowAnimationListener(NextRoadView view, int visibilityAtEnd) {
		this.view = view;
		this.visibilityAtEnd = visibilityAtEnd;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.roadNameText.setVisibility(visibilityAtEnd);
	}
}
