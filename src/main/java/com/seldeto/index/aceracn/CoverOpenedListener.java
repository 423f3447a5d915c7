/*
 * Drawer open handler: every open sends the same fixed "Cover" screen name to analytics, without
 * looking at the current tab or the menu list.
 */
package com.seldeto.index.aceracn;

import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.utils.LBMultiDirectionSlidingDrawer.OnDrawerOpenListener;

/**
 * The cover came back over the tabs: reported to analytics as the "Cover" screen.
 */
class CoverOpenedListener implements OnDrawerOpenListener
{
	final IndexMainActivity activity;

	CoverOpenedListener(IndexMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDrawerOpened()
	{
		AnalyticsTracker.sendScreen("Cover");
	}
}
