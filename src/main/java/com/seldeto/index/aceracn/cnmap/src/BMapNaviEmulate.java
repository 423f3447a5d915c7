/*
 * Activity that hosts the navigator's guidance screen. onCreate builds the map view and hands it,
 * together with the intent extras, to BNavigator.init, which returns the content view; it then
 * connects the navigator, voice and route plan callbacks and starts navigation. Lifecycle calls
 * are passed on to the navigator and the map controller, and back presses go only to the
 * navigator.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

/**
 * Route guidance along the planned route. The screen is the navigator's guidance view; the bundle
 * from BMapNaviActivity or IndexShortCutLocationNaviActivity (locate_mode 2 is simulated) is passed
 * on to it.
 */
public class BMapNaviEmulate extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The map view has to exist before init, because init takes it and returns the screen to
		// show.
		MapGLSurfaceView mapView = BaiduNaviManager.getInstance().createNMapView(this);
		setContentView(BNavigator.getInstance().init(this, getIntent().getExtras(), mapView));

		BNavigator.getInstance().setListener(new BMapEmulateNavigatorListener(this));
		BNTTSPlayer.initPlayer();
		BNavigator.getInstance().setTTSPlayerListener(new BMapEmulateTtsListener(this));
		BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this, new BMapEmulateDownloadListener(this)));

		// Started last, so the listeners and the observer set above are already in place when
		// navigation begins.
		BNavigator.getInstance().startNav();
	}

	@Override
	public void onResume() {
		super.onResume();
		BNavigator.getInstance().resume();
		BNMapController.getInstance().onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		BNavigator.getInstance().pause();
		BNMapController.getInstance().onPause();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		BNavigator.getInstance().onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the activity does not finish here; whether to leave is up to the
		// navigator.
		BNavigator.getInstance().onBackPressed();
	}

	@Override
	public void onDestroy() {
		// The navigator is torn down before super.onDestroy() runs.
		BNavigator.destory();
		super.onDestroy();
	}
}
