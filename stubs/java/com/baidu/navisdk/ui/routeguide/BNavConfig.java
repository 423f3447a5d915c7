// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.ui.routeguide.BNavConfig): guidance settings
// (locate mode 1 = real GPS, 2 = simulated).
package com.baidu.navisdk.ui.routeguide;

public class BNavConfig {

	public static int pRGLocateMode = 1;
	public static boolean pRGCameraDetailsEnable = false;
	public static boolean pRGNetRefreshEnable = false;
	public static boolean pRGRoadConditionEnable = false;
}
