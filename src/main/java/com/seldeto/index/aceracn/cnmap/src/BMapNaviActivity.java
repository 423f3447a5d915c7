/*
 * Shows a Baidu navigation map and plans a route between two points, then hands the planned route
 * to BMapNaviEmulate for guidance. onCreate reads the start and end names and coordinates from the
 * launching intent's extras and starts route planning with those values. It then wires the start
 * button and the back views to listener classes, and builds the map view last. startNavi needs
 * routePlan to be non-null. The map view sits in the mapview_layout container only between
 * onResume and onPause, and the back key returns through the activity stack named by functionCode.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.routeplan.IRouteResultObserver;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.view.IndexMapActivityStack;
import com.seldeto.index.aceracn.view.IndexProfileActivityStack;

import java.util.ArrayList;

public class BMapNaviActivity extends Activity {
	ProgressBar progressBar;
	private int startX, startY, endX, endY;
	private String startName, endName;
	/**
	 * Read by startNavi, which shows a prompt and stops while this is still null.
	 */
	RoutePlanModel routePlan = null;
	private MapGLSurfaceView mapView = null;
	/**
	 * Created with this activity when the field is initialised. planRoute registers it with the
	 * planner and onPause clears it.
	 */
	private IRouteResultObserver routeObserver = new NaviRouteResultObserver(
			this);
	BMapNaviActivity self;
	/**
	 * Comes from the launching extras. "Map" or "Profile" picks the stack used by the back key;
	 * any other value still consumes the key but navigates nowhere.
	 */
	String functionCode;

	/**
	 * Must run before onResume, because onResume adds the mapView created here to the layout.
	 */
	private void initMap() {
		// SDK 版本小于14 时，先调用 destroyNMapView 清除后重建
		if (Build.VERSION.SDK_INT < 14) {
			BaiduNaviManager.getInstance().destroyNMapView();
		}
		// 创建地图 view
		mapView = BaiduNaviManager.getInstance().createNMapView(this);
		BNMapController.getInstance().setLevel(14);
		BNMapController.getInstance().setLayerMode(0);
		setCompassPosition();
		// The map is centred on this literal pair shifted by 11 and 84, not on the route's start
		// or end.
		int x = 11397337;
		int y = 2253867;
		BNMapController.getInstance().locateWithAnimation(x + 11, y + 84);
	}

	/**
	 * Builds the nodes from the fields filled in onCreate, so it must run after they are read. The
	 * observers are registered before the points are submitted so that the results reach them. A
	 * false return shows routeplan_fail; otherwise the outcome is left to the registered
	 * observers.
	 */
	private void planRoute(int routePlanMode) {
		// 发起路径规划的演算
		int sX = startX;
		int sY = startY;
		int eX = endX;
		int eY = endY;
		RoutePlanNode startNode = new RoutePlanNode(sX, sY,
				4, startName, startName);
		RoutePlanNode endNode = new RoutePlanNode(eX, eY, 4,
				endName, endName);
		ArrayList<RoutePlanNode> nodeList = new ArrayList<RoutePlanNode>(2);
		nodeList.add(startNode);
		nodeList.add(endNode);
		BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this, null));
		BNRoutePlaner.getInstance().setCalcMode(2);
		BNRoutePlaner.getInstance().setRouteResultObserver(routeObserver);
		boolean isSuccess = BNRoutePlaner.getInstance().setPointsToCalcRoute(nodeList, 1);
		if (!isSuccess) {
			Toast.makeText(
					BMapNaviActivity.this,
					getResources().getString(R.string.routeplan_fail),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Static forwarder to the private startNavi, passing the flag through unchanged, so code
	 * outside this class body can start navigation.
	 */
	static void access$400(BMapNaviActivity activity, boolean enableSimulateCall) {
		activity.startNavi(enableSimulateCall);
	}

	private void startNavi(boolean enableSimulateCall) {
		if (routePlan == null) {
			Toast.makeText(
					BMapNaviActivity.this,
					getResources().getString(
							R.string.please_calculate_route_first),
					Toast.LENGTH_LONG).show();
			return;
		}

		RoutePlanNode startNode = this.routePlan.getStartNode();
		RoutePlanNode endNode = this.routePlan.getEndNode();

		// An incomplete plan returns silently, without the prompt shown when routePlan is null.
		if (startNode == null || endNode == null) {
			return;
		}

		// Sends whatever mode the planner holds now; planRoute sets it to 2.
		int calcMode = BNRoutePlaner.getInstance().getCalcMode();

		Bundle bundle = new Bundle();
		bundle.putInt("routeguide_view_mode", 0);
		bundle.putInt("calroute_done", 0);
		// The coordinates and names come from routePlan, not from the startX/startY fields read in
		// onCreate.
		bundle.putInt("start_x", startNode.getLongitudeE6());
		bundle.putInt("start_y", startNode.getLatitudeE6());
		bundle.putInt("end_x", endNode.getLongitudeE6());
		bundle.putInt("end_y", endNode.getLatitudeE6());
		bundle.putString("start_name", routePlan.getStartName(this, false));
		bundle.putString("end_name", routePlan.getEndName(this, false));
		bundle.putInt(
				"calcroute_mode",
				calcMode);
		
		// enableSimulateCall false sends locate_mode 2 and true sends 1.
		if (!enableSimulateCall) {
			bundle.putInt(
					"locate_mode",
					2);
		} else {
			bundle.putInt(
					"locate_mode",
					1);
		}
		
		Intent intent = new Intent(BMapNaviActivity.this,
				BMapNaviEmulate.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Places the compass 30 dip in from the right edge and 126 dip down. For example, if
	 * dip2px(30) returns 90 on a 1080-pixel-wide screen, x is 990.
	 */
	private void setCompassPosition() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int screenWidth_px = dm.widthPixels;
		int x = screenWidth_px - ScreenUtil.dip2px(this, 30);
		int y = ScreenUtil.dip2px(this, 126);
		BNMapController.getInstance().resetCompassPosition(x, y, -1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.navi_activity);

		self = this;

		RelativeLayout backView = (RelativeLayout) findViewById(R.id.back_layout);
		ImageView mBack = (ImageView) findViewById(R.id.image_back);
		Button navi_start = (Button)findViewById(R.id.startNavi);
		TextView title = (TextView) findViewById(R.id.title_text);

		title.setTextColor(AppUtils.getInstance().getThemeColor());
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		
		// getInt returns 0 for a missing key, so absent coordinates become 0 rather than failing.
		Bundle bundle = this.getIntent().getExtras();
		functionCode = bundle.getString("functionCode");
		startName = bundle.getString("start");
		endName = bundle.getString("end");
		startX = bundle.getInt("sX");
		startY = bundle.getInt("sY");
		endX = bundle.getInt("eX");
		endY = bundle.getInt("eY");
		
		// Placed after the extras are copied into the fields, because planRoute reads them.
		planRoute(1);

		
		navi_start.setOnClickListener(new BMapNaviToggleClickListener(this));

		// The back views get their listeners only when this setting is on.
		if (AppUtils.isBackButtonEnabled()) {
			mBack.setVisibility(View.VISIBLE);
			backView.setOnClickListener(new BMapNaviBackClickListener(this));
			backView.setOnTouchListener(new BMapNaviTouchListener(this));
			mBack.setColorFilter(AppUtils.getInstance().getThemeColor());
		}
		initMap();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed, even when functionCode matches neither stack.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (this.functionCode.equals("Map")) {
				IndexMapActivityStack.getInstance().goBack();
			}
			if (this.functionCode.equals("Profile")) {
				IndexProfileActivityStack.getInstance().goBack();
			}
			return true; // always eat it!
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Detaches routeObserver so that planning results arriving after the pause are not sent to
		// it.
		BNRoutePlaner.getInstance().setRouteResultObserver(null);
		((ViewGroup) findViewById(R.id.mapview_layout)).removeAllViews();
		BNMapController.getInstance().onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		((ViewGroup) findViewById(R.id.mapview_layout)).addView(mapView);
		BNMapController.getInstance().onResume();
	}
}
