/*
 * Receives the navigation engine's start, success and failure callbacks and does nothing on any of
 * them, so engine setup has no effect on the activity.
 */
package com.seldeto.index.aceracn.cnmap.src;

import com.baidu.navisdk.BNaviEngineManager.NaviEngineInitListener;

class NaviEngineInitCallback implements NaviEngineInitListener {
	
	final IndexProfileBaiduLocationActivity activity;
	
	NaviEngineInitCallback(IndexProfileBaiduLocationActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void engineInitStart(){

	}
	
	@Override
	public void engineInitSuccess(){

	}
	
	@Override
	public void engineInitFail(){

	}
};
