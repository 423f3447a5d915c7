/*
 * Navigation engine init callbacks for the shortcut map activity. Start, success and failure all
 * do nothing, so the outcome of initEngine triggers no reaction.
 */
package com.seldeto.index.aceracn.cnmap.src;

import com.baidu.navisdk.BNaviEngineManager;

class ShortCutEngineInitListener implements BNaviEngineManager.NaviEngineInitListener {

	final IndexShortCutLocationBaiduMapActivity activity;

	ShortCutEngineInitListener(IndexShortCutLocationBaiduMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void engineInitStart() {}

	@Override
	public void engineInitSuccess() {}

	@Override
	public void engineInitFail() {}

}
