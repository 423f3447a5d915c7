// Stand-in for Google Maps v1 (com.google.android.maps.MapView): a ViewGroup that keeps its overlays in a
// list, its camera in a MapController, and lays out child views pinned to geo points around the camera
// centre (linear projection, 256 px for the whole world at zoom 1). Draws no map.
package com.google.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {

	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	/**
	 * Empty here, so no zoom buttons appear; the library shows them when on is true.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	/** Micro-degrees covered by 256 px at the given zoom level. */
	static int spanE6(int zoom) {
		return (int) (360000000L >> (zoom - 1));
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec), MeasureSpec.AT_MOST));
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		double pxPerE6 = 256.0 / spanE6(controller.zoom);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			int x = (r - l) / 2;
			int y = (b - t) / 2;
			ViewGroup.LayoutParams p = child.getLayoutParams();
			if (p instanceof LayoutParams && ((LayoutParams) p).point != null) {
				GeoPoint pt = ((LayoutParams) p).point;
				x += (int) ((pt.getLongitudeE6() - controller.center.getLongitudeE6()) * pxPerE6);
				y -= (int) ((pt.getLatitudeE6() - controller.center.getLatitudeE6()) * pxPerE6);
			}
			if (p instanceof LayoutParams && ((LayoutParams) p).alignment == LayoutParams.BOTTOM_CENTER) {
				child.layout(x - w / 2, y - h, x - w / 2 + w, y);
			} else {
				child.layout(x, y, x + w, y + h);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		for (int i = overlays.size() - 1; i >= 0; i--) {
			if (overlays.get(i).onTouchEvent(event, this)) {
				return true;
			}
		}
		// Touches no overlay takes go to the plain ViewGroup here, so dragging never pans the map
		// as it does in the library.
		return super.onTouchEvent(event);
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {

		public static final int BOTTOM_CENTER = 81;

		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
