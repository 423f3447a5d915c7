// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Projection): screen pixels <-> degrees around the
// camera centre, linear, 256 px for the whole world at zoom 0.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

	private final BaiduMap map;

	Projection(BaiduMap map) {
		this.map = map;
	}

	static double pixelsPerDegree(float zoom) {
		return 256 * Math.pow(2, zoom) / 360;
	}

	public Point toScreenLocation(LatLng p) {
		double k = pixelsPerDegree(map.zoom);
		return new Point((int) Math.round(map.width() / 2.0 + (p.longitude - map.center.longitude) * k),
				(int) Math.round(map.height() / 2.0 - (p.latitude - map.center.latitude) * k));
	}

	public LatLng fromScreenLocation(Point p) {
		double k = pixelsPerDegree(map.zoom);
		return new LatLng(map.center.latitude - (p.y - map.height() / 2.0) / k,
				map.center.longitude + (p.x - map.width() / 2.0) / k);
	}
}
