// Stand-in for the Baidu navigation SDK's navigator (com.baidu.navisdk.ui.routeguide.BNavigator): builds the
// guidance screen from the app's copies of the guidance panels (RouteGuideManager) around the navigation
// map, starts guidance along the planned route and turns the panels' events into screen changes. A tap on
// the map shows the top panel's controls (RouteGuideManager.showInfoPanel) for the panel's idle time.
package com.baidu.navisdk.ui.routeguide;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.mapcontrol.BNMapObserver;
import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.comapi.tts.IBNTTSPlayerListener;
import com.baidu.navisdk.ui.routeguide.control.RouteDataHolder;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideManager;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.routeguide.model.RGSimpleGuideModel;
import com.baidu.navisdk.ui.routeguide.subview.RouteViewListener;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;
import com.seldeto.index.aceracn.R;

public class BNavigator {

	private static BNavigator instance;

	/** How long the controls stay after a tap on the map: the panel's own idle time (RouteGuidePanel). */
	private static final int CONTROLS_SHOWN_MS = 60000;

	private IBNavigatorListener listener;
	private IBNTTSPlayerListener ttsListener;

	public static synchronized BNavigator getInstance() {
		if (instance == null) {
			instance = new BNavigator();
		}
		return instance;
	}

	public View init(Activity activity, Bundle config, MapGLSurfaceView mapView) {
		JarUtils.setContext(activity.getApplicationContext());
		BNavConfig.pRGLocateMode = config == null ? 1 : config.getInt("locate_mode", 1);
		RouteGuideFSM.getInstance().setCurrentState("Car3D");
		ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.route_guide_layout, null);
		((ViewGroup) root.findViewById(R.id.rg_map_layout)).addView(mapView);
		RouteGuideManager.getInstance().initViews(activity, root, mapView, routeViewListener);
		// The flag means day.
		RouteGuideManager.getInstance().setNightMode(true);
		BNMapController.getInstance().addObserver(mapObserver);
		return root;
	}

	public void setListener(IBNavigatorListener listener) {
		this.listener = listener;
	}

	public void setTTSPlayerListener(IBNTTSPlayerListener listener) {
		ttsListener = listener;
	}

	/** Guidance starts with the whole route ahead: the next manoeuvre is the destination. */
	public void startNav() {
		RouteGuideManager.getInstance().loadRouteData();
		RouteGuideManager.getInstance().startGuide();
		int distance = RouteDataHolder.getInstance().getDistance();
		RouteGuideManager.getInstance().updateMainGuide(RGSimpleGuideModel.getInstance().getData(1, distance, distance));
		if (ttsListener != null) {
			ttsListener.playTTSText(JarUtils.getResources().getString(R.string.nsdk_string_rg_start), 1);
		}
		if (listener != null) {
			listener.notifyStartNav();
		}
	}

	public void resume() {
		BNRouteGuider.getInstance().resumeRouteGuide();
	}

	public void pause() {
		BNRouteGuider.getInstance().pauseRouteGuide();
	}

	public void onConfigurationChanged(Configuration config) {
		RouteGuideManager.getInstance().onConfigurationChanged(config);
	}

	public void onBackPressed() {
		RouteGuideManager.getInstance().showExitDialog();
	}

	public static void destory() {
		RouteGuideManager.destroyInstance();
		if (instance != null) {
			BNMapController.getInstance().deleteObserver(instance.mapObserver);
			instance.listener = null;
			instance.ttsListener = null;
		}
	}

	public void updateCompassLocation(Context context) {
	}

	private final BNMapObserver mapObserver = new BNMapObserver() {
		@Override
		public void update(BNSubject subject, int type, int event, Object arg) {
			if (type == TYPE_GESTURE && event == EVENT_CLICKED) {
				RouteGuideManager.getInstance().showInfoPanel(CONTROLS_SHOWN_MS);
			}
		}
	};

	private final RouteViewListener routeViewListener = new RouteViewListener() {

		@Override
		public void onMenuSelectedCamera(int range) {
		}

		@Override
		public void onMenuSelectedCameraDismiss() {
		}

		@Override
		public void onMenuSelectedRoutePlan() {
			RouteGuideManager.getInstance().showRouteOverview();
		}

		@Override
		public void onMenuSelectedRouteDetail() {
		}

		@Override
		public void onExitDialogCancel() {
		}

		@Override
		public void onExitDialogConfirm() {
			if (listener != null) {
				listener.onPageJump(1, null);
			}
		}

		@Override
		public void onExitDialogTimeOut() {
			if (listener != null) {
				listener.onPageJump(2, null);
			}
		}

		@Override
		public void onAlertDialogSetNetworkConfirm() {
		}

		@Override
		public void onAlertDialogCancel() {
		}

		/** Switches between heading-up 3D and north-up 2D. */
		@Override
		public void onModeButtonPress() {
			RouteGuideFSM fsm = RouteGuideFSM.getInstance();
			boolean to2d = "Car3D".equals(fsm.getCurrentState());
			fsm.setCurrentState(to2d ? "North2D" : "Car3D");
			RouteGuideManager.getInstance().setInfoPanelState(
					to2d ? R.drawable.menu_btn_order01 : R.drawable.member_login_button_selector);
		}

		@Override
		public void onZoomInPressed() {
			BNMapController.getInstance().setLevel(BNMapController.getInstance().getLevel() + 1);
			RouteGuideManager.getInstance().refreshInfoPanel();
		}

		@Override
		public void onZoomOutPressed() {
			BNMapController.getInstance().setLevel(BNMapController.getInstance().getLevel() - 1);
			RouteGuideManager.getInstance().refreshInfoPanel();
		}

		@Override
		public void onMapEnterSearch() {
			RouteGuideFSM.getInstance().setCurrentState("SpaceSearch");
			RouteGuideManager.getInstance().showOverview();
			RouteGuideManager.getInstance().resumeOverview();
		}

		@Override
		public void onRouteDescWindowShow() {
		}
	};
}
