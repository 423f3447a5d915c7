/*
 * Plans a route between two points passed in the intent extras and, when asked, launches
 * BMapNaviEmulate to guide along it. onCreate reads the start and end names and integer
 * coordinates, starts route planning, wires the toggle button and creates the navigation map view.
 * Planning results go to resultObserver, which is set in planRoute and cleared in onPause.
 * startNavigation refuses to run while routePlanModel is null. The map view sits in mapview_layout
 * only between onResume and onPause.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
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

import java.util.ArrayList;

public class IndexShortCutLocationNaviActivity extends Activity {
	
	private IndexShortCutLocationNaviActivity activity;
	private String startName, endName;
	/**
	 * Read from the sX, sY, eX and eY extras. planRoute passes each X value as the first
	 * RoutePlanNode argument and each Y value as the second.
	 */
	private int startX, startY, endX, endY;
	ProgressBar progressBar;
	
	/**
	 * Package-visible and never assigned within this class. While it is null, startNavigation
	 * shows a toast and returns.
	 */
	RoutePlanModel routePlanModel = null;
	
	private MapGLSurfaceView mapView = null;
	/**
	 * Created at construction with this activity, then handed to the planner in planRoute.
	 */
	private IRouteResultObserver resultObserver = new ShortCutNaviRouteResultObserver(this);
	
	/*
	 * Intialize th map interface
	 */
	private void initMap() {
		// On SDK levels below 14, any existing navigation map view is destroyed before a new one
		// is created for this activity.
		if (Build.VERSION.SDK_INT < 14)
			BaiduNaviManager.getInstance().destroyNMapView();
		
		mapView = BaiduNaviManager.getInstance().createNMapView(this);

		// Sets zoom level 14 and layer mode 0, positions the compass, then animates the map to a
		// fixed point.
		BNMapController.getInstance().setLevel(14.0f);
		BNMapController.getInstance().setLayerMode(0);
		adjustCompass();
		BNMapController.getInstance().locateWithAnimation(11397348, 2253951);
	}

	/*
	 * Plan the route between the start and end points
	 */
	private void planRoute(int calcModel) {
		int startLatS = startX;
		int startLngS = startY;
		int endLatS = endX;
		int endLngS = endY;
		RoutePlanNode startPt = new RoutePlanNode(startLatS, startLngS, 4, startName, startName);
		RoutePlanNode endPt = new RoutePlanNode(endLatS, endLngS, 4, endName, endName);

		ArrayList<RoutePlanNode> list = new ArrayList<RoutePlanNode>(2);
		list.add(startPt);
		list.add(endPt);
		
		BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this, null));
		BNRoutePlaner.getInstance().setCalcMode(2);
		BNRoutePlaner.getInstance().setRouteResultObserver(resultObserver);
		
		if(BNRoutePlaner.getInstance().setPointsToCalcRoute(list, 1) == false) {
			Toast.makeText(this, getResources().getString(R.string.routeplan_fail), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Static entry so code outside this class can call the private startNavigation.
	 */
	static void access$400(IndexShortCutLocationNaviActivity activity, boolean realGPS) {
		activity.startNavigation(realGPS);
	}

	/**
	 * Copies the planned start and end into a bundle for BMapNaviEmulate. start_x and end_x take
	 * longitudeE6, start_y and end_y take latitudeE6, the names come from the plan, and
	 * calcroute_mode is the planner's current mode. If either node is null, nothing starts and no
	 * message is shown.
	 */
	private void startNavigation(boolean realGPS) {

		if (routePlanModel == null) {
			Toast.makeText(this, getResources().getString(R.string.please_calculate_route_first), Toast.LENGTH_LONG).show();
			return;
		}

		RoutePlanNode startRoutePlanNode = routePlanModel.getStartNode();
		RoutePlanNode endRoutePlanNode = routePlanModel.getEndNode();

		if (startRoutePlanNode != null && endRoutePlanNode != null) {

			int calcRoutePolicy = BNRoutePlaner.getInstance().getCalcMode();
			Bundle bundle = new Bundle();
			
			bundle.putInt("routeguide_view_mode", 0);
			
			bundle.putInt("calroute_done", 0);

			bundle.putInt("start_x", startRoutePlanNode.getLongitudeE6());

			bundle.putInt("start_y", startRoutePlanNode.getLatitudeE6());

			bundle.putInt("end_x", endRoutePlanNode.getLongitudeE6());

			bundle.putInt("end_y", endRoutePlanNode.getLatitudeE6());

			bundle.putString("start_name", routePlanModel.getStartName(this, false));

			bundle.putString("end_name", routePlanModel.getEndName(this, false));

			bundle.putInt("calcroute_mode", calcRoutePolicy);

			// locate_mode is 1 when real GPS is requested and 2 otherwise.
			if (realGPS) {
				bundle.putInt("locate_mode", 1);
			}
			else {
				bundle.putInt("locate_mode", 2);
			}

			Intent intent = new Intent(this, BMapNaviEmulate.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}
	
	/**
	 * Places the compass 30 dp in from the right edge and 126 dp down. For example, on a
	 * 1080-pixel-wide screen where 30 dp is 90 px, x is 990.
	 */
	private void adjustCompass() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		BNMapController.getInstance().resetCompassPosition(width - ScreenUtil.dip2px(this, 30), ScreenUtil.dip2px(this, 126), -1);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.shortcut_location_navi);

		activity = this;
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		
		Button button = (Button) findViewById(R.id.startNavi);

		// The extras must hold start, end and the four coordinate ints. getInt returns 0 for a
		// missing coordinate key.
		Bundle bundle = getIntent().getExtras();

		startName = bundle.getString("start");
		endName = bundle.getString("end");
		startX = bundle.getInt("sX");
		startY = bundle.getInt("sY");
		endX = bundle.getInt("eX");
		endY = bundle.getInt("eY");
		
		// Planning starts before initMap and before the map view is attached; the outcome arrives
		// later through resultObserver.
		planRoute(1);
		
		button.setOnClickListener(new ShortCutNaviToggleClickListener(this));
		initMap();
	}

	@Override
	public void onPause() {
		super.onPause();
		
		// Results that arrive while paused reach no observer, and onResume does not restore it.
		BNRoutePlaner.getInstance().setRouteResultObserver(null);
		
		ViewGroup viewGroup = (ViewGroup) findViewById(R.id.mapview_layout);
		// Removes every child, including mapView, so that onResume can add the same view again
		// without a parent conflict.
		viewGroup.removeAllViews();
		
		BNMapController.getInstance().onPause();
	}

	@Override
	public void onResume() {

		super.onResume();
		
		ViewGroup viewGroup = (ViewGroup) findViewById(R.id.mapview_layout);
		// mapView comes from initMap, which onCreate runs before the first onResume.
		viewGroup.addView(mapView);
		
		BNMapController.getInstance().onResume();
	}
}
