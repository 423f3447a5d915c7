// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver).
package com.baidu.navisdk.comapi.poisearch;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.model.datastruct.SearchPoi;

import java.util.ArrayList;

public interface BNPoiSearcherObserver {

	void update(BNSubject subject, int objId, int msg, Object arg);

	class SearchArg {
		public int mNetMode;
		public ArrayList<SearchPoi> mPoiList = new ArrayList<SearchPoi>();
	}
}
