// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.model.NaviDataEngine): the engine's models by name.
package com.baidu.navisdk.model;

public class NaviDataEngine {

	private static NaviDataEngine instance;

	private final RoutePlanModel routePlanModel = new RoutePlanModel();
	private final PoiSearchModel poiSearchModel = new PoiSearchModel();

	public static synchronized NaviDataEngine getInstance() {
		if (instance == null) {
			instance = new NaviDataEngine();
		}
		return instance;
	}

	public Object getModel(String name) {
		if ("RoutePlanModel".equals(name)) {
			return routePlanModel;
		}
		if ("PoiSearchModel".equals(name)) {
			return poiSearchModel;
		}
		return null;
	}
}
