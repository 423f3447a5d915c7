/*
 * Drawer close handler that sends the current tab's screen name to analytics.
 */
package com.seldeto.index.aceracn;

import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.menu.PluginInfo;
import com.seldeto.index.aceracn.utils.LBMultiDirectionSlidingDrawer.OnDrawerCloseListener;

/**
 * The cover is gone and the current tab shows: reported to analytics as that tab's screen,
 * named key-displayName as the menu does.
 */
class CoverClosedListener implements OnDrawerCloseListener
{
	final IndexMainActivity activity;

	CoverClosedListener(IndexMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDrawerClosed()
	{
		int tab = activity.tabHost.getCurrentTab();
		// Nothing is sent when the menu list is null or the tab index falls outside it, for
		// example -1, or 5 when the list holds 5 items.
		if (IndexMainActivity.menuItems != null && tab >= 0 && tab < IndexMainActivity.menuItems.size())
		{
			PluginInfo shown = IndexMainActivity.menuItems.get(tab);
			// Example: key "news" with display name "News" is sent as "news-News".
			AnalyticsTracker.sendScreen(shown.getKey() + "-" + shown.getDisplayName());
		}
	}
}
