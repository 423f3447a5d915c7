// Stand-in for the Baidu navigation SDK's route data (com.baidu.navisdk.ui.routeguide.control.RouteDataHolder):
// figures of the planned route, from its points (straight-line distance, time at 40 km/h); the current
// position is the route's start.
package com.baidu.navisdk.ui.routeguide.control;

import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class RouteDataHolder {

	private static RouteDataHolder instance;

	public static synchronized RouteDataHolder getInstance() {
		if (instance == null) {
			instance = new RouteDataHolder();
		}
		return instance;
	}

	private RoutePlanModel model() {
		return (RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel");
	}

	public int getRouteId() {
		return 0;
	}

	public int getStrategy() {
		return BNRoutePlaner.getInstance().getCalcMode();
	}

	public String getEventMsg() {
		return "";
	}

	/** Metres along the route's points. */
	public int getDistance() {
		ArrayList<RoutePlanNode> nodes = model().getRouteInput();
		double sum = 0;
		for (int i = 1; i < nodes.size(); i++) {
			sum += meters(nodes.get(i - 1), nodes.get(i));
		}
		return (int) sum;
	}

	/** Seconds at 40 km/h. */
	public int getTimeUsed() {
		return (int) (getDistance() / (40 / 3.6));
	}

	private static double meters(RoutePlanNode a, RoutePlanNode b) {
		double la1 = Math.toRadians(a.getLatitudeE6() / 1e5), la2 = Math.toRadians(b.getLatitudeE6() / 1e5);
		double dla = la2 - la1, dlo = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1e5);
		double h = Math.sin(dla / 2) * Math.sin(dla / 2)
				+ Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
	}

	public GeoPoint getCurrentPosition() {
		RoutePlanNode start = model().getStartNode();
		return start == null ? new GeoPoint() : new GeoPoint(start.getLongitudeE6(), start.getLatitudeE6());
	}

	public GeoPoint getCurrentPoint() {
		return getCurrentPosition();
	}

	public boolean addViaPtToCalcRoute(SearchPoi poi) {
		return poi != null && poi.mViewPoint.isValid() && setViaPoint(poi.mViewPoint, poi.mName);
	}

	public void setViaPoint(GeoPoint point) {
		setViaPoint(point, null);
	}

	private boolean setViaPoint(GeoPoint point, String name) {
		ArrayList<RoutePlanNode> nodes = model().getRouteInput();
		if (nodes.size() < 2 || point == null) {
			return false;
		}
		nodes.add(nodes.size() - 1, new RoutePlanNode(point.getLatitudeE6(), point.getLongitudeE6(), 4, name, name));
		return BNRoutePlaner.getInstance().setPointsToCalcRoute(nodes, 1);
	}

	public void setEndPoint(GeoPoint point) {
		ArrayList<RoutePlanNode> nodes = model().getRouteInput();
		if (nodes.isEmpty() || point == null) {
			return;
		}
		if (nodes.size() > 1) {
			nodes.remove(nodes.size() - 1);
		}
		nodes.add(new RoutePlanNode(point.getLatitudeE6(), point.getLongitudeE6(), 4, null, null));
		BNRoutePlaner.getInstance().setPointsToCalcRoute(nodes, 1);
	}
}
