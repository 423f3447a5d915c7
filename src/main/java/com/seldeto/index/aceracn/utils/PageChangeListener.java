/*
 * Keeps an LBImageTouchViewPager's current position in step with the selected page and forwards
 * the selection to its listener, if one is set; scroll events are ignored.
 */
package com.seldeto.index.aceracn.utils;

import android.support.v4.view.ViewPager;

/**
 * Default page listener of LBImageTouchViewPager: keeps its current position and passes the
 * selected page on to the listener set with setOnPageSelectedListener, if any.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final LBImageTouchViewPager pager;

	PageChangeListener(LBImageTouchViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onPageSelected(int position) {
		// Stored before the listener runs, so the pager already holds the new position during that
		// call.
		pager.currentPosition = position;
		if (pager.pageSelectedListener != null) {
			pager.pageSelectedListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
