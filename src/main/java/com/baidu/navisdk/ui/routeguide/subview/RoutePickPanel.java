/*
 * Lets the user place a via point or a new end point on the map during guidance. The constructor
 * inflates the panel into the container, adds a hidden pin widget and wires the two buttons; the
 * map observer is registered in onShow and removed in release. handleSingleClick turns a tapped
 * screen position into a geo point, shows the pin there and sets pickPending. confirmPick then
 * hands the pin's point to RouteDataHolder as a via or end point, chosen by
 * RGCacheStatus.sPickPointType. onBackPressed leaves picking through the state machine and
 * restarts guidance.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.mapcontrol.BNMapObserver;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.ui.routeguide.control.MapScaleHelper;
import com.baidu.navisdk.ui.routeguide.control.RouteDataHolder;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideManager;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.routeguide.model.RGCacheStatus;
import com.baidu.navisdk.ui.routeguide.subview.widget.PickPointWidget;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.seldeto.index.aceracn.R;

/**
 * 用于导航状态下的ViaPoint和EndPoint的选点
 * 
 */
public class RoutePickPanel extends BaseSubView implements View.OnClickListener {

	private ViewGroup container;
	private View rootView;

	private ImageButton leftButton;
	private ImageButton rightButton;
	private RelativeLayout bottomLayout;
	private TextView hintText;

	private Activity activity;

	private BNMapObserver mapObserver;

	public RoutePickPanel(Activity activity, ViewGroup container,
			RouteViewListener listener) {

		// The observer is created here but registered only in onShow, so the panel receives no map
		// events until it has been shown.
		this.mapObserver = new PickMapObserver(this);

		this.activity = activity;
		this.listener = listener;
		this.container = container;

		this.rootView = JarUtils.inflate(activity,
				R.layout.rg_route_pick, null);
		this.container.addView(rootView);

		// 添加图钉
		this.pickWidget = new PickPointWidget(activity);
		this.pickWidget.setVisible(false);
		this.pickWidget.setMapController(BNMapController.getInstance().getMapController());
		this.container.addView(this.pickWidget.getView());

		// Views are looked up in the whole container, not only in rootView.
		this.bottomLayout = (RelativeLayout) this.container
        .findViewById(R.id.route_pick_bottom);
    this.hintText = (TextView) this.container
        .findViewById(R.id.route_pick_hint);

		// 返回,确定
		this.leftButton = (ImageButton) this.container
				.findViewById(R.id.route_pick_left);
    this.leftButton.setOnClickListener(new LeftClickListener(this));
		this.rightButton = (ImageButton) this.container
				.findViewById(R.id.route_pick_right);
    this.rightButton.setOnClickListener(new RightClickListener(this));

	}

	/**
	 * Set by handleSingleClick; handlePendingPick calls confirmPick only once this is set.
	 */
	private boolean pickPending;

	private PickPointWidget pickWidget;

	void handleSingleClick(MotionEvent event) {
		LogUtil.e("RouteGuide", "handleSingleClick START");

		// Converts the touch coordinates to a map position before the pin is shown there.
		GeoPoint point = BNMapController.getInstance().getGeoPosByScreenPos(
				(int) event.getX(), (int) event.getY());

		((RoutePlanModel) NaviDataEngine.getInstance()
				.getModel("RoutePlanModel")).getPointSelectNode()
				.setFrom(4);

		// The pin label defaults to the empty-point string; type 1 picks the pass-point string,
		// type 2 the end-point string, and any other value keeps the default.
		String name = JarUtils.getResources().getString(
				R.string.nsdk_string_rg_priview_empty_point_name);
		if (RGCacheStatus.sPickPointType == 1) {
			name = JarUtils.getResources().getString(
					R.string.nsdk_string_rg_priview_pass_point_name);
		} else if (RGCacheStatus.sPickPointType == 2) {
			name = JarUtils.getResources().getString(
					R.string.nsdk_string_rg_priview_end_point_name);
		}

		if (this.pickWidget != null) {
			this.pickWidget.show(point, name, null, 0, true, null);
		}

		pickPending = true;
	}

	final void confirmPick() {
		LogUtil.e("RouteGuide", "BNPoiSearcherObserver");
		if (this.pickWidget != null) {
			// With no pin placed, nothing is cleared or stored.
			if (!(this.pickWidget.hasPoint())) {
				return;
			}

			GeoPoint point = this.pickWidget.getPoint();

			// The point is read before clear runs; a type other than 1 or 2 clears the pin without
			// storing anything.
			this.pickWidget.clear();
			switch (RGCacheStatus.sPickPointType) {
			case 1:
				RouteDataHolder.getInstance().setViaPoint(point);
				LogUtil.e("RouteGuide", "PICK_VIA_POINT");
				break;
			case 2:
				// 设置新的终点
				RouteDataHolder.getInstance().setEndPoint(point);
				LogUtil.e("RouteGuide", "PICK_END_POINT ");
				break;
			}

		}
	}

	final void handlePendingPick() {
		if (pickPending) {
			confirmPick();
		}
	}

	public void setNightMode(boolean mode) {
		// Returns before changing anything if any of the four views is missing.
		if (this.leftButton == null || this.rightButton == null
				|| this.bottomLayout == null || this.hintText == null) {
			return;
		}

		this.hintText.setTextColor(mode ? -13421773 : -5063231);
		// The left button gets both a background and an icon for the mode; the right button and
		// the bottom bar get only a background.
		this.leftButton
				.setBackgroundDrawable(JarUtils.getResources().getDrawable(
						mode ? R.drawable.alpha_background
								: R.drawable.alert_share));
		this.leftButton.setImageDrawable(JarUtils.getResources().getDrawable(
				mode ? R.drawable.background01
						: R.drawable.background02_568h));
		this.rightButton
				.setBackgroundDrawable(JarUtils.getResources().getDrawable(
						mode ? R.drawable.alpha_background
								: R.drawable.alert_share));
		this.bottomLayout
				.setBackgroundDrawable(JarUtils.getResources()
						.getDrawable(
								mode ? R.drawable.alpha_background
										: R.drawable.alert_share));
	}

	@Override
	public void applyTheme(boolean day) {
		setNightMode(day);
	}

	public void release() {
		// rootView is nulled after removal, so a second release skips the removal but still
		// deletes the observer.
		if (this.container != null && this.rootView != null) {
			this.container.removeView(rootView);
			this.rootView = null;
		}

		BNMapController.getInstance().deleteObserver(this.mapObserver);
	}

	@Override
	protected void onShow() {
		super.onShow();
		BNMapController.getInstance().addObserver(this.mapObserver);
		if (this.rootView != null) {
			rootView.setVisibility(View.VISIBLE);
		}
		MapScaleHelper.getInstance().setState(4);
	}

	@Override
	protected void onHide() {
		super.onHide();
		if (this.rootView != null) {
			// INVISIBLE keeps the panel's layout space, unlike GONE.
			rootView.setVisibility(View.INVISIBLE);
		}
		MapScaleHelper.getInstance().setState(3);
	}

	@Override
	public void onClick(View v) {
	}

	public void onBackPressed() {
		// 执行停止选点的状态转移
		RouteGuideFSM.getInstance().run("[返回]按钮点击");
		RouteGuideManager.getInstance().loadRouteData();
		RouteGuideManager.getInstance().startGuide();
		if ((this.pickWidget != null) && this.pickWidget.hasPoint()) {
			this.pickWidget.clear();
		}
	}
}
