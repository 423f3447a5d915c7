/*
 * Shakes a layout sideways and then asks the activity to start loading. The constructor stores
 * both references and calls shake() at once. ShakeEndListener reads the activity field when the
 * animation ends.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.IndexMainActivity;

/**
 * Shakes a layout and starts loading afterwards.
 * 
 */
public class ShakeAnimator {

	/**
	 * Package-visible so ShakeEndListener can call startLoading() on it.
	 */
	IndexMainActivity activity;
	
	private RelativeLayout layout;

	/**
	 * Stores the layout and starts shaking it.
	 * 
	 * @param activity
	 * @param layout
	 */
	public ShakeAnimator(IndexMainActivity activity, RelativeLayout layout) {
		
		this.activity = activity;
		this.layout = layout;
		shake();
		
	}

	/**
	 * Shakes the given layout.
	 */
	public void shake() {

		// Moves from 0 to -10% of the layout's own width on X, with Y fixed. Repeat count 3 in
		// REVERSE mode gives four 500 ms legs (left, back, left, back), about 2 s in all, ending
		// where it began.
		TranslateAnimation translate = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-0.10f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		translate.setDuration(500);
		translate.setRepeatCount(3);
		translate.setRepeatMode(TranslateAnimation.REVERSE);
		translate.setInterpolator(new AccelerateDecelerateInterpolator());
		translate.setAnimationListener(new ShakeEndListener(this));
		layout.startAnimation(translate);

	}

}
