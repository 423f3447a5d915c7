// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.ui.routeguide.model.RGSimpleGuideModel): the
// simple guide data (update type 1 = next turn, 2 = route totals).
package com.baidu.navisdk.ui.routeguide.model;

import android.os.Bundle;

public class RGSimpleGuideModel {

	public static Bundle sSimpleGuideBundle = new Bundle();

	private static RGSimpleGuideModel instance;

	public static synchronized RGSimpleGuideModel getInstance() {
		if (instance == null) {
			instance = new RGSimpleGuideModel();
		}
		return instance;
	}

	public Bundle getDataFromRouteResult(int distance, int timeUsed, String eventMsg, int routeId, int strategy) {
		Bundle b = new Bundle();
		b.putInt("updatetype", 2);
		b.putInt("totaldist", distance);
		b.putInt("totaltime", timeUsed);
		b.putString("event_msg", eventMsg);
		b.putInt("route_id", routeId);
		b.putInt("strategy", strategy);
		return b;
	}

	public Bundle getData(int updateType, int remainDist, int startDist) {
		Bundle b = new Bundle();
		b.putInt("updatetype", updateType);
		b.putInt("remain_dist", remainDist);
		b.putInt("start_dist", startDist);
		return b;
	}
}
