/*
 * Waits for the fade animation to end, then removes the default page image and tells the cover
 * controller that loading is done.
 */
package com.seldeto.index.aceracn;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class HideAfterAnimationListener implements AnimationListener
{
	final AnimateLoaderRunnable parent;

	HideAfterAnimationListener(AnimateLoaderRunnable parent) {
        this.parent = parent;
    }

    public void onAnimationStart(Animation arg0) {}
    public void onAnimationRepeat(Animation arg0) {}
    
    public void onAnimationEnd(Animation arg0) 
    {
        // GONE rather than INVISIBLE, so the image stops taking up layout space.
        parent.activity.defaultPageImage.setVisibility(View.GONE);
        parent.activity.coverController.onLoaded();
    }
}
