/*
 * A TextView that shrinks its text when the drawn text is at least as wide as the screen.
 * resizeText measures the text, binary-searches a pixel size between minTextSize and
 * originalTextSize through the SizeTester, caches the result by text length, applies it and sets a
 * bottom margin. The size and line setters update this state and run it again.
 */
package com.seldeto.index.aceracn.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LBAutoResizeTextView extends TextView {

	TextPaint textPaint;
	private float originalTextSize;
	private RectF sizeBounds;
	private SparseIntArray sizeCache;
	private final SizeTester sizeTester = new DefaultSizeTester(this);
	/**
	 * A value of -1 means no line limit; initialize turns the unset 0 into -1, and the single-line
	 * setters use 1 or -1.
	 */
	private int maxLines;
	float spacingMultiplier;
	float spacingAdd;
	private boolean useCache;
	private float minTextSize;
	/**
	 * Stays false until initialize runs, so resizeText does nothing for text set during the
	 * superclass constructor.
	 */
	private boolean autoSizeEnabled;
	RectF textBounds;	
	int availableWidth;
	
	public LBAutoResizeTextView(Context context) {
		super(context);
		textBounds = new RectF();
		spacingMultiplier = 1.0F;
		spacingAdd = 0.0F;
		minTextSize = 20F;
		useCache = true;
		initialize();
	}

	public LBAutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textBounds = new RectF();
		spacingMultiplier = 1.0F;
		spacingAdd = 0.0F;
		minTextSize = 20F;
		useCache = true;
		initialize();
	}

	public LBAutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		textBounds = new RectF();
		spacingMultiplier = 1.0F;
		spacingAdd = 0.0F;
		minTextSize = 20F;
		useCache = true;
		initialize();
	}

	private int getBestSize(int min, int max, SizeTester sizeTester,
			RectF availableSpace) {
		int bestSize = 0;
		// Cached sizes are keyed by text length alone, and 0 marks a missing entry because
		// SparseIntArray returns 0 for absent keys; two strings of equal length share one size
		// until the cache is cleared.
		if (!useCache) {
			bestSize = binarySearchSize(min, max, sizeTester, availableSpace);
		} else {
		Log.d("start", String.valueOf(min));
		Log.d("end", String.valueOf(max));	
		String text = getText().toString();
		int i = text != null ? text.length() : 0;
		bestSize = sizeCache.get(i);
			if (bestSize != 0) {
				Log.d("Returnsize1", String.valueOf(bestSize));
				return bestSize;
			} else {
			bestSize = binarySearchSize(min, max, sizeTester, availableSpace);
			sizeCache.put(i, bestSize);
			Log.d("Returnsize2", String.valueOf(bestSize));
			}
		}
		return bestSize;
	}

	private void initialize() {
		textPaint = new TextPaint(getPaint());
		originalTextSize = getTextSize();
		sizeBounds = new RectF();
		sizeCache = new SparseIntArray();
		if (maxLines == 0)
			maxLines = -1;
		autoSizeEnabled = true;
	}

	private void resizeText(String text) {
		if (autoSizeEnabled) {
			Rect textRect = new Rect();
			getPaint().getTextBounds(getText().toString(), 0,
					getText().length(), textRect);

			// Resizing happens only when the measured text is at least as wide as the display;
			// narrower text keeps its current size and margins.
			if (textRect.width() >= getResources()
					.getDisplayMetrics().widthPixels) {

				int minTextSize1 = (int) minTextSize;
				int verticalSpace = textRect
						.height()
						- getCompoundPaddingBottom()
						- getCompoundPaddingTop();
				availableWidth = textRect.width()
						- getCompoundPaddingLeft() - getCompoundPaddingRight();

				sizeBounds.right = availableWidth;
				sizeBounds.bottom = verticalSpace;
				int bestSize = getBestSize(minTextSize1,
						(int) originalTextSize, sizeTester, sizeBounds);
				super.setTextSize(TypedValue.COMPLEX_UNIT_PX, bestSize);
				// The margin is the measured text height minus the new size, rounded up, plus one
				// pixel: height 50 and size 30 give 21. The cast below needs a RelativeLayout
				// parent.
				int bottomMargin = ((int) Math.ceil(textRect
						.height() - getTextSize())) + 1;

				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
				layoutParams.setMargins(0, 0, 0, bottomMargin);
				setLayoutParams(layoutParams);
			}
		}
	}

	/**
	 * Searches sizes from start to end - 1: a negative test result moves lo past mid, a positive
	 * one moves hi below mid, and zero returns mid at once. With start 20 and end 40 the first
	 * probe is (20 + 39) / 2 = 29.
	 */
	private static int binarySearchSize(int start, int end,
			SizeTester sizeTester, RectF availableSpace) {
		int lastBest = start;
		int lo = start;
		int hi = end - 1;
		int mid = 0;
		int high;

		while (lo <= hi) {
			mid = (lo + hi) / 2;
			Log.d("mid", String.valueOf(mid));
			high = sizeTester.testSize(mid, availableSpace);
			if (high < 0) {
				lastBest = lo;
				lo = mid + 1;
			} else if (high > 0) {
				hi = mid - 1;
				lastBest = hi;
			} else {
				Log.d("return mid", String.valueOf(mid));
				return mid;
			}
		}
		Log.d("lastBest", String.valueOf(lastBest));
		// make sure to return last best
		return lastBest;
	}

	private void refitText() {
		String text = getText().toString();
		resizeText(text);
	}

	public int getMaxLines() {
		return maxLines;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The cache is cleared first, since stored sizes depend on the view's bounds; refitting
		// runs only when the width or height actually changed.
		sizeCache.clear();
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw || h != oldh) {
			refitText();
		}
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start,
			final int before, final int after) {
		super.onTextChanged(text, start, before, after);
		refitText();
	}

	@Override
	public void setLineSpacing(float add, float mult) {
		super.setLineSpacing(add, mult);
		spacingMultiplier = mult;
		spacingAdd = add;
	}
	
	public void setLines(final int lines) {
		super.setLines(lines);
		this.maxLines = lines;
		refitText();
	}

	public void setMaxLines(final int maxLines) {
		super.setMaxLines(maxLines);
		this.maxLines = maxLines;
		refitText();
	}
	
	public void setMinTextSize(float minTextSize) {
		this.minTextSize = minTextSize;
		refitText();
	}

	public void setSingleLine() {
		super.setSingleLine();
		maxLines = 1;
		refitText();
	}

	public void setSingleLine(final boolean singleLine) {
		super.setSingleLine(singleLine);
		if (singleLine) {
			maxLines = 1;
		} else {
			maxLines = -1;
		}
		refitText();
	}

	public void setText(final CharSequence text, BufferType type) {
		super.setText(text, type);
		// resizeText measures getText() itself rather than the string passed to it.
		resizeText(text == null ? "" : text.toString());
	}
	

	public void setTextSize(int unit, float size) {
		Context c = getContext();
		Resources r;
		if (c == null) {
			r = Resources.getSystem();
		} else {
			r = c.getResources();
		}
		// Neither setTextSize override calls the superclass setter: each stores the new upper
		// bound in pixels, clears the cache and leaves resizeText to apply a searched size, which
		// only happens for screen-wide text.
		originalTextSize = TypedValue.applyDimension(unit, size,
				r.getDisplayMetrics());
		sizeCache.clear();
		resizeText(getText().toString());
	}

	public void setTextSize(final float size) {
		originalTextSize = size;
		sizeCache.clear();
		resizeText(getText().toString());
	}

}
