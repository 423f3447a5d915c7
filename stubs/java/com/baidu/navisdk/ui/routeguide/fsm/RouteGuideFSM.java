// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM): the guidance
// screen's state; the back event returns to the heading-up car view and closes the browse panels.
package com.baidu.navisdk.ui.routeguide.fsm;

import com.baidu.navisdk.ui.routeguide.control.RouteGuideManager;

public class RouteGuideFSM {

	public static final String EVENT_BACK = "[\u8fd4\u56de]\u6309\u94ae\u70b9\u51fb";

	private static RouteGuideFSM instance;
	private String state = "Car3D";

	public static synchronized RouteGuideFSM getInstance() {
		if (instance == null) {
			instance = new RouteGuideFSM();
		}
		return instance;
	}

	public String getCurrentState() {
		return state;
	}

	public void setCurrentState(String state) {
		this.state = state;
	}

	public void run(String event) {
		if (EVENT_BACK.equals(event)) {
			state = "Car3D";
			RouteGuideManager.getInstance().hideOverview();
			RouteGuideManager.getInstance().hideRouteOverview();
		}
	}
}
