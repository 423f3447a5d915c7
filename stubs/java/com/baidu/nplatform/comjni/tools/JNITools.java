// Stand-in for the Baidu navigation SDK (com.baidu.nplatform.comjni.tools.JNITools): degrees <-> spherical
// Mercator metres.
package com.baidu.nplatform.comjni.tools;

import android.os.Bundle;

public class JNITools {

	private static final double HALF_WORLD = 20037508.34;

	/**
	 * Plain spherical Mercator; Baidu's own map coordinates use a different, table-based
	 * projection.
	 */
	public static Bundle LL2MC(double lng, double lat) {
		Bundle b = new Bundle();
		b.putInt("MCx", (int) (lng * HALF_WORLD / 180));
		double y = Math.log(Math.tan((90 + lat) * Math.PI / 360)) / (Math.PI / 180);
		b.putInt("MCy", (int) (y * HALF_WORLD / 180));
		return b;
	}

	public static Bundle MC2LL(int x, int y) {
		Bundle b = new Bundle();
		b.putDouble("LLx", x * 180 / HALF_WORLD);
		double lat = y * 180 / HALF_WORLD;
		b.putDouble("LLy", 180 / Math.PI * (2 * Math.atan(Math.exp(lat * Math.PI / 180)) - Math.PI / 2));
		return b;
	}
}
