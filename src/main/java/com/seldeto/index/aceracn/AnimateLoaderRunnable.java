/*
 * Sets the activity's module colors and cover view, then fades out the default page image.
 */
package com.seldeto.index.aceracn;

class AnimateLoaderRunnable implements Runnable
{
	final IndexMainActivity activity;
	
	AnimateLoaderRunnable(IndexMainActivity activity) 
	{
        this.activity = activity;
    }
	
	@Override
	public void run() 
	{
        activity.setupModuleColors();
        activity.setupCoverView();
        // The end listener is attached before the animation starts, so its callback hides the
        // image.
        activity.fadeAnimation.setAnimationListener(new HideAfterAnimationListener(this));
        activity.defaultPageImage.startAnimation(activity.fadeAnimation);
	}
}
