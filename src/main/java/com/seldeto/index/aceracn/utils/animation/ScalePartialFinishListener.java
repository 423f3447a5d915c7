/*
 * Set by ScaleLayoutAnimator.animateDivider1Scale, used when phone is shown without location, on
 * the scale part of the button set; when it ends, phone and search stay visible and the owner
 * tells the activity the cover is done.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.View;
import android.view.animation.Animation;

class ScalePartialFinishListener implements Animation.AnimationListener {
    final ScaleLayoutAnimator owner;
    ScalePartialFinishListener(ScaleLayoutAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.phoneLayout.setVisibility(View.VISIBLE);
        owner.searchLayout.setVisibility(View.VISIBLE);
        owner.onAnimationsFinished();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
