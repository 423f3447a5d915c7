/*
 * Set by SloganLayoutAnimator.update on the single fade that every shown button and divider
 * shares; when it ends, the activity is told the cover is complete.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.animation.Animation;

class SloganFinishListener implements Animation.AnimationListener {
    final SloganLayoutAnimator owner;
    SloganFinishListener(SloganLayoutAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.onAnimationsFinished();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
