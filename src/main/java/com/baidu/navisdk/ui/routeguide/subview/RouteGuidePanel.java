/*
 * Builds and drives the on-map control panel used during route guidance. It looks up buttons in
 * the given root view and wires their clicks to the RouteViewListener, the BNRouteGuider and
 * RouteGuideManager singletons, and BNStatisticsManager events. BNavConfig.pRGLocateMode decides
 * how the panel behaves. In mode 2 the back button toggles pause and the opinion button exits; in
 * other modes the net-refresh and road-condition controls are set up instead. The fields
 * pauseState, guidanceSpeedState, isDayMode and isRoadConditionOn are read again by show, hide and
 * setDayMode to pick drawables. Changes should therefore go through the toggle methods so the
 * icons stay in step.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.control.MapScaleHelper;
import com.baidu.navisdk.ui.routeguide.control.RouteDataHolder;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideManager;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.BNStatisticsManager;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.common.PreferenceHelper;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.seldeto.index.aceracn.R;

public class RouteGuidePanel extends BaseSubView {
	Context context;
	private RouteScaleView compassView;
	private ImageButton bottomButton, modeButton, backButton, opinionButton, netRefreshButton, roadConditionButton;
	private ProgressBar progressBar;
	private MapControlView overviewControl;
	/**
	 * Simulated speed step, cycled 1→2→3→1 by cycleGuidanceSpeed; setDayMode reads it to redraw
	 * the opinion icon for the current step.
	 */
	private int guidanceSpeedState = 1;
	/**
	 * Set to 1, 2 or 3 by setModeIcon according to which icon id it receives; unknown ids leave it
	 * unchanged.
	 */
	int locateState;
	/**
	 * 1 while running and 2 while paused; only togglePause changes it, and show and setDayMode
	 * read it to choose the back icon.
	 */
	private int pauseState = 1;
	/**
	 * Starts true, so the constructor always picks the first drawable of each day/night pair until
	 * setDayMode runs.
	 */
	private boolean isDayMode = true;
	/**
	 * Mirrors the "NAVI_ITS_ON_OFF" preference; loaded in initRoadCondition and changed only in
	 * toggleRoadCondition.
	 */
	private boolean isRoadConditionOn = false;
	LinearLayout netRefreshLayout;
	private ImageView netRefreshGuide;
	/**
	 * Makes setModeIcon send its 3D or 2D statistics event at most once per panel instance.
	 */
	private boolean isFirstStatistic = true;

	/**
	 * The root view must contain every id looked up here. The mode button and the overview control
	 * start hidden until show runs.
	 */
	public RouteGuidePanel(Context context, View root, RouteViewListener listener) {
		this.context = context;
		this.listener = listener;
		compassView = new RouteScaleView(context, root);
		modeButton = (ImageButton) root.findViewById(R.id.mode_btn);
		modeButton.setVisibility(View.INVISIBLE);

		progressBar = (ProgressBar)root.findViewById(R.id.progressbar_speed);
		progressBar.setVisibility(View.GONE);
        
		// Logs the event, then notifies the listener. resetIdleTimer sits outside the null check,
		// so the guide update is rescheduled even with no listener.
		modeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (RouteGuidePanel.this.listener != null) {
					///////BNStatistics:开发者发起路线时，需要特别为这个操作做统计//////
					BNStatisticsManager.onEvent(context, "10003", "10003");
					
					RouteGuidePanel.this.listener.onModeButtonPress();
				}
				resetIdleTimer(context);
			}
		});

		overviewControl = new MapControlView(context, root);
		overviewControl.getRootLayout().setVisibility(View.INVISIBLE);
		// Each zoom callback forwards to the listener and then calls resetControls to refresh the
		// scale and the zoom buttons after the change; with a null listener nothing happens, not
		// even the refresh.
		overviewControl.setListener(new MapControlView.MapControlViewListener() {
			@Override
			public void onZoomIn() {
				if (RouteGuidePanel.this.listener != null) {
					RouteGuidePanel.this.listener.onZoomInPressed(); 
					resetControls();
				}
			}
            
			@Override
			public void onZoomOut() {
                if (RouteGuidePanel.this.listener != null) {
                	RouteGuidePanel.this.listener.onZoomOutPressed();
                	resetControls();
                }
			}
		});
		
		backButton = (ImageButton) root.findViewById(R.id.backbutton);
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// In mode 2 the back button acts as pause/resume. In any other mode it logs an
				// event and asks the listener to enter search.
				if (BNavConfig.pRGLocateMode == 2) {	//模拟导航过程
					togglePause(context);
				} else {
					/////BNStatistics：统计进入了 --地图浏览--> 搜索 状态//////
					BNStatisticsManager.onEvent(context, "10009", "10009");
					
					if (RouteGuidePanel.this.listener != null) {
						RouteGuidePanel.this.listener.onMapEnterSearch();
					}
				}
			}
		});
		// isDayMode is still true here, so the day drawable of each pair is the one applied. The
		// button is visible only in mode 2.
		if (BNavConfig.pRGLocateMode == 2) {			//模拟导航过程
			backButton.setImageDrawable(
					isDayMode ? JarUtils.getResources().getDrawable(R.drawable.main_back_icon)
							  : JarUtils.getResources().getDrawable(R.drawable.main_menu_icon));
			backButton.setVisibility(View.VISIBLE);
		} else {	//真实导航过程
			backButton.setImageDrawable(
					isDayMode ? JarUtils.getResources().getDrawable(R.drawable.member_sex_girl_button02)
							  : JarUtils.getResources().getDrawable(R.drawable.member_username));
			backButton.setVisibility(View.INVISIBLE);
		}
		
		
		opinionButton = (ImageButton) root.findViewById(R.id.opinionbutton);
		opinionButton.setImageDrawable(
				isDayMode ? JarUtils.getResources().getDrawable(R.drawable.opinion_account)
						  : JarUtils.getResources().getDrawable(R.drawable.opinion_add_button01));
		// The event is logged on every click, but exitNavi runs only in mode 2; in other modes the
		// constructor and show keep this button invisible.
		opinionButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				/**
				 * 只有在导航过程中才让关闭按钮响应
				 */
				BNStatisticsManager.onEvent(context, "10020", "10020");
				
				if (BNavConfig.pRGLocateMode == 2) {//模拟导航过程
					RouteGuideManager.getInstance().exitNavi();
				}
			}
		});

		if (BNavConfig.pRGLocateMode == 2) {//模拟导航过程
			opinionButton.setVisibility(View.VISIBLE);
		} else //真实导航过程
		{
			// The net-refresh and road-condition views are looked up only in this branch, so in
			// mode 2 they stay null. That is why later methods check them for null.
			opinionButton.setVisibility(View.INVISIBLE);
			
			//网络电报初始化
			netRefreshButton = (ImageButton) root.findViewById(R.id.net_refresh_button);
			netRefreshLayout = (LinearLayout) root.findViewById(R.id.net_refresh_content_layout);
			netRefreshGuide = (ImageView) root.findViewById(R.id.net_refresh_guide_img);
			if (BNavConfig.pRGNetRefreshEnable) {
				netRefreshButton.setBackgroundDrawable(
						isDayMode ? JarUtils.getResources().getDrawable(R.drawable.alpha_background)
								  : JarUtils.getResources().getDrawable(R.drawable.alert_share));
				netRefreshButton.setImageDrawable(
						isDayMode ? JarUtils.getResources().getDrawable(R.drawable.menu_btn_favorite01)
								  : JarUtils.getResources().getDrawable(R.drawable.menu_btn_favorite_selector));
				netRefreshButton.setVisibility(View.VISIBLE);
				
				// Held in a final local so the guide's anonymous listener can capture it.
				final PreferenceHelper prefHelper = PreferenceHelper.getInstance(
						context.getApplicationContext());
				// The newbie guide shows while the preference is true, which is the default.
				// Tapping it hides the layout and stores false, so later panels skip it.
				if (prefHelper.getBoolean("sp_net_refresh_newbie_guide", true)) {
					netRefreshLayout.setVisibility(View.VISIBLE);
					netRefreshGuide.setOnClickListener(new OnClickListener() {						
						@Override
						public void onClick(View v) {
							netRefreshLayout.setVisibility(View.GONE);
							//网络电报指引不用再显示了，写到sharepreference中
							prefHelper.putBoolean("sp_net_refresh_newbie_guide", false);
						}
					});
				}
				// Logs the upload event, then hands over to the manager's favorite screen.
				netRefreshButton.setOnClickListener(new OnClickListener() {			
					@Override
					public void onClick(View v) {
						//跳转收藏界面
						/////BNStatistics：统计了点击上传事件//////
						BNStatisticsManager.onEvent(context, "10023", "10023");
						
						RouteGuideManager.getInstance().enterFavoriteSpace();
					}
				});
			} else {
				// When the feature is off, both views have still been looked up, so they are
				// non-null but hidden.
				netRefreshButton.setVisibility(View.INVISIBLE);
				netRefreshLayout.setVisibility(View.INVISIBLE);
			}
			
			//路况初始化
			initRoadCondition(root);
		}

		//遮罩层
		bottomButton = (ImageButton) root.findViewById(R.id.bottom_button);
		// The empty listener makes the button clickable, so taps on this cover layer are consumed
		// and never reach the views beneath it.
		bottomButton.setOnClickListener(new OnClickListener() {				
			@Override
			public void onClick(View v) {
			}
		});
		bottomButton.setVisibility(View.INVISIBLE);

	}

	/**
	 *  切换暂停恢复模拟导航
	 * @param context 
	 */
	private void togglePause(Context context) {
			// Example: from state 1 it pauses the guider, swaps in the paused icon pair and moves
			// to 2; a second call resumes, restores the running icon and returns to 1. Any other
			// value does nothing.
			if (pauseState == 1) {
				/////BNStatistics:统计用户暂停了模拟导航过程//////
				BNStatisticsManager.onEvent(context, "10116", "10116");
				
				BNRouteGuider.getInstance().pauseRouteGuide();
				backButton.setImageDrawable(
						isDayMode ? JarUtils.getResources().getDrawable(R.drawable.map_backgroud) 
								  : JarUtils.getResources().getDrawable(R.drawable.map_pin));
				pauseState = 2;
			} else if (pauseState == 2) {
				/////BNStatistics:统计用户恢复了模拟导航过程//////
				BNStatisticsManager.onEvent(context, "10117", "10117");
				
				BNRouteGuider.getInstance().resumeRouteGuide();					
				backButton.setImageDrawable(
						isDayMode ? JarUtils.getResources().getDrawable(R.drawable.main_back_icon) 
								  : JarUtils.getResources().getDrawable(R.drawable.main_menu_icon));
				pauseState = 1;
			}
	}

	/**
	 * 初始化路况。
	 * 
	 * @param root
	 */
	private void initRoadCondition(View root) {
		// Returning here leaves roadConditionButton null, which every later road-condition method
		// checks before use.
		if (!BNavConfig.pRGRoadConditionEnable)
		{
			return;
		}
		roadConditionButton = (ImageButton) root.findViewById(R.id.road_condition_button);		
		// Defaults to off when nothing is saved; the open or closed event below is logged each
		// time the panel initializes.
		isRoadConditionOn = PreferenceHelper.getInstance(context).getBoolean("NAVI_ITS_ON_OFF",
				false);
		if (isRoadConditionOn) {
			/////BNStatistics:统计用户打开路况开关//////
			BNStatisticsManager.onEvent(context, "10153", "10153");
		} else {
			/////BNStatistics:统计用户关闭路况开关//////
			BNStatisticsManager.onEvent(context, "10154", "10154");
		}
		updateRoadConditionIcon();	

		
		roadConditionButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				toggleRoadCondition();
			}
		
		});

		// With road condition enabled in mode 1, setBackButtonVisible, show and hide all leave the
		// back button alone, so this hide keeps it hidden.
		backButton.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * 记录统计并在 60 秒后调度引导更新。
	 * 
	 * @param context
	 *            : 上下文
	 */
	private void resetIdleTimer(Context context) {
		BNStatisticsManager.onEvent(context, "10139", "10139");
		
		// The delay argument is in milliseconds.
		RouteGuideManager.getInstance().scheduleGuideUpdate(60000);
	}

	private void resetCompass() {
		// Redraws the scale display for the current map zoom.
		compassView.updateScale();
	}

	private void resetOverview() {
		// Refreshes the overview control's zoom buttons for the current zoom.
		overviewControl.updateZoomButton();
	}

	//切换模拟导航速度
	final void cycleGuidanceSpeed() {

		// Trace: state 1 sets speed 20 and moves to 2; state 2 sets 40 and moves to 3; state 3
		// sets -60 and returns to 1. Each branch shows the icon that setDayMode assigns to the new
		// state, so a theme change keeps the same icon.
		switch (guidanceSpeedState)
		{
		case 1:
			BNRouteGuider.getInstance().setGuidanceSpeed(20);
			opinionButton.setImageDrawable(
					isDayMode ? JarUtils.getResources().getDrawable(R.drawable.opinion_add_button02)
							  : JarUtils.getResources().getDrawable(R.drawable.opinion_add_button_selector));
			guidanceSpeedState = 2;
			break;
		case 2:
			BNRouteGuider.getInstance().setGuidanceSpeed(40);
			opinionButton.setImageDrawable(
					isDayMode ? JarUtils.getResources().getDrawable(R.drawable.opinion_classification)
							  : JarUtils.getResources().getDrawable(R.drawable.opinion_classification_button01));
			guidanceSpeedState = 3;
			break;
		case 3:
			BNRouteGuider.getInstance().setGuidanceSpeed(-60);
			opinionButton.setImageDrawable(
					isDayMode ? JarUtils.getResources().getDrawable(R.drawable.opinion_account)
							  : JarUtils.getResources().getDrawable(R.drawable.opinion_add_button01));
			guidanceSpeedState = 1;
			break;
		default:
			break;
		}
	}

	final void onPrepare() {
	}
	
	/**
	 * Recenters the map on the current point taken from RouteDataHolder. Rotation, overlooking and
	 * offsets are reset, and the change is animated over a 300 duration; it is skipped when there
	 * is no map status.
	 */
	final void centerMapOnLocation() {
		GeoPoint currPoint = RouteDataHolder.getInstance().getCurrentPoint();
		MapStatus mapStatus = MapScaleHelper.getInstance().getMapStatus();
		if (mapStatus != null) {
			mapStatus._Rotation = 1;
			mapStatus._Overlooking = 0;
			// Zero offsets put the scale center in the middle of the view.
			mapStatus._Xoffset = 0;			// Scale center to middle
			mapStatus._Yoffset = 0;			// Scale center to middle

			// JNITools converts the longitude/latitude pair to map coordinates, returned in a
			// Bundle under the keys "MCx" and "MCy".
			Bundle uBundle1 = JNITools.LL2MC(currPoint.getLongitudeE6() / 100000.0,
					currPoint.getLatitudeE6() / 100000.0);
			mapStatus._CenterPtX = uBundle1.getInt("MCx");
			mapStatus._CenterPtY = uBundle1.getInt("MCy");

			MapScaleHelper.getInstance().animateMapStatus(mapStatus, 300);
		}
	}

	/**
	 * 切换路况
	 */
	final void toggleRoadCondition() {
		//判断路况信息开关是否打开
		if (isRoadConditionOn || PreferenceHelper.getInstance(context).getBoolean("NAVI_ITS_ON_OFF", false))
		{
			if (isRoadConditionOn && PreferenceHelper.getInstance(context).getBoolean("NAVI_ITS_ON_OFF", false))
			{
				MapScaleHelper.getInstance().setTrafficLayerEnabled(false);
				
				PreferenceHelper.getInstance(context).putBoolean("NAVI_ITS_ON_OFF", 
						false);
				
				isRoadConditionOn = false;
				
				TipTool.onCreateToastDialog(context, JarUtils.getResources().getString(R.string.nsdk_string_rg_road_condition_off));
				
				/////BNStatistics:统计用户关闭了路况//////
				BNStatisticsManager.onEvent(context, "10154", "10154");
			}
		}
		else
		{
			// Enabling needs a network. The traffic layer is made visible and enabled, and the
			// choice is saved; without a network a toast is shown and the state stays off.
			if (NetworkUtils.isNetworkAvailable(context))
			{
				MapScaleHelper.getInstance().setTrafficVisible(true);
				MapScaleHelper.getInstance().setTrafficLayerEnabled(true);
				PreferenceHelper.getInstance(context).putBoolean("NAVI_ITS_ON_OFF", 
						true);
				
				isRoadConditionOn = true;
				
				TipTool.onCreateToastDialog(context, JarUtils.getResources().getString(R.string.nsdk_string_rg_road_condition_on));
				
				/////BNStatistics:统计用户打开了路况//////
				BNStatisticsManager.onEvent(context, "10153", "10153");
			}
			else
			{
				TipTool.onCreateToastDialog(context, JarUtils.getResources().getString(R.string.nsdk_string_rg_road_condition_network_error));
				
				isRoadConditionOn = false;
			}
		}
		
		/////BNStatistics:统计用户切换路况//////
		BNStatisticsManager.onEvent(context, "10152", "10152");
		  
		// Runs on every path so the icon always matches isRoadConditionOn.
		updateRoadConditionIcon();
	}
	
	/**
	 * 更新路况图标。
	 */
	private void updateRoadConditionIcon() {
		// Null when road condition is disabled or in mode 2, in which case there is no icon to
		// update.
		if (roadConditionButton != null) {
			if (isRoadConditionOn) {
				roadConditionButton.setImageDrawable(
						isDayMode ? JarUtils.getResources().getDrawable(R.drawable.background_cicletop) 
								  : JarUtils.getResources().getDrawable(R.drawable.balloon_overlay));
			} else {
				roadConditionButton.setImageDrawable(
						isDayMode ? JarUtils.getResources().getDrawable(R.drawable.background_ciclebtm) 
								: JarUtils.getResources().getDrawable(R.drawable.background_ciclerepeat));
			}
		}	
	}
	
	/**
	 * 设置模式的icon
	 * 
	 * @param resourceID
	 *            - 新的icon id
	 */
	public void setModeIcon(int resourceID) {
		// Matches resourceID against three day drawable ids and sets both the icon for the current
		// theme and locateState. Any other id is ignored.
		if (resourceID == R.drawable.member_login_button_selector) 
		{
			// 选中目前 3D 车头朝上
			modeButton.setImageDrawable(
					isDayMode ? JarUtils.getResources().getDrawable(R.drawable.member_login_button_selector) 
							  : JarUtils.getResources().getDrawable(R.drawable.member_logout_button01));
			locateState = 1;
			// The first 3D or 2D selection logs a separate event for mode 2 and for other modes,
			// then clears isFirstStatistic. The browse-map case logs nothing and leaves the flag
			// set.
			if (isFirstStatistic && context != null) {
				if (BNavConfig.pRGLocateMode == 2) {//模拟导航
					BNStatisticsManager.onEvent(context, "10123", "10123");
				} else {//真实导航
					BNStatisticsManager.onEvent(context, "10129", "10129");
				}
				isFirstStatistic = false;
			}
		} 
		else if (resourceID == R.drawable.menu_btn_order01) 
		{
			// 选中目前 2D 北朝上
			modeButton.setImageDrawable(
					isDayMode ? JarUtils.getResources().getDrawable(R.drawable.menu_btn_order01) 
							  : JarUtils.getResources().getDrawable(R.drawable.menu_btn_order02));
			locateState = 2;
			if (isFirstStatistic && context != null) {
				if (BNavConfig.pRGLocateMode == 2) {//模拟导航
					BNStatisticsManager.onEvent(context, "10121", "10121");
				} else {//真实导航
					BNStatisticsManager.onEvent(context, "10127", "10127");
				}
				isFirstStatistic = false;
			}
		} 
		else if (resourceID == R.drawable.member_sex_boy_button01) 
		{
			// 选中地图浏览模式
			modeButton.setImageDrawable(
					isDayMode ? JarUtils.getResources().getDrawable(R.drawable.member_sex_boy_button01) 
							  : JarUtils.getResources().getDrawable(R.drawable.member_sex_boy_button02));
			locateState = 3;
		}
	}

	/**
	 * 路况开关功能条件下，不显示其他地方的返回键
	 */
	public void setBackButtonVisible(boolean isVisible) {	
		// With road condition enabled in mode 1, visibility requests are ignored. Hiding uses
		// GONE, which also frees the button's layout space, unlike hide's INVISIBLE.
		if (BNavConfig.pRGRoadConditionEnable && BNavConfig.pRGLocateMode == 1) {
			return;
		}
		if (backButton != null) {
			if (isVisible) {
				backButton.setVisibility(View.VISIBLE);
			} else {
				backButton.setVisibility(View.GONE);
			}	
		}	
	}
	/**
	 * 控制显示网络电报
	 */
	public void setNetRefreshVisible(boolean isVisible) {
		// Hiding the button also hides the newbie guide layout, but showing the button does not
		// bring the guide back.
		if (netRefreshButton != null) {
			if (isVisible) {
				netRefreshButton.setVisibility(View.VISIBLE);
			} else {
				netRefreshButton.setVisibility(View.INVISIBLE);
				if (netRefreshLayout != null) {
					netRefreshLayout.setVisibility(View.INVISIBLE);
				}
			}
		}
	}
	
	/**
	 * Called after each zoom so the scale and the zoom buttons reflect the new zoom level.
	 */
	public void resetControls() {
		resetCompass();
		resetOverview();
	}
	
	/**
	 * 控制显示路况开关
	 */
	public void setRoadConditionVisible(boolean isVisible) {
		if (roadConditionButton != null) {
			if (isVisible) {
				roadConditionButton.setVisibility(View.VISIBLE);
			} else {
				roadConditionButton.setVisibility(View.INVISIBLE);
			}
		}	
	}

	@Override
	public void show() {
		// One come-in Animation instance is shared by every control. It is attached only to views
		// not already shown, so visible controls do not replay it.
		Animation animation = JarUtils.loadAnimation(context, R.anim.poi_detail_pannel_come_in);
		compassView.show();

		if (!modeButton.isShown()) {
			modeButton.setAnimation(animation);
		}
		modeButton.setVisibility(View.VISIBLE);

		if (!bottomButton.isShown()) {
			bottomButton.setAnimation(animation);
		}
		bottomButton.setVisibility(View.VISIBLE);

		if (!overviewControl.getRootLayout().isShown()) {
			overviewControl.getRootLayout().setAnimation(animation);
		}
		overviewControl.show();

		// The inverse of setBackButtonVisible's guard: the back button is shown unless road
		// condition is enabled in mode 1.
		if (!BNavConfig.pRGRoadConditionEnable
			|| BNavConfig.pRGLocateMode != 1) {
			if (!backButton.isShown()) {
				backButton.setAnimation(animation);
			}
			backButton.setVisibility(View.VISIBLE);
		}
		
		// In mode 2 the back icon is re-picked from pauseState and the opinion button is shown.
		// Other modes show the net-refresh and road-condition buttons only if their feature is
		// enabled and the view was found.
		if (BNavConfig.pRGLocateMode == 2) {//模拟导航过程                
			if (1 == pauseState) {//1: 模拟导航进行时; 2: 模拟导航暂停时.
				backButton.setImageDrawable(
						isDayMode ? JarUtils.getResources().getDrawable(R.drawable.main_back_icon) 
								  : JarUtils.getResources().getDrawable(R.drawable.main_menu_icon));
			} else {
				backButton.setImageDrawable(
						isDayMode ? JarUtils.getResources().getDrawable(R.drawable.map_backgroud) 
								  : JarUtils.getResources().getDrawable(R.drawable.map_pin));
			}
            
			if (!opinionButton.isShown()) {
				opinionButton.setAnimation(animation);
			}
			opinionButton.setVisibility(View.VISIBLE);
		} else {
			opinionButton.setVisibility(View.INVISIBLE);
			if (BNavConfig.pRGNetRefreshEnable && netRefreshButton != null) {
				if (!netRefreshButton.isShown()) {
					netRefreshButton.setAnimation(animation);;
				}
				netRefreshButton.setVisibility(View.VISIBLE);
			}
			if (BNavConfig.pRGRoadConditionEnable && roadConditionButton != null) {
				if (!roadConditionButton.isShown()) {
					roadConditionButton.setAnimation(animation);
				}
				roadConditionButton.setVisibility(View.VISIBLE);
			}
		}
		// Runs after the child views are set up.
		super.show();
	}

	public void setModeButtonVisible(boolean isVisible) {
		if (isVisible) {
			modeButton.setVisibility(View.VISIBLE);
		} else {
			modeButton.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void hide() {
		// Mirrors show using the leave-out animation, attached only to views that are currently
		// shown.
		Animation animation = JarUtils.loadAnimation(context, R.anim.poi_detail_pannel_leave_out);
		
		if (overviewControl.getRootLayout().isShown()) {
			overviewControl.getRootLayout().setAnimation(animation);
		}
		overviewControl.hide();

		if (modeButton.isShown()) {
			modeButton.setAnimation(animation);
		}
		modeButton.setVisibility(View.INVISIBLE);

		if (bottomButton.isShown()) {
			bottomButton.setAnimation(animation);
		}
		bottomButton.setVisibility(View.INVISIBLE);
		
		if (!BNavConfig.pRGRoadConditionEnable
				|| BNavConfig.pRGLocateMode != 1) {
			if (backButton.isShown()) {
				backButton.setAnimation(animation);
			}
			backButton.setVisibility(View.INVISIBLE);
		}

		if (BNavConfig.pRGLocateMode == 2) {//模拟导航过程
			if (opinionButton.isShown()) {
				opinionButton.setAnimation(animation);
			}
		}
		// Hidden in every mode, though the animation is applied only in mode 2.
		opinionButton.setVisibility(View.INVISIBLE);

		// The guide layout is hidden together with the button; show restores only the button.
		if (BNavConfig.pRGNetRefreshEnable
			&& netRefreshButton != null
			&& netRefreshLayout != null) {
			if (netRefreshButton.isShown()) {
				netRefreshButton.setAnimation(animation);
			}
			if (netRefreshLayout.isShown()) {
				netRefreshLayout.setAnimation(animation);
			}
			netRefreshButton.setVisibility(View.INVISIBLE);
			netRefreshLayout.setVisibility(View.INVISIBLE);
		}

		if (BNavConfig.pRGRoadConditionEnable && roadConditionButton != null) {
			if (roadConditionButton.isShown()) {
				roadConditionButton.setAnimation(animation);
			}
			roadConditionButton.setVisibility(View.INVISIBLE);
		}

		super.hide();
	}

	/**
	 * The flag is stored before the null guard, so a later show or updateRoadConditionIcon uses
	 * the new theme even if restyling is skipped here.
	 */
	public void setDayMode(boolean isDayMode) {
		this.isDayMode = isDayMode;

		if (compassView != null && modeButton != null && backButton != null
				&& overviewControl != null && bottomButton != null) {
			// The FSM state string decides the mode icon. States other than the four tested leave
			// the current icon in place.
			String state = RouteGuideFSM.getInstance().getCurrentState();

			modeButton.setBackgroundDrawable(isDayMode?
					JarUtils.getResources().getDrawable(R.drawable.alpha_background)
					:JarUtils.getResources().getDrawable(R.drawable.alert_share));
			bottomButton.setBackgroundDrawable(isDayMode?
					JarUtils.getResources().getDrawable(R.drawable.alpha_background)
					:JarUtils.getResources().getDrawable(R.drawable.alert_share));

			if ("Car3D".equals(state))
			{
				modeButton.setImageDrawable(isDayMode ? JarUtils.getResources()
						.getDrawable(R.drawable.member_login_button_selector) : JarUtils.getResources().getDrawable(R.drawable.member_logout_button01));
			}
			else 
			if ("North2D".equals(state))
			{
				modeButton.setImageDrawable(isDayMode ? JarUtils.getResources()
						.getDrawable(R.drawable.menu_btn_order01) : JarUtils.getResources().getDrawable(R.drawable.menu_btn_order02));	
			}
			else if("BrowseMap".equals(state)||"SpaceSearch".equals(state)){
				modeButton.setImageDrawable(isDayMode ? JarUtils.getResources()
						.getDrawable(R.drawable.member_sex_boy_button01) : JarUtils.getResources().getDrawable(R.drawable.member_sex_boy_button02));	
			}
			
			backButton.setBackgroundDrawable(isDayMode?
					JarUtils.getResources().getDrawable(R.drawable.alpha_background)
					:JarUtils.getResources().getDrawable(R.drawable.alert_share));
			// Uses the same pauseState rule as show and togglePause, so the icon reflects pause
			// versus running in the new theme.
			if (BNavConfig.pRGLocateMode == 2) {
				//模拟导航过程
				if (1 == pauseState) {
					backButton.setImageDrawable(isDayMode?
							JarUtils.getResources().getDrawable(R.drawable.main_back_icon)
							:JarUtils.getResources().getDrawable(R.drawable.main_menu_icon));
				} else {
					backButton.setImageDrawable(isDayMode?
							JarUtils.getResources().getDrawable(R.drawable.map_backgroud)
							:JarUtils.getResources().getDrawable(R.drawable.map_pin));
				}
			}else{
				backButton.setImageDrawable(isDayMode?
							JarUtils.getResources().getDrawable(R.drawable.member_sex_girl_button02)
							:JarUtils.getResources().getDrawable(R.drawable.member_username));
			}
			overviewControl.applyTheme(isDayMode);

			if (opinionButton != null) {
				opinionButton.setBackgroundDrawable(isDayMode?
						JarUtils.getResources().getDrawable(R.drawable.alpha_background)
						:JarUtils.getResources().getDrawable(R.drawable.alert_share));
				// Redraws the icon for the current speed step, matching the choice
				// cycleGuidanceSpeed made for that step.
				switch (guidanceSpeedState) 
				{
					case 1:
					{
						opinionButton.setImageDrawable(isDayMode ? JarUtils.getResources()
								.getDrawable(R.drawable.opinion_account) : JarUtils.getResources().getDrawable(R.drawable.opinion_add_button01));
					}
					break;
					case 2:
					{
						opinionButton.setImageDrawable(isDayMode ? JarUtils.getResources()
								.getDrawable(R.drawable.opinion_add_button02) : JarUtils.getResources().getDrawable(R.drawable.opinion_add_button_selector));
					}
					break;
					case 3:
					{
						opinionButton.setImageDrawable(isDayMode ? JarUtils.getResources()
								.getDrawable(R.drawable.opinion_classification) : JarUtils.getResources().getDrawable(R.drawable.opinion_classification_button01));
					}
					break;
				}
			}
			
			if (BNavConfig.pRGNetRefreshEnable && netRefreshButton != null) {
				netRefreshButton.setBackgroundDrawable(isDayMode?
						JarUtils.getResources().getDrawable(R.drawable.alpha_background)
						:JarUtils.getResources().getDrawable(R.drawable.alert_share));
				netRefreshButton.setImageDrawable(isDayMode?
						JarUtils.getResources().getDrawable(R.drawable.menu_btn_favorite01)
						:JarUtils.getResources().getDrawable(R.drawable.menu_btn_favorite_selector));
			}
			
			if (BNavConfig.pRGRoadConditionEnable && roadConditionButton != null) {
				roadConditionButton.setBackgroundDrawable(isDayMode?
						JarUtils.getResources().getDrawable(R.drawable.alpha_background)
						:JarUtils.getResources().getDrawable(R.drawable.alert_share));
				// Reads isDayMode, so it must run after the assignment at the top of this method.
				updateRoadConditionIcon();
			}
			compassView.setHighlighted(isDayMode);
		}
	}

	@Override
	public void applyTheme(boolean day) {
		// The theme callback simply delegates to setDayMode.
		setDayMode(day);
	}

	public void onStop() {
		
	}

	public void setOverviewVisible(boolean show) {
		if(overviewControl != null){
			// Forwards the flag to the overview control's right-hand image; nothing happens before
			// the control exists.
			overviewControl.setRightImage(show);
		}
	}
	
}
