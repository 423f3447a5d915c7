// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.comapi.mapcontrol.BNMapController): keeps the
// navigation map's camera (centre in degrees x 1e5, level) and observers. Draws nothing.
package com.baidu.navisdk.comapi.mapcontrol;

import android.content.res.Resources;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class BNMapController extends BNSubject {

	private static BNMapController instance;

	private final List<BNMapObserver> observers = new ArrayList<BNMapObserver>();
	private float level = 14;
	private int centerX, centerY;

	public static synchronized BNMapController getInstance() {
		if (instance == null) {
			instance = new BNMapController();
		}
		return instance;
	}

	public void setLevel(float level) {
		this.level = Math.max(3, Math.min(20, level));
	}

	public float getLevel() {
		return level;
	}

	public void setLayerMode(int mode) {
	}

	/** Centres the map on a point given in degrees x 1e5. */
	public void locateWithAnimation(int longitudeE5, int latitudeE5) {
		centerX = longitudeE5;
		centerY = latitudeE5;
	}

	public GeoPoint getCenter() {
		return new GeoPoint(centerX, centerY);
	}

	public void resetCompassPosition(int x, int y, int unused) {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void showLayer(int layer, boolean show) {
	}

	public void updateLayer(int layer) {
	}

	public void addObserver(BNMapObserver o) {
		if (!observers.contains(o)) {
			observers.add(o);
		}
	}

	public void deleteObserver(BNMapObserver o) {
		observers.remove(o);
	}

	public void notifyObservers(int type, int event, Object arg) {
		for (BNMapObserver o : new ArrayList<BNMapObserver>(observers)) {
			o.update(this, type, event, arg);
		}
	}

	/** Metres per pixel at the current level (1 m at level 18, doubling per level out). */
	public double getMetersPerPixel() {
		return Math.pow(2, 18 - level);
	}

	/** The point under a screen pixel, the screen centre being the map centre. */
	public GeoPoint getGeoPosByScreenPos(int x, int y) {
		Resources r = Resources.getSystem();
		double e5PerPixel = getMetersPerPixel() / 111320.0 * 1e5;
		int dx = x - r.getDisplayMetrics().widthPixels / 2;
		int dy = r.getDisplayMetrics().heightPixels / 2 - y;
		return new GeoPoint(centerX + (int) (dx * e5PerPixel), centerY + (int) (dy * e5PerPixel));
	}

	public BNMapController getMapController() {
		return this;
	}
}
