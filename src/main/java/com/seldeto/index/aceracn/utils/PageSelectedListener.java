/*
 * Receives the index of the page an LBImageTouchViewPager has just selected.
 */
package com.seldeto.index.aceracn.utils;

/**
 * Told which page an LBImageTouchViewPager has moved to.
 */
public interface PageSelectedListener {
	public void onPageSelected(int position);
}
