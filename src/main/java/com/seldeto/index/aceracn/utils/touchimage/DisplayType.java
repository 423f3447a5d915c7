package com.seldeto.index.aceracn.utils.touchimage;

/**
 * How an ImageViewTouch fits its picture before any zoom. Without a type, a picture larger than
 * the view is shrunk to fit and a smaller one keeps its size.
 */
public enum DisplayType {
	/** The picture is scaled up or down to fit the view. */
	FIT_TO_SCREEN
}
