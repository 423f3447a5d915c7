// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.BaiduNaviManager): starts the engine and runs
// its key check. This build has no key, so the check always refuses and the engine plans no routes.
package com.baidu.navisdk;

import android.app.Activity;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BaiduNaviManager {

	/** Status the key check reports when it refuses. */
	public static final int AUTH_REFUSED = -1;

	private static BaiduNaviManager instance;

	public static synchronized BaiduNaviManager getInstance() {
		if (instance == null) {
			instance = new BaiduNaviManager();
		}
		return instance;
	}

	public void initEngine(Activity activity, String sdcardPath,
			BNaviEngineManager.NaviEngineInitListener listener, LBSAuthManagerListener authListener) {
		JarUtils.setContext(activity.getApplicationContext());
		listener.engineInitStart();
		listener.engineInitSuccess();
		if (authListener != null) {
			authListener.onAuthResult(AUTH_REFUSED, "no key for this application");
		}
	}

	public boolean isKeyAccepted() {
		return false;
	}

	public MapGLSurfaceView createNMapView(Activity activity) {
		JarUtils.setContext(activity.getApplicationContext());
		return new MapGLSurfaceView(activity);
	}

	public void destroyNMapView() {
	}

	public void dismissWaitProgressDialog() {
	}
}
