/*
 * Lock callback that makes the slide cover unclickable, so taps on it are ignored until the unlock
 * callback runs.
 */
package com.seldeto.index.aceracn;

import com.seldeto.index.aceracn.utils.ClickLockCallback;

class DisableClickListener implements ClickLockCallback
{
	final IndexMainActivity activity;
	
	DisableClickListener(IndexMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void lockClick()	{
		activity.slideCover.setClickable(false);
	}

}
