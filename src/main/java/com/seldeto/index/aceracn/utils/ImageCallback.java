package com.seldeto.index.aceracn.utils;

import android.graphics.Bitmap;

/**
 * Receives the image an ImageLoadTask loaded for a list row or pager page.
 */
public interface ImageCallback {
	/**
	 * Runs on the UI thread. bitmap is null when no image could be had; position is the one the
	 * load was started for and path the cached file (null when there is none).
	 */
	void onBitmapLoaded(Bitmap bitmap, int position, String path);

	/**
	 * The row holder (or the page position) the next result is meant for.
	 */
	void setHolder(Object holder);
}
