/*
 * Sets the detail pager's indicator text to a one-based "page/total" string whenever a page is
 * selected. For example, page 0 of 5 shows "1/5". Scroll events are ignored.
 */
package com.seldeto.index.aceracn.view;

import android.support.v4.view.ViewPager;

class PageChangeListener2 implements ViewPager.OnPageChangeListener {
	final IndexMultispecialDetailActivity activity;
	/**
	 * Fixed at construction, so the total does not follow later changes to the pages.
	 */
	private final int pageCount;

	PageChangeListener2(IndexMultispecialDetailActivity a, int pc) {
		activity = a;
		pageCount = pc;
	}

	public void onPageScrollStateChanged(int position) {
	}

	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	public void onPageSelected(int page) {
		StringBuilder str = new StringBuilder();
		str.append(page + 1);
		str.append("/");
		str.append(pageCount);
		activity.indicatorText.setText(str.toString());
	}
}
