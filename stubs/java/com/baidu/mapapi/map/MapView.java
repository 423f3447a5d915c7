// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView): a FrameLayout holding one BaiduMap.
// It shows the map's info window at its point, and a tap on a marker's icon reaches the map's
// marker click listener. Draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context) {
		super(context);
		setClickable(true);
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * Empty here, whereas Baidu's MapView pauses and resumes its map drawing in onPause and
	 * onResume.
	 */
	public void onPause() {
	}

	public void onResume() {
	}

	/**
	 * Only hides the info window here; Baidu's onDestroy releases the whole map.
	 */
	public void onDestroy() {
		map.hideInfoWindow();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		InfoWindow window = map.getInfoWindow();
		if (window != null) {
			View v = window.view;
			Point p = map.getProjection().toScreenLocation(window.position);
			v.layout(p.x - v.getMeasuredWidth() / 2, p.y - v.getMeasuredHeight(),
					p.x - v.getMeasuredWidth() / 2 + v.getMeasuredWidth(), p.y);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && map.markerClickListener != null) {
			for (int i = map.getOverlays().size() - 1; i >= 0; i--) {
				Overlay o = map.getOverlays().get(i);
				if (o instanceof Marker && hits((Marker) o, event.getX(), event.getY())) {
					if (map.markerClickListener.onMarkerClick((Marker) o)) {
						return true;
					}
				}
			}
		}
		return super.onTouchEvent(event);
	}

	/** The icon stands on the marker's point, centred. */
	private boolean hits(Marker m, float x, float y) {
		Point p = map.getProjection().toScreenLocation(m.getPosition());
		int w = m.getIcon() == null ? 0 : m.getIcon().bitmap.getWidth();
		int h = m.getIcon() == null ? 0 : m.getIcon().bitmap.getHeight();
		return x >= p.x - w / 2f && x <= p.x + w / 2f && y >= p.y - h && y <= p.y;
	}
}
