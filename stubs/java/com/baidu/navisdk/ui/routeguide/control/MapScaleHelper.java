// Stand-in for the Baidu navigation SDK's map helper (com.baidu.navisdk.ui.routeguide.control.MapScaleHelper):
// scale figures and camera moves of the navigation map, kept by BNMapController.
package com.baidu.navisdk.ui.routeguide.control;

import android.content.res.Resources;
import android.os.Bundle;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;

public class MapScaleHelper {

	/** Scale-bar lengths in metres for levels 3 to 20. */
	private static final int[] SCALE = { 2000000, 1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000,
			5000, 2000, 1000, 500, 200, 100, 50, 20, 10 };

	private static MapScaleHelper instance;

	public static synchronized MapScaleHelper getInstance() {
		if (instance == null) {
			instance = new MapScaleHelper();
		}
		return instance;
	}

	public static int getScaleDistance(int level) {
		return SCALE[Math.max(3, Math.min(20, level)) - 3];
	}

	public int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public int getLevel() {
		return (int) BNMapController.getInstance().getLevel();
	}

	public int getZoomLevel() {
		return getLevel();
	}

	public double getMetersPerPixel() {
		return BNMapController.getInstance().getMetersPerPixel();
	}

	public MapStatus getMapStatus() {
		MapStatus s = new MapStatus();
		GeoPoint c = BNMapController.getInstance().getCenter();
		Bundle mc = JNITools.LL2MC(c.getLongitudeE6() / 100000.0, c.getLatitudeE6() / 100000.0);
		s._CenterPtX = mc.getInt("MCx");
		s._CenterPtY = mc.getInt("MCy");
		s._Level = getLevel();
		return s;
	}

	public void setMapStatus(MapStatus s, int durationMs) {
		if (s == null) {
			return;
		}
		Bundle ll = JNITools.MC2LL(s._CenterPtX, s._CenterPtY);
		BNMapController.getInstance().locateWithAnimation((int) Math.round(ll.getDouble("LLx") * 1e5),
				(int) Math.round(ll.getDouble("LLy") * 1e5));
		if (s._Level > 0) {
			BNMapController.getInstance().setLevel(s._Level);
		}
	}

	public void animateMapStatus(MapStatus s, int durationMs) {
		setMapStatus(s, durationMs);
	}

	public void setTrafficVisible(boolean visible) {
	}

	public void setTrafficLayerEnabled(boolean enabled) {
	}

	public void clearLayer(int layer) {
		BNMapController.getInstance().showLayer(layer, false);
	}

	public void updateLayer(int layer) {
		BNMapController.getInstance().updateLayer(layer);
	}

	public void showLayer(int layer, boolean show) {
		BNMapController.getInstance().showLayer(layer, show);
	}

	public void setState(int state) {
	}

	public GeoPoint screenToGeoPoint(int x, int y) {
		return BNMapController.getInstance().getGeoPosByScreenPos(x, y);
	}
}
