/*
 * Serves as the size probe for LBAutoResizeTextView's fitting search: each call sets the view's
 * shared textPaint size and rewrites its textBounds, so the last size tried stays on the paint.
 */
package com.seldeto.index.aceracn.utils;

import android.graphics.RectF;
import android.text.Layout.Alignment;
import android.text.StaticLayout;

/**
 * Lays the view's text out at the suggested size, wrapped at the view's available width with its
 * line spacing, and compares the result with the space: negative when it fits (within the view's
 * maximum lines, if any), positive when it does not.
 */
public class DefaultSizeTester implements SizeTester {
	private final LBAutoResizeTextView view;

	public DefaultSizeTester(LBAutoResizeTextView view) {
		this.view = view;
	}

	@Override
	public int testSize(int suggestedSize, RectF availableSpace) {
		view.textPaint.setTextSize(suggestedSize);
		String text = view.getText().toString();
		// Clamped to at least 1 because StaticLayout rejects a negative width, which an unmeasured
		// view could give.
		int width = Math.max(1, view.availableWidth);
		StaticLayout layout = new StaticLayout(text, view.textPaint, width, Alignment.ALIGN_NORMAL,
				view.spacingMultiplier, view.spacingAdd, true);
		// -1 means no line limit; too many lines fails before any bounds are measured.
		if (view.getMaxLines() != -1 && layout.getLineCount() > view.getMaxLines())
			return 1;
		view.textBounds.bottom = layout.getHeight();
		float right = 0;
		for (int i = 0; i < layout.getLineCount(); i++)
			right = Math.max(right, layout.getLineWidth(i));
		view.textBounds.right = right;
		// Moved to the origin, so text 200 wide and 40 high fits a space from 0,0 to 300,50 but
		// not one to 150,50.
		view.textBounds.offsetTo(0, 0);
		if (availableSpace.contains(view.textBounds))
			return -1;
		return 1;
	}
}
