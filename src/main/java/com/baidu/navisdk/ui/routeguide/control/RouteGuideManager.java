/*
 * Builds, holds and drives the views and dialogs of the route-guidance screen through one lazily
 * created shared instance. initViews must run first: it stores the activity, container and
 * listener, and creates the bottom guide view, auxiliary view, top panel, search view and map
 * popup, several of which later methods use without null checks. The overview panels, HUD panel
 * and dialogs are created on demand, and releaseViews tears them down when destroyInstance runs. A
 * Handler bound to the looper of the thread that built the instance drives the five-second exit
 * countdown and the delayed Runnables that collapse the top panel or refresh the HUD. User choices
 * flow back out through the RouteViewListener.
 */
package com.baidu.navisdk.ui.routeguide.control;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.routeguide.model.ContinueNaviHistoryHelper;
import com.baidu.navisdk.ui.routeguide.model.RGHUDDataModel;
import com.baidu.navisdk.ui.routeguide.model.RGSimpleGuideModel;
import com.baidu.navisdk.ui.routeguide.subview.AuxiliaryView;
import com.baidu.navisdk.ui.routeguide.subview.NextRoadView;
import com.baidu.navisdk.ui.routeguide.subview.PoiCatalogView;
import com.baidu.navisdk.ui.routeguide.subview.RouteDescPopup;
import com.baidu.navisdk.ui.routeguide.subview.RouteGuidePanel;
import com.baidu.navisdk.ui.routeguide.subview.RoutePickPanel;
import com.baidu.navisdk.ui.routeguide.subview.RouteViewListener;
import com.baidu.navisdk.ui.routeguide.subview.SearchView;
import com.baidu.navisdk.ui.routeguide.subview.hud.HudPanel;
import com.baidu.navisdk.ui.widget.BNCommonProgressDialog;
import com.baidu.navisdk.ui.widget.BNDialog;
import com.baidu.navisdk.ui.widget.NewerGuideDialog;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;
import com.seldeto.index.aceracn.R;

/**
 * 界面管理类，负责初始化及维护所有的界面。
 */
public class RouteGuideManager {
    /**
     * 单例对象
     */
    private static volatile RouteGuideManager instance = null;
    /**
     * FSM界面事件监听
     */
    private RouteViewListener callback;
    /**
     * 应用上下文
     */
    Context context;
    /**
     * 宿主Activity
     */
    Activity activity;
    /**
     * 所有界面的容器
     */
    private ViewGroup container;

    /**
     * 设置当前界面风格为夜间模式
     */
    private boolean nightMode = true;
    /**
     * 底部导航视图
     */
    NextRoadView mainGuideView = null;

    /**
     * 中部转向提示视图
     */
    AuxiliaryView auxiliaryView = null;

    /**
     * 顶部操作面板
     */
    RouteGuidePanel infoPanel = null;

    /**
     * 搜索交互面板
     */
    SearchView searchView = null;

    /**
     * 地图视图类
     */
    RouteDescPopup mapLayerView = null;

    /**
     * 退出试图
     */
    private BNDialog exitDialog;
    /**
     * 警告视图
     */
    private BNDialog alertDialog;

    /**
     * 安全提示视图
     */
    private NewerGuideDialog newerGuideDialog;
    /**
     * 是否处于导航状态
     */
    private boolean navigating;

    /**
     * 车标界面是否处于前台
     */
    private boolean hudActive;

    /**
     * 车标界面
     */
    private HudPanel hudPanel = null;

    /**
     * 浏览面板
     */
    private PoiCatalogView overviewPanel = null;

    /**
     * Route pick panel, created lazily by showRouteOverview and released and dropped by
     * hideRouteOverview or releaseViews.
     */
    private RoutePickPanel routeOverview = null;
    /**
     * 倒计时
     */
    int countdownSeconds = 5;

    /**
     * Countdown dialog, or null when none is open; the cancel button and dismissCountdownDialog
     * reset it to null.
     */
    BNDialog countdownDialog;
    /**
     * A fresh TextView is inflated for each countdown; every handler tick writes the new title
     * into it.
     */
    TextView countdownText;

    /**
     * 进度条界面
     */
    private BNCommonProgressDialog progressDialog = null;

    /**
     * UI处理句柄
     */
    public Handler handler = new Handler() {
		// Only message 1, the countdown tick, is handled; any other what value is ignored.
		@Override
		public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:// 每1s调整一次倒计时
                    // The decrement comes first, so the first tick after showCountdownDialog shows
                    // 4, and the fifth tick, about five seconds in, reaches 0.
                    countdownSeconds--;
                    if (countdownText != null) {
                        // Locate mode 2 selects the simulated-guidance wording, and any other mode
                        // selects the normal wording; the remaining seconds fill the format
                        // argument.
                        String title = JarUtils.getResources().getString(
                                BNavConfig.pRGLocateMode == 2 ? R.string.nsdk_string_rg_countdown_simulate : R.string.nsdk_string_rg_countdown, countdownSeconds);
                        countdownText.setText(title);
                        // The dialog got its text as a plain string when it was built, so each new
                        // title must also be pushed to it directly.
                        if (countdownDialog != null) {
                            countdownDialog.setContentMessage(title);
                        }
                    }
    				// Removing message 1 before re-sending keeps at most one tick pending, so an
    				// extra tick cannot make the countdown run faster.
    				if (countdownSeconds > 0) {
    					removeMessages(1);
    					sendEmptyMessageDelayed(1, 1000);
    				} else {
                        // At zero the dialog closes and the listener gets the timeout; if the
                        // cancel button removed the pending tick, this branch is never reached.
                        dismissCountdownDialog();
                        onExitTimeout();
    				}
                    break;
                default:
                    break;
            }

		}
	};

    /**
     * 延迟任务，收起顶部操作面板
     */
    final Runnable delayedGuideTask = new Runnable() {
        @Override
        public void run() {
            // Collapsing means calling onPause on the top panel; the null check covers a post that
            // fires after releaseViews has dropped the panel.
            if (infoPanel != null) {
                infoPanel.onPause();
            }
        }

    };

    /**
     * UI刷新任务，刷新底部导航视图
     */
    private Runnable uiUpdateTask = new Runnable() {
        @Override
        public void run() {
            // Pushes the shared static simple-guide bundle, as it stands at run time, to the
            // bottom guide view.
            updateMainGuide(RGSimpleGuideModel.sSimpleGuideBundle);
        }
    };

    /**
     * 车标界面刷新任务
     */
    private Runnable hudRefreshTask = new Runnable() {
        @Override
        public void run() {
            // Kept as a separate Runnable from pendingHudTask, so removeCallbacks in
            // scheduleHudRefresh or cancelHudRefresh cannot cancel a refresh queued by
            // postPendingHudTask.
            refreshHud();
        }
    };

    /**
     * 车标界面延迟刷新任务
     */
    private Runnable pendingHudTask = new Runnable() {
        @Override
        public void run() {
            // Like hudRefreshTask, this has no effect unless the HUD is active and its panel
            // exists, because refreshHud checks both.
            refreshHud();
        }
    };

    /**
     * Attached to the auxiliary view by initViews; it forwards camera events to the
     * RouteViewListener.
     */
    public AuxiliaryView.Listener subviewListener = new AuxiliaryView.Listener() {

        @Override
        public boolean onCameraSelected(int range) {
            // When the camera-details switch in BNavConfig is off, this returns false and nothing
            // is forwarded.
            if(!BNavConfig.pRGCameraDetailsEnable) {
                return false;
            }
            // Returns true whenever the switch is on, even if no listener is set.
            if (callback != null) {
                callback.onMenuSelectedCamera(range);
            }
            return true;
        }

        @Override
        public void onCameraHide() {
            if(callback != null){
                callback.onMenuSelectedCameraDismiss();
            }
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Key events are never consumed here.
            return false;
        }

    };

    /**
     * 单例获取方法
     *
     * @return
     */
    public static RouteGuideManager getInstance() {
        // Double-checked locking: the volatile field lets other threads see a fully built object,
        // and the second null check inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (RouteGuideManager.class) {
                if (instance == null) {
                    instance = new RouteGuideManager();
                }
            }
        }
        return instance;
    }

    /**
     * 销毁单例
     */
    public static void destroyInstance() {
        if (instance != null) {
            synchronized (RouteGuideManager.class) {
                if (instance != null) {
                    // Views are released under the class lock; the released object then needs
                    // initViews again before its views can be used.
                    instance.releaseViews();
                }
            }
        }
        // The reference is cleared even when it was already null; the next getInstance builds a
        // fresh manager with no views.
        instance = null;
    }

    /**
     * 释放所有界面并置空引用
     */
    private void releaseViews(){
        // Each view gets its own teardown call (clearCache, onStop, onDestroy, destroy, stop or
        // release) before its reference is dropped.
        if (mainGuideView != null) {
            mainGuideView.clearCache();
            mainGuideView = null;
        }

        if (infoPanel != null) {
            infoPanel.onStop();
            infoPanel = null;
        }

        if (searchView != null) {
            searchView.onDestroy();
            searchView = null;
        }

        // The map popup has no teardown call here; its reference is simply dropped.
        mapLayerView = null;

        if (overviewPanel != null) {
            overviewPanel.destroy();
            overviewPanel = null;
        }

        // With the listener gone, every method that forwards to it becomes a no-op from here on.
        callback = null;

        // Dialogs are dismissed only while the activity is alive and not finishing, and any
        // dismiss exception is swallowed; the field is cleared in every case.
        if (countdownDialog != null && activity != null && !activity.isFinishing()) {
            try {
                countdownDialog.dismiss();
            } catch (Exception e) {
            }
        }
        countdownDialog = null;
        countdownText = null;

        if (exitDialog != null && activity != null && !activity.isFinishing()) {
            if (exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
        }
        exitDialog = null;

        if (progressDialog != null && activity != null && !activity.isFinishing()) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        progressDialog = null;
        
        if(hudPanel != null){
            hudPanel.stop();
        }
        hudPanel = null;

        if(newerGuideDialog != null && activity != null && !activity.isFinishing()) {
            newerGuideDialog.dismiss();
        }
        newerGuideDialog = null;
        
        if(routeOverview != null){
            routeOverview.release();
            routeOverview = null;
        }

        // The activity and context are cleared last, because the dialog checks above read the
        // activity.
        activity = null;
        context = null;

    }

    /**
     * 加载路线信息
     */
    public void loadRouteData() {
        // Reads the route values from RouteDataHolder and merges the route-result data into the
        // shared static simple-guide bundle in place, so later readers such as uiUpdateTask see
        // the merged data. Requires initViews first, because mainGuideView is used without a
        // check.
        Bundle mapModelBundle = null;
        int routeId = RouteDataHolder.getInstance().getRouteId();
        int strategy = RouteDataHolder.getInstance().getStrategy();
        int timeUsed = RouteDataHolder.getInstance().getTimeUsed();
        String eventMsg = RouteDataHolder.getInstance().getEventMsg();
        int distance = RouteDataHolder.getInstance().getDistance();

        mapModelBundle = RGSimpleGuideModel.sSimpleGuideBundle;
        mapModelBundle.putAll(RGSimpleGuideModel.getInstance().getDataFromRouteResult(distance, timeUsed, eventMsg, routeId, strategy));
        mainGuideView.applyRouteInfo(mapModelBundle);
        // The route-plan model is looked up by name in the data engine and cast; the code assumes
        // it is present.
        RoutePlanModel r = ((RoutePlanModel) NaviDataEngine.getInstance()
                .getModel("RoutePlanModel"));
        // Sends the same distance and time values to the map popup.
        setMapViewport(distance, timeUsed);
        // 刷新终点目标名称
        RoutePlanNode endNode = r.getEndNode();
        // The destination name is updated only when the model has an end node.
        if (endNode != null) {
            updateMapMessage(r.getNodeName(context, endNode, false));
        }
        // The route input is stored in the static list before the thread starts, because
        // refreshHistory reads that list.
        RoutePlanModel.sNavNodeList = r.getRouteInput();
        // The history rewrite runs on a new thread so the caller does not wait for it.
        new Thread(new Runnable() {
            public void run() {
                refreshHistory();
            }
        }).start();
    }
    /**
     * 导航中的界面暂停
     */
    public void resumeViews() {
        // Calls pause on the bottom guide view and the auxiliary view; both are dereferenced
        // without checks, so initViews must have run.
        mainGuideView.pause();
        auxiliaryView.pause();
    }

    /**
     * 开启浏览模式
     */
    public void showOverview() {
        // The overview panel is built once, themed with the current nightMode and reused on later
        // calls; the top panel is shown on every call.
        if (overviewPanel == null) {
            overviewPanel = new PoiCatalogView(activity, container, callback);
            overviewPanel.init();
            overviewPanel.applyTheme(nightMode);
        }
        infoPanel.showPanel();
    }

    /**
     * 关闭浏览模式
     */
    public void hideOverview() {
        // The panel is released, destroyed and dropped, so the next showOverview builds a new one.
        if (overviewPanel != null) {
            overviewPanel.release();
            overviewPanel.destroy();
            overviewPanel = null;
        }
    }

    /**
     * 暂停周边查询
     */
    public void pauseOverview() {
        // Forwards to the panel's resumeSearch, and does nothing when no overview panel exists.
        if (overviewPanel != null) {
            overviewPanel.resumeSearch();
        }
    }

    /**
     * 恢复周边查询
     */
    public void resumeOverview() {
        if (overviewPanel != null) {
            // Forwards to startSearch, and does nothing without an overview panel.
            overviewPanel.startSearch();
        }
    }

    /**
     * 刷新转向界面
     */
    public void refreshMainView() {
        // Re-runs onInit on the bottom guide view; initViews must have run first.
        mainGuideView.onInit();
    }

    /**
     * 刷新车标界面
     */
    public void refreshHud() {
        // A HUD that was stopped or never started is not refreshed, even if its panel exists.
        if (hudActive && hudPanel != null) {
            hudPanel.refresh();
        }
    }

    /**
     * 刷新浏览界面
     */
    public void refreshOverview() {
        if (overviewPanel != null) {
            // Forwards to the overview panel's onBack when the panel exists.
            overviewPanel.onBack();
        }
    }
    /**
     * 刷新浏览界面
     */
    public void refreshRouteOverview() {
        if (routeOverview != null) {
            // Forwards to the route pick panel's onBackPressed when it exists.
            routeOverview.onBackPressed();
        }
    }

    /**
     * 延迟刷新车标界面
     */
    public void postPendingHudTask() {
        if (handler != null && pendingHudTask != null) {
            // Unlike scheduleHudRefresh, earlier posts are not removed first, so each call queues
            // its own refresh 300 ms later.
            handler.postDelayed(pendingHudTask, 300L);
        }
    }

    public void prepareRouteOverview() {
    }

    /**
     * 显示路线概览面板
     */
    public void showRouteOverview() {
        // Built once and themed with the current nightMode; later calls leave the existing panel
        // untouched.
        if (routeOverview == null) {
            routeOverview = new RoutePickPanel(activity, container, callback);
            routeOverview.init();
            routeOverview.applyTheme(nightMode);
        }
    }

    /**
     * 关闭路线概览面板
     */
    public void hideRouteOverview() {
        // Hides, releases and drops the panel, so the next showRouteOverview creates a new one.
        if (routeOverview != null) {
            routeOverview.hide();
            routeOverview.release();
            routeOverview = null;
        }
    }

    /**
     * 将简易诱导数据转换为车标界面数据
     *
     * @param bundle
     * @return
     */
    public Bundle simpleGuideToHud(Bundle bundle) {
        LogUtil.e("RouteGuide", "simpleGuideToHUD");
        Bundle hudBundle = new Bundle();
        bundle.getInt("updatetype");
        int remainDist = bundle.getInt("remain_dist");
        StringBuffer buffer = new StringBuffer();
        // The remaining distance is formatted with Chinese units into the buffer. The buffer is
        // never null here, so hud_remaindist is always written, even when remain_dist is absent
        // and reads as 0.
        RoutePlanUtil.formatDistance(remainDist, RoutePlanUtil.UnitLangEnum.ZH, buffer);
        if (buffer != null) {
            LogUtil.e("hud", "containKey RemainDist");
            hudBundle.putString("hud_remaindist", buffer.toString());
        }
        // The maneuver icon id is translated through mapResId; when resid is absent, hud_resid is
        // left out of the result.
        if (bundle.containsKey("resid")) {
            LogUtil.e("hud", "containKey ResId");
            hudBundle.putInt("hud_resid", mapResId(bundle.getInt("resid")));
        }
        // The road name is copied only when the key is present.
        if (bundle.containsKey("road_name")) {
            LogUtil.e("hud", "containKey RoadName");
            hudBundle.putString("hud_nextroad", bundle.getString("road_name"));
        }
        // The heading angle always comes from the HUD data model, not from the input bundle.
        hudBundle.putString("hud_head_angle", RGHUDDataModel.getInstance().getData().getString("hud_head_angle"));
        return hudBundle;
    }

    /**
     * 显示顶部操作面板，并在延迟后收起
     *
     * @param delay 延迟毫秒数
     */
    public void showInfoPanel(int delay) {
        // Shows the panel, tells the bottom view, and restarts the collapse timer. For example,
        // showInfoPanel(3000) followed one second later by showInfoPanel(5000) collapses the panel
        // five seconds after the second call.
        if (infoPanel != null) {
            infoPanel.showPanel();
        }
        if (mainGuideView != null) {
            mainGuideView.onPanelShow();
        }
        if (handler != null && delayedGuideTask != null) {
            handler.removeCallbacks(delayedGuideTask);
            handler.postDelayed(delayedGuideTask, delay);
        }
    }

    /**
     * Collapses the top panel after the given delay, replacing a pending collapse.
     */
    public void scheduleGuideUpdate(int delay) {
        cancelDelayedGuideTask();
        if (handler != null) {
            // This only restarts the collapse timer; the panel is not shown.
            handler.postDelayed(delayedGuideTask, delay);
        }
    }

    /**
     * The close button of simulated guidance asks before leaving.
     */
    public void exitNavi() {
        // The exit dialog's buttons report back through onExitDialogCancel and onExitConfirm.
        showExitDialog();
    }

    /**
     * Favourites are not kept during guidance.
     */
    public void enterFavoriteSpace() {
    }

    /**
     * 取消顶部操作面板的延迟收起
     */
    public void cancelDelayedGuideTask() {
        if (handler != null && delayedGuideTask != null) {
            // Removing the task leaves the top panel open until something else collapses it.
            handler.removeCallbacks(delayedGuideTask);
        }
    }

    /**
     * 显示进度动画
     *
     * @param tips
     * @return
     */
    public BNCommonProgressDialog showProgressDialog(String tips) {
        // One progress dialog is created and reused; its message and cancelable flag are reset on
        // every call.
        if (progressDialog == null) {
            progressDialog = new BNCommonProgressDialog(activity);
        }

        if (progressDialog != null) {
            progressDialog.setMessage(tips).setCancelable(true);
        }
        // The dialog is shown only when it is not already showing and the activity is alive, and
        // show exceptions are swallowed; it is returned whether or not it is showing.
        if (!progressDialog.isShowing() && activity != null && !activity.isFinishing()) {
            try {
                progressDialog.show();
            } catch (Exception e) {
            }
        }
        return progressDialog;
    }

    /**
     * 关闭进度动画
     */
    public void dismissProgressDialog() {
        // The field is kept after dismiss, so the next showProgressDialog reuses the same dialog.
        if (progressDialog != null && activity != null && !activity.isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 初始化车标界面
     */
    public void initHud() {
        // The HUD panel is created once and immediately given a first bundle, built by
        // simpleGuideToHud from the remaining and start distances in the shared simple-guide
        // bundle.
        if (hudPanel == null) {
            hudPanel = new HudPanel(activity, container);
            Bundle simpleGuideBundle = RGSimpleGuideModel.sSimpleGuideBundle;
            int remainDist = simpleGuideBundle.getInt("remain_dist");
            int startDist = simpleGuideBundle.getInt("start_dist");
            Bundle bundle = simpleGuideToHud(RGSimpleGuideModel.getInstance().getData(1, remainDist, startDist));
            getInstance().updateHud(bundle);
        }
    }

    public void resetHud() {
    }

    /**
     * 延迟刷新车标界面
     *
     * @param delay 延迟毫秒数
     */
    public void scheduleHudRefresh(int delay) {
        // Replaces any pending refresh, so only the most recent delay takes effect.
        if (handler != null && hudRefreshTask != null) {
            handler.removeCallbacks(hudRefreshTask);
            handler.postDelayed(hudRefreshTask, delay);
        }
    }

    /**
     * 启动HUD刷新显示
     */
    public void startHud() {
        // The panel starts only while the activity is alive, but the flag is set in every case;
        // refreshHud checks the flag and the panel.
        if (hudPanel != null && activity != null && !activity.isFinishing()) {
            hudPanel.start();
        }
        hudActive = true;
    }

    /**
     * 停止HUD刷新显示
     */
    public void stopHud() {
        // The flag is cleared even when the panel could not be stopped, which blocks any further
        // refreshHud.
        if (hudPanel != null && activity != null && !activity.isFinishing()) {
            hudPanel.stop();
        }
        hudActive = false;
    }

    /**
     * 判断HUD当前是否可用
     * @return true:可用;false:不可用
     */
    public boolean isHudActive(){
        return hudActive;
    }

    /**
     * 是否处于导航状态
     *
     * @return
     */
    public boolean isNavigating() {
        return navigating;
    }

    /**
     * 初始化所有界面
     *
     * @param activity 宿主Activity
     */
    public void initViews(Activity activity, ViewGroup container, MapGLSurfaceView mapView, RouteViewListener callback){
        // The application context goes to the auxiliary view and the top panel, and the activity
        // goes to the other views.
        this.context = activity.getApplicationContext();
        this.activity = activity;
        this.container = container;
        this.callback = callback;

        mainGuideView = new NextRoadView(this.activity, container, callback);
        auxiliaryView = new AuxiliaryView(this.context, container, callback);
        infoPanel = new RouteGuidePanel(this.context, container, callback);
        searchView = new SearchView(this.activity, container, callback);
        mapLayerView = new RouteDescPopup(this.activity, mapView, callback);
        // The touch listener returns false, so touches on the container are never consumed here.
        this.container.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }

        });
        // Routes camera events from the auxiliary view to the listener through subviewListener.
        auxiliaryView.setListener(subviewListener);
    }

    public void openRoutePlan() {
        if (callback != null) {
            callback.onMenuSelectedRoutePlan();
        }
    }

    /**
     * 打开路线概览面板
     */
    public void openRouteDetail() {
        if (callback != null) {
            callback.onMenuSelectedRouteDetail();
        }
    }

    /**
     * 开始执行导航
     */
    public void startGuide(){
        // Calls onGuideEnd on the shared instance first, then starts route guidance in the guider.
        getInstance().onGuideEnd();
        BNRouteGuider.getInstance().startRouteGuide();
        try {
            // The compass position is updated 500 ms after guidance starts, using the stored
            // context; an exception while posting is logged.
            handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					BNavigator.getInstance().updateCompassLocation(context);
				}
			}, 500L);
        } catch (Exception e) {
            LogUtil.e("test", e.toString());
        }
    }

    public void onGuideEnd() {
    }

    /**
     * 显示切屏面板
     */
    public void showAuxiliaryView(){
    	if(auxiliaryView != null){
    		auxiliaryView.show();
    	}
    }
    /**
     * 隐藏切屏面板
     */
    public void hideAuxiliaryView(){
    	if(auxiliaryView != null){
    		auxiliaryView.hide();
    	}
    }
    /**
     * 显示沿途搜索面板
     */
    public void showSearchView(){
    	if(searchView != null){
    		searchView.show();
    	}
    }
    /**
     * 隐藏沿途搜索面板
     */
    public void hideSearchView(){
    	if(searchView != null){
    		searchView.hide();
    	}
    }

    /**
     * 在UI线程执行界面刷新
     */
    public void runUiUpdate(){
        if(handler != null && uiUpdateTask != null){
            // Although handler is checked, the task runs through the activity's runOnUiThread, so
            // the activity must be set.
            activity.runOnUiThread(uiUpdateTask);
        }
    }

    /**
     * 停止车标界面面刷新
     */
    public void cancelHudRefresh(){
        if(handler != null && hudRefreshTask != null){
            handler.removeCallbacks(hudRefreshTask);
        }
    }

    /**
     * 屏幕方向切换
     * @param newConfig
     */
    public void onConfigurationChanged(Configuration newConfig){
        // Views are updated only outside the SpaceSearch state, and the HUD is refreshed only in
        // the HUD state; the compass is updated in every state.
        if(!"SpaceSearch".equals(RouteGuideFSM.getInstance().getCurrentState())){
            if(searchView != null){
                searchView.updateConfiguration(newConfig);
            }
            if("HUD".equals(RouteGuideFSM.getInstance().getCurrentState())){
                refreshHud();
            }
            if(auxiliaryView != null){
                auxiliaryView.updateConfiguration(newConfig);
            }
        }
        BNavigator.getInstance().updateCompassLocation(this.context);
    }

    /**
     * 设置顶部操作面板的浏览状态
     * @param visible
     */
    public void setInfoPanelLock(boolean visible){
        if(infoPanel != null){
            // The lock flag is passed to the top panel's setOverviewVisible.
            infoPanel.setOverviewVisible(visible);
        }
    }
    /**
     * 更新浏览模式的展开面板展示内容
     * @param style
     */
    public void setOverviewStyle(int style){
        if(overviewPanel != null){
            // The style value is passed to showPoi on the overview panel, if it exists.
            overviewPanel.showPoi(style);
        }
    }

    /**
     * 更新浏览模式的按钮的模式
     * @param visibility 按钮是否显示
     */
    public void setOverviewVisible(boolean visibility){
        if(overviewPanel != null){
            overviewPanel.setShortcutVisible(visibility);
        }
    }

    /**
     * 驾车顶部操作面板设置
     *
     * @param visibility
     */
    public void setInfoPanelVisible(boolean visibility) {
        if (infoPanel != null) {
            // The flag controls the visibility of the top panel's back button.
            infoPanel.setBackButtonVisible(visibility);
        }
    }

    /**
     * 驾车顶部操作面板设置
     *
     * @param random
     */
    public void setInfoPanelState(int random) {
        if (infoPanel != null) {
            // The value is passed to setModeIcon on the top panel.
            infoPanel.setModeIcon(random);
        }
    }

    /**
     * 驾车顶部操作面板设置
     *
     * @param visibility
     */
    public void setInfoPanelEnabled(boolean visibility) {
        if (infoPanel != null) {
            // The flag controls the visibility of the top panel's mode button.
            infoPanel.setModeButtonVisible(visibility);
        }
    }

    /**
     * 刷新顶部操作面板
     */
    public void refreshInfoPanel() {
        if (infoPanel != null) {
            infoPanel.refresh();
        }
    }

    /**
     * 切换日夜间模式
     *
     * @param night
     */
    public void setNightMode(boolean night) {
        // The mode is stored first, so overview panels created later pick it up; only these four
        // views get the theme here.
        nightMode = night;
        if (mainGuideView != null) {
            mainGuideView.applyTheme(night);
        }
        if (infoPanel != null) {
            infoPanel.applyTheme(night);
        }
        if (overviewPanel != null) {
            overviewPanel.applyTheme(nightMode);
        }
        if (routeOverview != null) {
            routeOverview.applyTheme(nightMode);
        }
    }

    /**
     * 更新所有缓存数据并在页面上进行实时变化
     *
     * @param bundle
     */
    public void updateMainGuide(Bundle bundle) {
        if (mainGuideView != null) {
            // Does nothing before initViews or after release.
            mainGuideView.updateData(bundle);
        }
    }

    /**
     * 更新终点名称
     *
     * @param msg
     */
    public void updateMapMessage(String msg) {
        // Any exception from the map popup is swallowed.
        try {
            if (mapLayerView != null) {
                mapLayerView.setName(msg);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 更新距离终点信息
     *
     * @param dis
     * @param time
     */
    public void setMapViewport(int dis, int time) {
        // Any exception from the map popup is swallowed, so a failed update leaves the old
        // distance and time on screen.
        try {
            if (mapLayerView != null) {
                mapLayerView.setDistanceTime(dis, time);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置是否需要显示实时刷新
     *
     * @param visibility
     */
    public void setNetRefreshEnabled(boolean visibility) {
        // The configuration switch must be on before the top panel's net-refresh control is
        // changed.
        if (BNavConfig.pRGNetRefreshEnable && infoPanel != null) {
            infoPanel.setNetRefreshVisible(visibility);
        }
    }

    /**
     * 更新道路状况视图
     *
     * @param visibility
     */
    public void setRoadConditionEnabled(boolean visibility) {
        // The road-condition control is changed only when its configuration switch is on.
        if (BNavConfig.pRGRoadConditionEnable && infoPanel != null) {
            infoPanel.setRoadConditionVisible(visibility);
        }
    }

    /**
     * 更新底部导航视图，-1时不处理
     *
     * @param msg
     */
    public void showMainMessage(int msg) {
        // -1 means no update, and the bottom view keeps its current count.
        if(msg == -1){
            return;
        }
        if (mainGuideView != null) {
            mainGuideView.setActionCount(Integer.valueOf(msg));
        }
    }

    /**
     * 切屏面板数据刷新
     *
     * @param bundle
     */
    public void updateAuxiliaryView(Bundle bundle) {
        if (auxiliaryView != null) {
            // Forwards to the auxiliary view when it exists.
            auxiliaryView.updateData(bundle);
        }
    }

    /**
     * 搜索面板数据刷新
     *
     * @param bundle
     */
    public void updateSearchView(Bundle bundle) {
        if (searchView != null) {
            // Forwards to the search view when it exists.
            searchView.updateData(bundle);
        }
    }

    /**
     * 检查搜索结果
     *
     * @param mKeyword
     */
    public boolean isSearchResultValid(String mKeyword, String mWord) {
        // Returns false when there is no search view; otherwise the search view's checkResult
        // decides.
        if (searchView != null) {
            return searchView.checkResult(mKeyword, mWord);
        }
        return false;
    }

    /**
     * 车标界面数据刷新
     *
     * @param bundle
     */
    public void updateHud(Bundle bundle) {
        // Forwards to the HUD panel when it exists, whether or not the HUD is active.
        if (hudPanel != null) {
        	hudPanel.update(bundle);
        }
    }

    public void showRouteShow() {

    }

    public void hideRouteShow() {

    }

    public void refreshRoutePlanEnd(Bundle bundle) {

    }

    public void setDisplayMode(int mode) {

    }

    /**
     * Pauses the bottom view, the auxiliary view and the top panel without null checks, so
     * initViews must have run.
     */
    public void resumeAllViews() {
        mainGuideView.pause();
        auxiliaryView.pause();
        infoPanel.onPause();
    }

    /**
     * 转向主界面隐藏处理
     */
    public void refreshMainGuide() {
        // Calls onExitTimeout on the bottom guide view.
        mainGuideView.onExitTimeout();
    }

    /**
     * 退出界面倒计时
     */
    public void showCountdownDialog() {
        // Each showing restarts from 5 seconds, with a newly inflated TextView holding the first
        // title.
        countdownSeconds = 5;
        countdownText = (TextView) JarUtils.inflate(activity, R.layout.bookmark_picker_list_item, null);
        String title = JarUtils
                .getResources()
                .getString(
                        BNavConfig.pRGLocateMode == 2 ? R.string.nsdk_string_rg_countdown_simulate : R.string.nsdk_string_rg_countdown, Integer.valueOf(countdownSeconds));
        countdownText.setText(title);

        // Any earlier dialog is dismissed before the field is replaced; dismissCountdownDialog
        // clears the field only while the activity is alive.
        dismissCountdownDialog();
        countdownDialog = new BNDialog(activity)
            .enableBackKey(true)
            .setTitleText(JarUtils.getResources().getString(R.string.nsdk_string_rg_dialog_title))
            .setContentMessage(countdownText.getText().toString())
            .setFirstBtnText(JarUtils.getResources().getString(R.string.nsdk_string_rg_cancel))
            .setOnFirstBtnClickListener(() -> {
                // Cancel drops the dialog and removes the pending tick, so the timeout never
                // reaches the listener.
                countdownDialog = null;
                handler.removeMessages(1);
            });
        // A BadTokenException from show is logged, and the countdown still starts below.
        if (!countdownDialog.isShowing() && activity != null && !activity.isFinishing()) {
            try {
                countdownDialog.show();
            } catch (WindowManager.BadTokenException e) {
                LogUtil.e("RouteGuide","dialog show failed because activity is NOT running!");
            }
        }
        // Any older tick is removed before the first tick is posted one second out.
        handler.removeMessages(0x1);
        handler.sendEmptyMessageDelayed(0x1, 1000L);
    }

    /**
     * 取消倒计时弹框
     */
    final void dismissCountdownDialog() {
        // If the activity is gone or finishing, nothing is dismissed and the field keeps its
        // dialog.
        if (countdownDialog != null && activity != null && !activity.isFinishing()) {
            if (countdownDialog.isShowing()) {
                try {
                    countdownDialog.dismiss();
                } catch (Exception e) {
                    LogUtil.e("test",e.toString());
                }
            }
            countdownDialog = null;
        }
    }

    /**
     * 刷新历史记录
     */
    final void refreshHistory() {
        // All history is cleared, then each node from index 1 on is added and index 0 is skipped.
        // With three nodes, two entries are added; with zero or one node, the history stays empty.
        ContinueNaviHistoryHelper.getInstance(context).clearAllHistories();
        for (int i = 1; i < RoutePlanModel.sNavNodeList.size(); i++) {
            ContinueNaviHistoryHelper.getInstance(context).addHistory(
                    RoutePlanModel.sNavNodeList.get(i));
        }
    }

    /**
     * 显示退出对话框
     */
    public void showExitDialog() {
        // Without an activity no dialog can be built, so the call does nothing.
        if (activity == null) {
            return;
        }
        // A new dialog replaces the field on every call. Locate mode 2 selects the simulated-exit
        // text; the second button reports a cancel and the first calls onExitConfirm.
        exitDialog = new BNDialog(activity)
            .enableBackKey(true)
            .setTitleText(JarUtils.getResources().getString(R.string.nsdk_string_rg_dialog_title))
            .setContentMessage((BNavConfig.pRGLocateMode == 2 ? JarUtils
                    .getResources().getString(R.string.nsdk_string_rg_exit_simulate) : JarUtils
                    .getResources().getString(R.string.nsdk_string_rg_exit)))
            .setSecondBtnText(JarUtils.getResources().getString(R.string.nsdk_string_rg_cancel))
            .setOnSecondBtnClickListener(() -> {
                if (callback != null) {
                    callback.onExitDialogCancel();
                }
            })
            .setFirstBtnText(JarUtils.getResources().getString(R.string.nsdk_string_rg_ok))
            .setOnFirstBtnClickListener(() -> onExitConfirm());
        // The dialog is shown only while the activity is alive and not finishing.
        if (!exitDialog.isShowing() && activity != null && !activity.isFinishing()) {
            exitDialog.show();
        }
    }

    /**
     * 退出导航的确认事件
     */
    public void onExitConfirm() {
        // Does nothing once releaseViews has cleared the listener.
        if (callback != null) {
            callback.onExitDialogConfirm();
        }
    }

    /**
     * 退出对话框超时自动处理
     */
    public void onExitTimeout() {
        // Called by the countdown handler when the count reaches zero.
        if (callback != null) {
            callback.onExitDialogTimeOut();
        }
    }

    /**
     * 功能：显示警告对话框
     */
    public void showAlertDialog() {
        // The alert dialog is built once and reused, and show is attempted on every call.
        if (alertDialog == null) {
            alertDialog = new BNDialog(activity)
                    .setTitleText(JarUtils.getResources().getString(R.string.nsdk_string_rg_dialog_title))
                    .setContentMessage(
                            JarUtils.getResources().getString(R.string.nsdk_string_rg_network_alert))
                    .setFirstBtnText(JarUtils.getResources().getString(R.string.nsdk_string_rg_network_settings))
                    .setOnFirstBtnClickListener(() -> {
                        if (callback != null) {
                            callback.onAlertDialogSetNetworkConfirm();
                        }
                    })
                    .setSecondBtnText(JarUtils.getResources().getString(R.string.nsdk_string_rg_ok))
                    .setOnSecondBtnClickListener(() -> {
                        // The dialog is dismissed before the listener is told about the cancel.
                        dismissAlertDialog();
                        if (callback != null) {
                            callback.onAlertDialogCancel();
                        }
                    });
        }
        if (activity != null && !activity.isFinishing()) {
            try {
                alertDialog.show();
            } catch (Exception e) {
                LogUtil.e("RouteGuide","dialog show failed because activity is NOT running!");
            }
        }
    }

    /**
     * 功能：清除警告对话框
     */
    public void dismissAlertDialog() {
        // The field is cleared only while the activity is alive, and the next showAlertDialog
        // rebuilds the dialog.
        if (alertDialog != null && activity != null && !activity.isFinishing()) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = null;
        }
    }

    /**
     * Translates a drawable id from the guidance data into the drawable id the HUD shows. Several
     * inputs share one target; for example, order_btn_add01 and opinion_subject both give
     * member_city_button_selector, and any id not listed is returned unchanged.
     */
    private int mapResId(int resId){
        int res = resId;

        switch (resId) {
            case R.drawable.order_preview_button02:
            case R.drawable.order_preview_button_selector:
                res = R.drawable.member_coupon_button02;
                break;
            case R.drawable.order_btn_add01:
                res = R.drawable.member_city_button_selector;
                break;
            case R.drawable.order_btn_sub01:
                res = R.drawable.member_coupon_button01;
                break;
            case R.drawable.opinion_edit_background:
            case R.drawable.opinion_list_tag_01:
                res = R.drawable.member_button_use_coupon03;
                break;
            case R.drawable.opinion_list_tag_02:
            case R.drawable.opinion_list_tag_03:
                res = R.drawable.member_button_use_coupon_selector;
                break;
            case R.drawable.opinion_list_tag_04:
            case R.drawable.opinion_send_button01:
                res = R.drawable.member_city_button01;
                break;
            case R.drawable.opinion_subject:
                res = R.drawable.member_city_button_selector;
                break;

            case R.drawable.profile_info_call:
            case R.drawable.scanner_icon:
                res = R.drawable.member_coupon_button_selector;
                break;

            case R.drawable.opinion_send_button02:
            case R.drawable.opinion_send_button_selector:
                res = R.drawable.member_city_button02;
                break;

            case R.drawable.roundcorner_shortcut_search:
            case R.drawable.profile_profile01:
                res = R.drawable.member_coupon_button02;
                break;

            case R.drawable.segment_radio_middle_black:
            case R.drawable.segment_radio_white_left:
                res = R.drawable.member_input_background;
                break;
            case R.drawable.segment_radio_left:
            case R.drawable.segment_radio_grey_right_press:
                res = R.drawable.member_forget_background;
                break;
            case R.drawable.segment_radio_middle:
            case R.drawable.segment_radio_grey_right_focus:
                res = R.drawable.member_forget;
                break;
            case R.drawable.segment_radio_middle_white:
            case R.drawable.segment_radio_right:
                res = R.drawable.member_login_background;
                break;
            case R.drawable.segment_radio_right_white:
            case R.drawable.segment_radio_right_black:
                res = R.drawable.member_login_button01;
                break;
            case R.drawable.segment_radio_grey_middle_press:
            case R.drawable.segment_radio_grey_left:
                res = R.drawable.member_coupon_split_line;
                break;
            case R.drawable.segment_radio_grey_left_focus:
            case R.drawable.segment_radio_grey_left_press:
                res = R.drawable.member_detail_list_icon;
                break;
            case R.drawable.segment_radio_grey_middle:
            case R.drawable.segment_radio_grey_middle_focus:
                res = R.drawable.member_edit_button01;
                break;
            case R.drawable.profile_info_map:
            case R.drawable.profile_phone02:
                res = R.drawable.member_coupon_icon;
                break;
            case R.drawable.segment_radio_white_right_press:
            case R.drawable.segment_radio_white_right_focus:
                res = R.drawable.member_login_button02;
                break;
            case R.drawable.order_btn_preview01:
            case R.drawable.order_btn_contact01:
                res = R.drawable.member_coupon;
                break;
            case R.drawable.segment_radio_left_black:
            case R.drawable.segment_radio_left_white:
                res = R.drawable.member_forget_password_send;
                break;
        }

        return res;
    }
}
