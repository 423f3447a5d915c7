/*
 * Set by ScaleLayoutAnimator.animateBothDividers on the scale part of the button set, used when
 * both phone and location are shown; when that scale ends, it leaves all three buttons visible and
 * tells the activity the cover is done.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.View;
import android.view.animation.Animation;

class ScaleFinishListener implements Animation.AnimationListener {
    final ScaleLayoutAnimator owner;
    ScaleFinishListener(ScaleLayoutAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.phoneLayout.setVisibility(View.VISIBLE);
        owner.locationLayout.setVisibility(View.VISIBLE);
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
