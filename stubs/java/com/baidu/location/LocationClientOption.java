// Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption): only the GPS choice
// changes what LocationClient reports (one fix per request, in degrees).
package com.baidu.location;

public class LocationClientOption {

	boolean openGps;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
	}

	public void setProdName(String prodName) {
	}

	/**
	 * Ignored here; Baidu's option repeats fixes at this interval in milliseconds.
	 */
	public void setScanSpan(int scanSpan) {
	}
}
