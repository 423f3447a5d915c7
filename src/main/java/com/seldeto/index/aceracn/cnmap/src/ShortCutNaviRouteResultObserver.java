/*
 * Reacts to route planning results on the shortcut navigation screen: failure hides the progress
 * bar and shows a no-route toast, while success hides it, sets the map layer mode and stores the
 * planned route model on the activity. Cancel, start and yaw callbacks do nothing.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.View;
import android.widget.Toast;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.IRouteResultObserver;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.seldeto.index.aceracn.R;

class ShortCutNaviRouteResultObserver implements IRouteResultObserver {

    final IndexShortCutLocationNaviActivity activity;

    ShortCutNaviRouteResultObserver(final IndexShortCutLocationNaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRoutePlanCanceled() {
    }

    @Override
    public void onRoutePlanFail() {
        // INVISIBLE hides the bar but keeps its layout space.
        activity.progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(activity, activity.getResources().getString(R.string.no_available_route), 
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRoutePlanStart() {
    }

    @Override
    public void onRoutePlanSuccess() {
        activity.progressBar.setVisibility(View.INVISIBLE);
        BNMapController.getInstance().setLayerMode(5);
        // The model is fetched by the "RoutePlanModel" key and cast, so that key must map to a
        // RoutePlanModel.
        activity.routePlanModel = (RoutePlanModel)NaviDataEngine.getInstance().getModel("RoutePlanModel");
    }

    @Override
    public void onRoutePlanYawingFail() {
    }

    @Override
    public void onRoutePlanYawingSuccess() {
    }
}
