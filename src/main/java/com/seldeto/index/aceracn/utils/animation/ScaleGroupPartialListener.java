/*
 * Listens to the divider1 fade in ScaleLayoutAnimator's phone-without-location mode. When the fade
 * ends, it keeps divider1 visible and starts the shared fade-and-scale set on the phone and search
 * buttons, so the buttons follow the divider.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

class ScaleGroupPartialListener implements Animation.AnimationListener {
    final ScaleLayoutAnimator owner;
    private final AnimationSet set;
    ScaleGroupPartialListener(ScaleLayoutAnimator owner, AnimationSet set) {
        this.owner = owner;
        this.set = set;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        owner.divider1.setVisibility(View.VISIBLE);
        owner.phoneLayout.startAnimation(set);
        owner.searchLayout.startAnimation(set);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
