/*
 * Lets a caller search for a text size by probing candidates against a rectangle and reading the
 * sign of the result.
 */
package com.seldeto.index.aceracn.utils;

import android.graphics.RectF;

/**
 * Tells whether text at a suggested size fits a space: negative when it fits, positive when it
 * is too big (LBAutoResizeTextView's size search).
 */
public interface SizeTester {
	public int testSize(int suggestedSize, RectF availableSpace);
}
