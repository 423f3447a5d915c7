/*
 * Callback interface the guidance panels call: camera menu choice and dismissal, route plan and
 * detail, exit and network dialogs, mode and zoom buttons, map search, route description window.
 */
package com.baidu.navisdk.ui.routeguide.subview;

/**
 * What the guidance screen's panels report to the navigator.
 */
public interface RouteViewListener {

	void onMenuSelectedCamera(int range);

	void onMenuSelectedCameraDismiss();

	void onMenuSelectedRoutePlan();

	void onMenuSelectedRouteDetail();

	void onExitDialogCancel();

	void onExitDialogConfirm();

	void onExitDialogTimeOut();

	void onAlertDialogSetNetworkConfirm();

	void onAlertDialogCancel();

	void onModeButtonPress();

	void onZoomInPressed();

	void onZoomOutPressed();

	void onMapEnterSearch();

	void onRouteDescWindowShow();
}
