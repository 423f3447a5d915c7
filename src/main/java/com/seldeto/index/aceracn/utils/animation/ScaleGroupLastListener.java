/*
 * Listens to the divider2 fade in ScaleLayoutAnimator's location-without-phone mode. When the fade
 * ends, it keeps divider2 visible and starts the shared fade-and-scale set on the location and
 * search buttons, so the buttons appear only after the divider.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

class ScaleGroupLastListener implements Animation.AnimationListener {
    final ScaleLayoutAnimator owner;
    private final AnimationSet set;
    ScaleGroupLastListener(ScaleLayoutAnimator owner, AnimationSet set) {
        this.owner = owner;
        this.set = set;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.divider2.setVisibility(View.VISIBLE);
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
