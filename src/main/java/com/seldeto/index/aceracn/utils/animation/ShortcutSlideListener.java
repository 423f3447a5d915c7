/*
 * Ends the shortcut bar slide-up from ShortcutButtonsAnimator.onLoaded. It keeps the bar visible,
 * starts the loading spinner, and only then tells the theme object that the intro has finished.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.View;
import android.view.animation.Animation;

class ShortcutSlideListener implements Animation.AnimationListener {
    final ShortcutButtonsAnimator owner;
    ShortcutSlideListener(ShortcutButtonsAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.shortcutLayout.setVisibility(View.VISIBLE);
        owner.startLoadingSpin();
        owner.themeConfig.onIntroFinished();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
