// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.comapi.routeguide.BNRouteGuider): the guidance
// engine. It plans no route here (see BaiduNaviManager), so there is nothing to guide along and its calls
// change nothing.
package com.baidu.navisdk.comapi.routeguide;

public class BNRouteGuider {

	private static BNRouteGuider instance;

	public static synchronized BNRouteGuider getInstance() {
		if (instance == null) {
			instance = new BNRouteGuider();
		}
		return instance;
	}

	public void startRouteGuide() {
	}

	public void pauseRouteGuide() {
	}

	public void resumeRouteGuide() {
	}

	public void setGuidanceSpeed(int speed) {
	}
}
