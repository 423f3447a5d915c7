/*
 * One-method interface, so any implementation, lambdas included, can supply DragSortListView's
 * edge-scroll speed curve.
 */
package com.seldeto.index.aceracn.view;

/**
 * Speed (pixels per millisecond) at which DragSortListView scrolls while a row is dragged near its
 * top or bottom edge. depth runs from 0 (edge of the scroll region) to 1 (edge of the list);
 * accelTime is how long the scrolling has gone on.
 */
public interface ScrollProfile {
	float calculateScale(float depth, long accelTime);
}
