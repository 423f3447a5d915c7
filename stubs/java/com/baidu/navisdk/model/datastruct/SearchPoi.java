// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.model.datastruct.SearchPoi): one search hit.
package com.baidu.navisdk.model.datastruct;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class SearchPoi {

	public GeoPoint mViewPoint = new GeoPoint();
	public String mName;
}
