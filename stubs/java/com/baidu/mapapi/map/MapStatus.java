// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapStatus): the camera, as BaiduMap.getMapStatus() reports it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

	public final LatLng target;
	public final float zoom;

	MapStatus(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
