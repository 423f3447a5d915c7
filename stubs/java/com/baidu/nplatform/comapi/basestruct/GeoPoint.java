// Stand-in for the Baidu navigation SDK (com.baidu.nplatform.comapi.basestruct.GeoPoint): a point in
// degrees x 1e5; invalid until both values are set.
package com.baidu.nplatform.comapi.basestruct;

public class GeoPoint {

	private int longitudeE6 = Integer.MIN_VALUE;
	private int latitudeE6 = Integer.MIN_VALUE;

	public GeoPoint() {
	}

	public GeoPoint(int longitudeE6, int latitudeE6) {
		this.longitudeE6 = longitudeE6;
		this.latitudeE6 = latitudeE6;
	}

	public int getLongitudeE6() {
		return longitudeE6;
	}

	public int getLatitudeE6() {
		return latitudeE6;
	}

	public boolean isValid() {
		return longitudeE6 != Integer.MIN_VALUE && latitudeE6 != Integer.MIN_VALUE;
	}

	@Override
	public String toString() {
		return longitudeE6 + "," + latitudeE6;
	}
}
