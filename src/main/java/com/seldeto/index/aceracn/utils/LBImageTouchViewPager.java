/*
 * A ViewPager that lets ImageViewTouch children claim horizontal drags and registers its own
 * page-change listener when constructed.
 */
package com.seldeto.index.aceracn.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.seldeto.index.aceracn.utils.touchimage.ImageViewTouch;

public class LBImageTouchViewPager extends ViewPager {
	
	int currentPosition;
	
	PageSelectedListener pageSelectedListener;
	
	public LBImageTouchViewPager(Context context) {
		super(context);
		initPager();
	}
	
	public LBImageTouchViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);	
		initPager();
	}

	private void initPager() {
		// Read once, at construction.
		this.currentPosition = getCurrentItem();

		setOnPageChangeListener(new PageChangeListener(this));
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		// For an ImageViewTouch, the pager asks the image whether it can scroll by dx; a true
		// answer lets the image pan instead of the page turning.
		if (v instanceof ImageViewTouch) {
			return ((ImageViewTouch) v).canScroll(dx);
		}
		return super.canScroll(v, checkV, dx, x, y);
	}
	
	public void setOnPageSelectedListener(PageSelectedListener pageListener)
	{
		// Only stores the listener in the package-visible field.
		this.pageSelectedListener = pageListener;		
	}
	
}
