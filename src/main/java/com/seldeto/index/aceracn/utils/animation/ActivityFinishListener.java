/*
 * The listener that ShortcutButtonsAnimator.update puts on its shared button fade; when that fade
 * ends, it reports completion through the owner, which calls the activity's onInitComplete.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.animation.Animation;

class ActivityFinishListener implements Animation.AnimationListener {
    final ShortcutButtonsAnimator owner;
    ActivityFinishListener(ShortcutButtonsAnimator owner) {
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
