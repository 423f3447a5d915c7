/*
 * Draws one dot per adapter page and fills the dot of currentPage. It registers itself as the
 * pager's page listener, so it redraws on each selection and forwards all three page events to the
 * listener set through setOnPageChangeListener.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.seldeto.index.aceracn.R;

/**
 * A row of dots under a ViewPager, the current page filled. It listens to the pager itself and
 * hands every page event on to the listener set with setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;
	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		pagePaint.setColor(getResources().getColor(R.color.default_circle_indicator_page_color));
		fillPaint.setColor(getResources().getColor(R.color.default_circle_indicator_fill_color));
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// Takes the pager's single listener slot, so other code that needs page events must go
		// through setOnPageChangeListener.
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
		listener = pageChangeListener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		int count = viewPager.getAdapter().getCount();
		float radius = getHeight() / 4f;
		float step = radius * 4;
		// Each dot's radius is a quarter of the height, centres are four radii apart, and the row
		// is centred. Example: a height of 20, a width of 200 and three pages give radius 5, step
		// 20 and left 80, so the centres are at 80, 100 and 120.
		float left = (getWidth() - step * (count - 1)) / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + step * i, getHeight() / 2f, radius, i == currentPage ? fillPaint : pagePaint);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, offset, offsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The dot is updated before the forwarded listener runs.
		currentPage = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}
}
