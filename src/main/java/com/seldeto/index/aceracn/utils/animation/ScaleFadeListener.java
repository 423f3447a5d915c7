/*
 * Ends the slogan-text fade that ScaleLayoutAnimator.onLoaded starts. It keeps the text shown,
 * tells the theme object the intro is over, then starts the spinner that update later stops.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.View;
import android.view.animation.Animation;

class ScaleFadeListener implements Animation.AnimationListener {
    final ScaleLayoutAnimator owner;
    ScaleFadeListener(ScaleLayoutAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // After the fade the view draws with its own visibility, so it is set visible here.
        owner.sloganTextLayout.setVisibility(View.VISIBLE);
        owner.themeConfig.onIntroFinished();
        owner.startLoadingSpin();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
