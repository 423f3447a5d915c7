/*
 * Lets outside code drive the cover's two stages without holding the view that draws it.
 */
package com.seldeto.index.aceracn.utils;

/**
 * Drives the animated cover: onLoaded starts its intro once the loading image is gone,
 * update reveals its content once the functions are known.
 */
public interface CoverController {
	public void onLoaded();

	public void update();
}
