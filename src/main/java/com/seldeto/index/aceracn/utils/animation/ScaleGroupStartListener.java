/*
 * Listens to the divider fade in ScaleLayoutAnimator's mode with both buttons, where one fade
 * object runs on both dividers. When it ends, the listener keeps both dividers visible and starts
 * the shared fade-and-scale set on phone, location and search.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

class ScaleGroupStartListener implements Animation.AnimationListener {
    final ScaleLayoutAnimator owner;
    private final AnimationSet set;
    /**
     * The set passed in is the one ScaleLayoutAnimator.update builds, so every button gets the
     * same 600 ms fade and scale.
     */
    ScaleGroupStartListener(ScaleLayoutAnimator owner, AnimationSet alphaScaleAnimation) {
        this.owner = owner;
        this.set = alphaScaleAnimation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.divider1.setVisibility(View.VISIBLE);
        owner.divider2.setVisibility(View.VISIBLE);
        owner.phoneLayout.startAnimation(set);
        owner.locationLayout.startAnimation(set);
        owner.searchLayout.startAnimation(set);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
