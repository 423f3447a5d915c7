/*
 * Updates the intro page indicator text when the pager selects a page; the scrolling callbacks do
 * nothing.
 */
package com.seldeto.index.aceracn.view;

import android.support.v4.view.ViewPager;

class IntroPageChangeListener2 implements ViewPager.OnPageChangeListener {
	final IndexIntroActivity activity;
	private final int pageCount;

	IntroPageChangeListener2(IndexIntroActivity activity,int pageCount) {
		this.activity = activity;
		this.pageCount = pageCount;
	}

	@Override
	public void onPageSelected(int position) {
		StringBuilder sb = new StringBuilder();
		// Positions are zero-based, so page 0 of 5 shows "1/5"; pageCount is fixed when the
		// listener is built.
		sb.append(position + 1);
		sb.append("/");
		sb.append(this.pageCount);
		this.activity.indicatorText.setText(sb.toString());
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
