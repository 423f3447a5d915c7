/*
 * Ends the slogan-text fade from SloganLayoutAnimator.onLoaded. It keeps the text visible, tells
 * the theme object the intro is over, then calls startLoadingSpin, which also reveals the shortcut
 * panel.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.View;
import android.view.animation.Animation;

class SloganFadeListener implements Animation.AnimationListener {
    final SloganLayoutAnimator owner;
    SloganFadeListener(SloganLayoutAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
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
