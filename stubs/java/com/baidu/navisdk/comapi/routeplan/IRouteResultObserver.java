// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.comapi.routeplan.IRouteResultObserver).
package com.baidu.navisdk.comapi.routeplan;

public interface IRouteResultObserver {

	void onRoutePlanCanceled();

	void onRoutePlanFail();

	void onRoutePlanStart();

	void onRoutePlanSuccess();

	void onRoutePlanYawingFail();

	void onRoutePlanYawingSuccess();
}
