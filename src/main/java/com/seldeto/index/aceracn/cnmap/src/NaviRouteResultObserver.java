/*
 * Receives route planning outcomes for a BMapNaviActivity. On failure it hides the activity's
 * progress bar and shows a no-route toast. On success it hides the bar, switches the map layer
 * mode to 5 and stores the planned model in the activity's routePlan field. The cancel, start and
 * yawing callbacks do nothing.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.View;
import android.widget.Toast;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.IRouteResultObserver;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.seldeto.index.aceracn.R;

class NaviRouteResultObserver implements IRouteResultObserver {

	final BMapNaviActivity activity;

	NaviRouteResultObserver(BMapNaviActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRoutePlanCanceled() {}

	@Override
	public void onRoutePlanFail() {
		activity.progressBar.setVisibility(View.INVISIBLE);
		Toast.makeText(activity, activity.getResources().getString(R.string.no_available_route), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRoutePlanStart() {}

	@Override
	public void onRoutePlanSuccess() {
		activity.progressBar.setVisibility(View.INVISIBLE);
		
		BNMapController.getInstance().setLayerMode(5);
		
		NaviDataEngine dataEngine = NaviDataEngine.getInstance();
		// Fetched by the key RoutePlanModel from the shared NaviDataEngine singleton. The cast
		// assumes that key holds a RoutePlanModel.
		activity.routePlan = (RoutePlanModel) dataEngine.getModel("RoutePlanModel");
	}

	@Override
	public void onRoutePlanYawingFail() {}

	@Override
	public void onRoutePlanYawingSuccess() {}
}
