/*
 * Keeps the pager's title text and neighbour zoom in step with the visible page. The work happens
 * in onPageScrolled rather than onPageSelected, by comparing the pager's current item with the
 * activity's currentPosition.
 */
package com.seldeto.index.aceracn.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ViewHolder;
import com.seldeto.index.aceracn.utils.touchimage.ImageViewTouch;

class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
	final IndexPhotoPagerActivity activity;
	/**
	 * Total shown in the title, fixed when the listener is built.
	 */
	private final int pageCount;

    PagerPageChangeListener(IndexPhotoPagerActivity activity, int pageCount) {
        this.activity = activity;
        this.pageCount = pageCount;
    }
    
	public void onPageSelected(int arg0) {

	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
        int pageIndex = activity.viewPager.getCurrentItem();
		
		// onPageScrolled fires many times per swipe; this check makes the update run once per page
		// change.
		if (activity.currentPosition != pageIndex) {
			activity.currentPosition = pageIndex;
			// Shown one-based: index 0 with 5 pages reads "1 of 5".
			activity.titleText.setText(String.valueOf(pageIndex + 1) + " of " + pageCount);
			
			// Reset the zoom of the neighbouring pages
			if (pageIndex != 0) {
				// The first page has no left neighbour, so this runs only for index 1 and up;
				// zoomTo(1.0F, 20.0F) returns that page to scale 1.
				ViewHolder holder = (ViewHolder) activity.photoList.get(pageIndex - 1);
				View view = holder.getView();
				// A holder without a view is skipped.
				if (view != null) {
					ImageViewTouch imageViewTouch = (ImageViewTouch) view.findViewById(R.id.pager_image);
					imageViewTouch.zoomTo(1.0F, 20.0F);
				}
			}
			
			// The last page has no right neighbour; with 5 photos, index 4 skips this block.
			if (pageIndex != (activity.photoList.size() - 1)) {
				ViewHolder holder = (ViewHolder) activity.photoList.get(pageIndex + 1);
				View view = holder.getView();
				if (view != null) {
					ImageViewTouch imageViewTouch = (ImageViewTouch) view.findViewById(R.id.pager_image);
					imageViewTouch.zoomTo(1.0F, 20.0F);
				}
			}
		}
	}

	public void onPageScrollStateChanged(int arg0) {

	}
}
