// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.comapi.routeplan.BNRoutePlaner): takes the
// route's points and reports the result on the main thread. Without an accepted key (see
// BaiduNaviManager) the engine refuses to plan; a route without an end (none, or one at 0,0) it refuses too.
package com.baidu.navisdk.comapi.routeplan;

import android.os.Handler;
import android.os.Looper;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;

import java.util.ArrayList;

public class BNRoutePlaner {

	private static BNRoutePlaner instance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private IRouteResultObserver resultObserver;
	private int calcMode;

	public static synchronized BNRoutePlaner getInstance() {
		if (instance == null) {
			instance = new BNRoutePlaner();
		}
		return instance;
	}

	public void setObserver(RoutePlanObserver observer) {
	}

	public void setRouteResultObserver(IRouteResultObserver observer) {
		resultObserver = observer;
	}

	public void setCalcMode(int mode) {
		calcMode = mode;
	}

	public int getCalcMode() {
		return calcMode;
	}

	public boolean setPointsToCalcRoute(ArrayList<RoutePlanNode> nodes, int netMode) {
		RoutePlanNode end = nodes == null || nodes.size() < 2 ? null : nodes.get(nodes.size() - 1);
		if (!BaiduNaviManager.getInstance().isKeyAccepted() || end == null
				|| end.getLatitudeE6() == 0 && end.getLongitudeE6() == 0) {
			return false;
		}
		((RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel")).setRouteInput(nodes);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (resultObserver != null) {
					resultObserver.onRoutePlanStart();
					resultObserver.onRoutePlanSuccess();
				}
			}
		});
		return true;
	}

	/** Centres the navigation map between the route's first and last points. */
	public void zoomToRouteBound() {
		RoutePlanModel model = (RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel");
		RoutePlanNode s = model.getStartNode(), e = model.getEndNode();
		if (s != null && e != null) {
			BNMapController.getInstance().locateWithAnimation((s.getLongitudeE6() + e.getLongitudeE6()) / 2,
					(s.getLatitudeE6() + e.getLatitudeE6()) / 2);
		}
	}
}
