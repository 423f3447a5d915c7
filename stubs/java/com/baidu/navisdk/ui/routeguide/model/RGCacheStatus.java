// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.ui.routeguide.model.RGCacheStatus): what a
// picked point becomes (1 via point, 2 end point).
package com.baidu.navisdk.ui.routeguide.model;

public class RGCacheStatus {

	public static int sPickPointType = 0;
}
