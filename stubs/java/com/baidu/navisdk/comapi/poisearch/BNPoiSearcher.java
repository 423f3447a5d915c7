// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.comapi.poisearch.BNPoiSearcher): searches
// places around a point. There is no offline POI data here and no online service to ask, so each search
// ends in a failure message (objId 3, msg 259) on the main thread.
package com.baidu.navisdk.comapi.poisearch;

import android.os.Handler;
import android.os.Looper;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.model.datastruct.SearchCircle;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class BNPoiSearcher extends BNSubject {

	private static BNPoiSearcher instance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BNPoiSearcherObserver> observers = new ArrayList<BNPoiSearcherObserver>();
	private Runnable pending;

	public static synchronized BNPoiSearcher getInstance() {
		if (instance == null) {
			instance = new BNPoiSearcher();
		}
		return instance;
	}

	public void setObserver(BNPoiSearcherObserver o) {
		if (!observers.contains(o)) {
			observers.add(o);
		}
	}

	public void deleteObserver(BNPoiSearcherObserver o) {
		observers.remove(o);
	}

	public void cancelQuery() {
		if (pending != null) {
			handler.removeCallbacks(pending);
			pending = null;
		}
	}

	/** Mode 0 is the offline search, which needs data this engine does not have. */
	public boolean isCreateSuccess(int netMode) {
		return false;
	}

	public Boolean asynSpaceSearchByCatalog(int catalogId, SearchCircle circle, int pageSize, final int netMode) {
		final BNPoiSearcherObserver.SearchArg arg = new BNPoiSearcherObserver.SearchArg();
		arg.mNetMode = netMode;
		pending = new Runnable() {
			@Override
			public void run() {
				pending = null;
				for (BNPoiSearcherObserver o : new ArrayList<BNPoiSearcherObserver>(observers)) {
					o.update(BNPoiSearcher.this, 3, 259, arg);
				}
			}
		};
		handler.post(pending);
		return Boolean.TRUE;
	}

	public void updateBkgCache(ArrayList<GeoPoint> points, int catalogIndex) {
	}

	public void clearBkgCache() {
	}
}
