// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.model.PoiSearchModel): the last POI search result;
// none here, since BNPoiSearcher finds nothing.
package com.baidu.navisdk.model;

import com.baidu.navisdk.model.datastruct.SearchPoi;

import java.util.List;

public class PoiSearchModel {

	public List<SearchPoi> getPoiList() {
		return null;
	}
}
