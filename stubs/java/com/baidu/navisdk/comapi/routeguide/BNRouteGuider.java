// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.comapi.routeguide.BNRouteGuider): the guidance
// engine's run state and simulated speed.
package com.baidu.navisdk.comapi.routeguide;

public class BNRouteGuider {

	private static BNRouteGuider instance;
	private boolean running;
	private boolean paused;
	private int speed;

	public static synchronized BNRouteGuider getInstance() {
		if (instance == null) {
			instance = new BNRouteGuider();
		}
		return instance;
	}

	public void startRouteGuide() {
		running = true;
		paused = false;
	}

	public void pauseRouteGuide() {
		paused = true;
	}

	public void resumeRouteGuide() {
		paused = false;
	}

	public void setGuidanceSpeed(int speed) {
		this.speed = speed;
	}
}
