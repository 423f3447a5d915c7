/*
 * Runs a nearby-search panel during route guidance. Four catalog rows each start an area search
 * around the current position or the screen centre, results are drawn on map layer 4, and a picked
 * result can be added to the route as a via point. The constructor inflates the layout, wires the
 * click listeners and registers a CatalogSearchObserver with the shared BNPoiSearcher. Replies
 * come back through that observer, which calls updateBkgLayer2 and writes the package-private
 * fields. startSearch and exitRouteGuideSearch bracket a search session through layerShown, which
 * also decides what back does. destroy detaches the view and removes the observer.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.PoiSearchModel;
import com.baidu.navisdk.model.datastruct.SearchCircle;
import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.navisdk.ui.routeguide.control.MapScaleHelper;
import com.baidu.navisdk.ui.routeguide.control.RouteDataHolder;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideManager;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.seldeto.index.aceracn.R;

import java.util.ArrayList;

public class PoiCatalogView extends BaseSubView implements View.OnClickListener {
    private ViewGroup container;
    Activity activity;
    private View rootView;
    private LinearLayout backLayout;
    private TextView backText;
    private LinearLayout panelLayout;
    private RelativeLayout catalogItem0;
    private ImageView catalogIcon0;
    private TextView catalogText0;
    private RelativeLayout catalogItem1;
    private ImageView catalogIcon1;
    private TextView catalogText1;
    private RelativeLayout catalogItem2;
    private ImageView catalogIcon2;
    private TextView catalogText2;
    private RelativeLayout catalogItem3;
    private ImageView catalogIcon3;
    private TextView catalogText3;
    /**
     * Three divider views; applyTheme skips any entry that findViewById returned as null.
     */
    private View[] dividers;
    /**
     * Package-private so CatalogSearchObserver can swap its icon and make it clickable once
     * results arrive. It starts invisible and not clickable.
     */
    ImageButton shortcutButton;
    /**
     * One code per catalog row, in row order 0 to 3; onClick parses the entry for the clicked row
     * into catalogId.
     */
    private String[] decodeFailedCodes;
    private String[] decodeCodes;
    private RelativeLayout poiInfoLayout;
    private TextView poiNameText;
    private TextView poiDistanceText;
    private ImageView poiCloseIcon;
    /**
     * Rebuilt by every searchSpace call. moveMapToCenter centres on it, and the observer's online
     * retry reuses it.
     */
    SearchCircle searchCircle;
    private SearchPoi selectedPoi;
    private LinearLayout cancelLayout;
    /**
     * Stays -1 until a catalog row is clicked. A value of 3 selects the wider search radius, and
     * the value is passed along with every background-cache update.
     */
    private int catalogIndex = -1;
    /**
     * Set by onClick just before searchSpace runs; the observer reads it again for the online
     * retry.
     */
    int catalogId;
    /**
     * Stays zero until the observer reports the first successful result; while it is zero,
     * searchSpace centres on the current position.
     */
    int searchCount = 0;
    /**
     * Set to true by the observer on success; resumeSearch does nothing until then.
     */
    boolean hasSearchResult;
    /**
     * True between startSearch and exitRouteGuideSearch. It chooses what onBack does and which
     * header showPoi displays.
     */
    private boolean layerShown = false;

    /**
     * Kept in a field so that destroy removes the same instance the constructor registered.
     */
    private BNPoiSearcherObserver searchObserver = new CatalogSearchObserver(
            this);

    /**
     * Mirrors a result list into the searcher's background cache and map layer 4. An empty list
     * pushes an empty cache, then clears both the cache and the layer. A non-empty list collects
     * each POI's view point, shows layer 4, stores the points tagged with catalogIndex, redraws
     * the layer and recentres the map.
     */
    void updateBkgLayer2(ArrayList<SearchPoi> searchPoiList) {
        LogUtil.e("RouteGuide", "updateBkgLayer()");
        ArrayList<GeoPoint> pointList = new ArrayList<GeoPoint>();
        pointList.clear();

        if (searchPoiList.size() == 0) {
            BNPoiSearcher.getInstance().updateBkgCache(pointList, catalogIndex);
            BNPoiSearcher.getInstance().clearBkgCache();
            MapScaleHelper.getInstance()
                    .clearLayer(4);
        } else {
            for (SearchPoi poi : searchPoiList) {
                pointList.add(poi.mViewPoint);
            }
            BNMapController.getInstance().showLayer(
                    4, true);
            BNPoiSearcher.getInstance().updateBkgCache(pointList, catalogIndex);
            BNMapController.getInstance().updateLayer(
                    4);

            moveMapToCenter(searchPoiList);

        }
    }

    /**
     * Centres on the search circle's centre rather than on individual POIs. It sets zoom level 15,
     * rotation 1 and no overlooking or offset, then applies the status with a duration argument of
     * 500.
     */
    private void moveMapToCenter(ArrayList<SearchPoi> mPoiList) {
        MapStatus mapStatus = MapScaleHelper.getInstance()
                .getMapStatus();
        if (mapStatus != null) {
            // Both E6 coordinates are divided by 100000.0 before LL2MC, and the MCx and MCy ints
            // from the returned bundle become the new map centre.
            Bundle mc = JNITools.LL2MC(searchCircle.mCenter
                    .getLongitudeE6() / 100000.0, searchCircle.mCenter
                    .getLatitudeE6() / 100000.0);
            mapStatus._CenterPtX = mc.getInt("MCx");
            mapStatus._CenterPtY = mc.getInt("MCy");
            mapStatus._Level = 15;
            mapStatus._Rotation = 1;
            mapStatus._Overlooking = 0;
            mapStatus._Xoffset = 0;
            mapStatus._Yoffset = 0;
        }
        MapScaleHelper.getInstance().setMapStatus(mapStatus, 500);
    }

    /**
     * Every view lookup happens here, and the root view is added to container only at the end. The
     * observer is registered with the shared BNPoiSearcher singleton through setObserver, so
     * replies from this searcher reach this view until destroy.
     */
    public PoiCatalogView(Activity activity, ViewGroup container,
            RouteViewListener controller) {
        this.activity = activity;
        listener = controller;
        this.container = container;

        rootView = JarUtils.inflate(activity,
                R.layout.rg_poi_catalog, null);

        backLayout = (LinearLayout) rootView
                .findViewById(R.id.poi_catalog_back);
        backText = (TextView) rootView
                .findViewById(R.id.poi_catalog_back_text);
        panelLayout = (LinearLayout) rootView
                .findViewById(R.id.poi_catalog_panel);
        catalogItem0 = (RelativeLayout) rootView
                .findViewById(R.id.poi_catalog_0);
        catalogIcon0 = (ImageView) rootView
                .findViewById(R.id.poi_catalog_icon_0);
        catalogText0 = (TextView) rootView
                .findViewById(R.id.poi_catalog_text_0);
        catalogItem1 = (RelativeLayout) rootView
                .findViewById(R.id.poi_catalog_1);
        catalogIcon1 = (ImageView) rootView
                .findViewById(R.id.poi_catalog_icon_1);
        catalogText1 = (TextView) rootView
                .findViewById(R.id.poi_catalog_text_1);
        catalogItem2 = (RelativeLayout) rootView
                .findViewById(R.id.poi_catalog_2);
        catalogIcon2 = (ImageView) rootView
                .findViewById(R.id.poi_catalog_icon_2);
        catalogText2 = (TextView) rootView
                .findViewById(R.id.poi_catalog_text_2);
        catalogItem3 = (RelativeLayout) rootView
                .findViewById(R.id.poi_catalog_3);
        catalogIcon3 = (ImageView) rootView
                .findViewById(R.id.poi_catalog_icon_3);
        catalogText3 = (TextView) rootView
                .findViewById(R.id.poi_catalog_text_3);
        dividers = new View[3];
        dividers[0] = rootView
                .findViewById(R.id.poi_catalog_divider_1);
        dividers[1] = rootView
                .findViewById(R.id.poi_catalog_divider2);
        dividers[2] = rootView
                .findViewById(R.id.poi_catalog_divider_3);
        poiInfoLayout = (RelativeLayout) rootView
                .findViewById(R.id.poi_catalog_poi_layout);
        poiDistanceText = (TextView) rootView
                .findViewById(R.id.poi_catalog_poi_distance);
        poiNameText = (TextView) rootView.findViewById(R.id.poi_catalog_poi_name);
        poiCloseIcon = (ImageView) rootView.findViewById(R.id.poi_catalog_poi_close);
        cancelLayout = (LinearLayout) rootView
                .findViewById(R.id.poi_catalog_cancel);
        

        
        // The panel opens in browse state, with no POI card and the back control shown instead of
        // cancel.
        poiInfoLayout.setVisibility(View.GONE);
        switchSearchLayout(false);

        shortcutButton = (ImageButton) rootView
                .findViewById(R.id.poi_catalog_shortcut);
        // The button is hidden and not clickable until a search succeeds; the observer then sets
        // the phone icon and clickability.
        shortcutButton.setVisibility(View.INVISIBLE);
        shortcutButton.setClickable(false);
        setShortcutIcon(R.drawable.shortcut_map);

        shortcutButton.setOnClickListener(new ShortcutClickListener(this));

        decodeFailedCodes = JarUtils.getResources().getStringArray(
                R.array.poi_catalog_ids);
        decodeCodes = JarUtils.getResources().getStringArray(R.array.poi_catalog_names);

        backLayout.setOnClickListener(this);
        catalogItem0.setOnClickListener(this);
        catalogItem1.setOnClickListener(this);
        catalogItem2.setOnClickListener(this);
        catalogItem3.setOnClickListener(this);
        poiCloseIcon.setOnClickListener(this);
        poiInfoLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);

		BNPoiSearcher mPoiSearcher = BNPoiSearcher.getInstance();
		mPoiSearcher.setObserver(searchObserver);

		hasSearchResult = false;
		
        this.container.addView(rootView);
    }

    /**
     * Shows exactly one of the two header controls: cancel while searching, back otherwise. It
     * returns early if either view is missing.
     */
    private void switchSearchLayout(boolean bSearch) {
    	if(null == cancelLayout || null == backLayout) {
    		return;
    	}

    	if(bSearch) {
            cancelLayout.setVisibility(View.VISIBLE);
            backLayout.setVisibility(View.INVISIBLE);
    	}else {
            cancelLayout.setVisibility(View.INVISIBLE);
            backLayout.setVisibility(View.VISIBLE);
    	}
    }
    /**
     * Starts one asynchronous catalog search for catalogId. The progress dialog shown first stays
     * up until CatalogSearchObserver handles the reply, unless the search cannot be started here.
     */
    private void searchSpace() {
        if (poiInfoLayout != null) {
            poiInfoLayout.setVisibility(View.GONE);
        }
        RouteGuideManager.getInstance().showProgressDialog(
                JarUtils.getResources().getString(
                        R.string.catalog_order_searchtips));

        BNPoiSearcher poiSearcher = BNPoiSearcher.getInstance();
        // Any earlier query on the shared searcher is cancelled before this one starts.
        poiSearcher.cancelQuery();

        GeoPoint centerGeo = new GeoPoint();
        int statusBarHeight = ScreenUtil.getStatusBarHeight(activity);
        // The first search uses the current position, or the screen centre if that position is
        // invalid. Later searches always use the screen centre, computed as width/2 and (height
        // minus status bar)/2. For example, a 1080x1920 screen with a 60 px bar gives the point
        // (540, 930).
        if(searchCount == 0) {
        	centerGeo = RouteDataHolder.getInstance().getCurrentPosition();
        	if(!centerGeo.isValid()) {
	            centerGeo = MapScaleHelper.getInstance().screenToGeoPoint(
	                    ScreenUtil.getWidth(activity) / 2,
	                    (ScreenUtil.getHeight(activity) - statusBarHeight) / 2);
        	}
        }else {
            centerGeo = MapScaleHelper.getInstance().screenToGeoPoint(
                    ScreenUtil.getWidth(activity) / 2,
                    (ScreenUtil.getHeight(activity) - statusBarHeight) / 2);
        }

        // Catalog index 3 searches a 60000 radius and all other rows 5000. The circle is kept in
        // the field so the observer's retry can reuse it.
        int radius = 5000;
        if(catalogIndex == 3) {
            radius = 60000;
        }
        
        searchCircle = new SearchCircle(centerGeo, radius);

        boolean useOnLine = false;

        // Local support decides the mode. Mode 0, logged as offline, is used when
        // isCreateSuccess(0) is true; otherwise mode 1, logged as online, is used.
        boolean isSupportLocalSearch = poiSearcher
                .isCreateSuccess(0);
        LogUtil.e("RouteGuide",
                "searchSpace. isSupportLocalSearch = "
                        + isSupportLocalSearch);
        int netMode;
        if (isSupportLocalSearch) {
            LogUtil.e("RouteGuide",
                    "searchSpace. asynGetPoiByPoint, netMode = NL_Net_Mode_OffLine");
            netMode = 0;

        } else {
            LogUtil.e("RouteGuide",
                    "searchSpace. asynGetPoiByPoint, netMode = NL_Net_Mode_OnLine");
            netMode = 1;
            useOnLine = true;
        }

        // Mode 0 requests a page size of 100 and mode 1 a page size of 20, the same size the
        // observer's online retry uses.
        int pageSize = 0;
        if(netMode == 0) {
        	pageSize = 100;
        }else if(netMode == 1) {
        	pageSize = 20;
        }

        // Only an online search is blocked by a missing network. A local search starts even
        // without a connection, and if it fails the observer shows the network toast.
        if (!NetworkUtils.isNetworkAvailable(activity) && useOnLine) {
            TipTool.onCreateToastDialog(
                    activity,
                    JarUtils.getResources().getString(
                            R.string.catalog_order_net_failed));
            RouteGuideManager.getInstance().dismissProgressDialog();
        } else {
	        LogUtil.e("RouteGuide", "searchSpace by catalog:" + catalogId
	        		+ " center:"
	                + searchCircle + " in netMode:" + netMode);
	
	        Boolean result = poiSearcher.asynSpaceSearchByCatalog(catalogId, searchCircle,
	                pageSize, netMode);
	        // When the searcher returns false the dialog is dismissed here; otherwise the observer
	        // dismisses it when the reply arrives.
	        if (!result) {
	            RouteGuideManager.getInstance().dismissProgressDialog();
	        }
        }
    }

    
    /**
     * Adds selectedPoi to the route through RouteDataHolder; a refusal is only logged.
     */
    private void addViaPoint() {
    	if(!RouteDataHolder.getInstance().addViaPtToCalcRoute(selectedPoi)) {
    		LogUtil.e("RouteGuide", "addViaPtToCalcRoute Failed");
    		return;
    	}
    }
    private void zoomToRoute() {
        BNRoutePlaner routePlaner = BNRoutePlaner
                .getInstance();
        routePlaner.zoomToRouteBound();
    }

    /**
     * Ends the search session by sending the back event string to the guidance state machine,
     * reloading route data and restarting guidance. It then clears layerShown, so the next back
     * press takes the plain path in onBack.
     */
    private void exitRouteGuideSearch() {
        RouteGuideFSM.getInstance().run("[返回]按钮点击");
        RouteGuideManager.getInstance().loadRouteData();
        RouteGuideManager.getInstance().startGuide();
        layerShown = false;
    }
    
    public void setShortcutIcon(int id) {
        shortcutButton.setImageDrawable(JarUtils.getResources().getDrawable(id));
    }

    /**
     * Hiding uses GONE, so the button gives up its layout space, unlike the INVISIBLE state the
     * constructor sets.
     */
    public void setShortcutVisible(boolean visable) {
        if (shortcutButton != null) {
            if (visable) {
                shortcutButton.setVisibility(View.VISIBLE);
            } else {
                shortcutButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the result at index from the shared PoiSearchModel and moves the map onto it with a
     * duration argument of 300. The zoom level is left unchanged, unlike in moveMapToCenter. It
     * then shows the name card. On an early return, selectedPoi stays a fresh empty SearchPoi, and
     * a later tap on the card passes that object to addViaPoint.
     */
    public void showPoi(int index) {
    	LogUtil.e("RouteGuide", "poiIndex = " + index);
        NaviDataEngine dataEngine = NaviDataEngine.getInstance();
        PoiSearchModel model = (PoiSearchModel) dataEngine.getModel("PoiSearchModel");
        selectedPoi = new SearchPoi();
        if(model.getPoiList() == null) {
        	return;
        }
        // An index equal to the size is rejected; with 3 results, index 3 fails because 3 > 2, so
        // the method returns.
        if(index > model.getPoiList().size()-1) {
        	return;
        }
        selectedPoi = (SearchPoi) model.getPoiList().get(index);
        MapStatus mapStatus = MapScaleHelper.getInstance()
                .getMapStatus();
        if (mapStatus != null) {
            Bundle mc = JNITools.LL2MC(selectedPoi.mViewPoint
                    .getLongitudeE6() / 100000.0, selectedPoi.mViewPoint
                    .getLatitudeE6() / 100000.0);
            mapStatus._CenterPtX = mc.getInt("MCx");
            mapStatus._CenterPtY = mc.getInt("MCy");
            mapStatus._Rotation = 1;
            mapStatus._Overlooking = 0;
            mapStatus._Xoffset = 0;
            mapStatus._Yoffset = 0;
        }
        MapScaleHelper.getInstance().setMapStatus(mapStatus, 300);

        
        poiInfoLayout.setVisibility(View.VISIBLE);
        // Passing layerShown keeps the header in step with whether a search session is open.
        switchSearchLayout(layerShown);
        poiCloseIcon.setVisibility(View.VISIBLE);
        poiNameText.setText(selectedPoi.mName);
    }

    /**
     * Restyles the panel for day when bday is true and for night otherwise, swapping the
     * backgrounds, ARGB text colours, row icons and divider drawables. It returns without any
     * change if a guarded view is null.
     */
    public void applyTheme(boolean bday) {
        if (backLayout == null || shortcutButton == null
                || shortcutButton == null || panelLayout == null || poiInfoLayout == null
                || catalogText0 == null || catalogText1 == null
                || catalogText3 == null || catalogText2 == null || poiDistanceText == null
                || poiNameText == null || backText == null) {
            return;
        }
        
        backLayout.setBackgroundDrawable(JarUtils.getResources()
                .getDrawable(
                        bday ? R.drawable.alpha_background
                                : R.drawable.alert_share));
        shortcutButton
                .setBackgroundDrawable(JarUtils.getResources()
                        .getDrawable(
                                bday ? R.drawable.alpha_background
                                        : R.drawable.alert_share));
        if(shortcutButton.isClickable()) {
        	shortcutButton.setImageDrawable(JarUtils.getResources()
        			.getDrawable(
        					bday ? R.drawable.shortcut_phone
        							: R.drawable.shortcut_map));
        }else {
        	shortcutButton.setImageDrawable(JarUtils.getResources()
        			.getDrawable(
        					bday ? R.drawable.shortcut_phone
        						: R.drawable.shortcut_map));        	
        }
        panelLayout.setBackgroundDrawable(JarUtils.getResources()
                .getDrawable(
                        bday ? R.drawable.alpha_background
                                : R.drawable.alert_share));
        poiInfoLayout.setBackgroundDrawable(JarUtils.getResources()
                .getDrawable(
                        bday ? R.drawable.alpha_background
                                : R.drawable.alert_share));
        catalogItem0.setBackgroundDrawable(JarUtils.getResources()
                .getDrawable(
                        bday ? R.drawable.google_play_badge
                                : R.drawable.gray_roundcorner_item));
        catalogItem1.setBackgroundDrawable(JarUtils
                .getResources()
                .getDrawable(
                        bday ? R.drawable.google_play_badge
                                : R.drawable.gray_roundcorner_item));
        catalogItem3.setBackgroundDrawable(JarUtils.getResources()
                .getDrawable(
                        bday ? R.drawable.google_play_badge
                                : R.drawable.gray_roundcorner_item));
        catalogItem2.setBackgroundDrawable(JarUtils.getResources()
                .getDrawable(
                        bday ? R.drawable.google_play_badge
                                : R.drawable.gray_roundcorner_item));
        catalogText0
                .setTextColor((bday ? 0xFF3F484B : 0xFF88969E));
        catalogText1
                .setTextColor((bday ? 0xFF3F484B : 0xFF88969E));
        catalogText3
                .setTextColor((bday ? 0xFF3F484B : 0xFF88969E));
        catalogText2
                .setTextColor((bday ? 0xFF3F484B : 0xFF88969E));
        backText.setTextColor((bday ? 0xFF3F484B : 0xFF88969E));
        poiDistanceText.setTextColor((bday ? 0xFF3F484B : 0xFF7D8487));
        poiNameText.setTextColor((bday ? 0xFF333333 : 0xFFB2DDC1));

        catalogIcon1
                .setImageDrawable(JarUtils
                        .getResources()
                        .getDrawable(
                                bday ? R.drawable.shortcutpage_finish
                                        : R.drawable.shortcutpage_back));
        catalogIcon0
                .setImageDrawable(JarUtils
                        .getResources()
                        .getDrawable(
                                bday ? R.drawable.share_via_barcode
                                        : R.drawable.share_sms01));
        catalogIcon2
                .setImageDrawable(JarUtils
                        .getResources()
                        .getDrawable(
                                bday ? R.drawable.shortcut_loading
                                        : R.drawable.shortcut_instruction_circle));
        catalogIcon3
        		.setImageDrawable(JarUtils
        				.getResources()
        				.getDrawable(
        						bday ? R.drawable.shortcut_slash_divider
        								: R.drawable.shortcut_search));

        // Dividers are checked one at a time because findViewById may have returned null for any
        // of the three ids.
        for (int i = 0; i < dividers.length; i++) {
            if (dividers[i] != null) {
                dividers[i]
                        .setBackgroundDrawable(JarUtils
                                .getResources()
                                .getDrawable(
                                        bday ? R.drawable.setup_toggle_button_off
                                                : R.drawable.setup_toggle_button_on));
            }
        }
    }

    /**
     * Removes the root view from container and drops the reference, so onShow and onHide no longer
     * touch any view afterwards. It then removes searchObserver from the shared searcher.
     */
    public void destroy() {
        if (container != null && rootView != null) {
            container.removeView(rootView);
            rootView = null;
        }
        BNPoiSearcher.getInstance().deleteObserver(searchObserver);
    }

    /**
     * Shows the root view before the base class runs; after destroy, only the base class part
     * runs.
     */
    @Override
    protected void onShow() {
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
        super.onShow();
    }

    @Override
    protected void onHide() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
        super.onHide();
    }
    
    /**
     * Does nothing until the observer has reported a success. After that it repeats the search
     * with the current catalogId and catalogIndex, centred on the screen middle because
     * searchCount is then above zero.
     */
    public void resumeSearch() {
    	if(hasSearchResult) {
    		searchSpace();
    	}
    }
    
    /**
     * Opens a search session: it sets layerShown, switches to the cancel header, zooms to the
     * route bounds, refreshes and shows layers 3 and 4, and hides layer 14. It starts no query; a
     * query waits for a catalog row click.
     */
    public void startSearch() {
    	layerShown = true;
        switchSearchLayout(true);
        zoomToRoute();
        MapScaleHelper.getInstance().updateLayer(
                3);
        MapScaleHelper.getInstance().showLayer(
                3, true);
        MapScaleHelper.getInstance().showLayer(
                4, true);
        MapScaleHelper.getInstance().showLayer(
                14, false);
    }
    
    /**
     * Inside a session, back exits the session fully; outside one, back only sends the event
     * string to the state machine.
     */
    public void onBack() {
        if(layerShown) {
            exitRouteGuideSearch();
        }else {
            RouteGuideFSM.getInstance().run("[返回]按钮点击");
        }
    }
    /**
     * Each catalog row sets catalogId and catalogIndex before calling searchSpace, which reads
     * both. Integer.decode with the 0x prefix turns an entry such as "1A" into 26, and throws
     * NumberFormatException if the entry is not valid hex.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // catalog ids are stored as hex strings
        if (R.id.poi_catalog_back == id) {
        		onBack();
        } else if (R.id.poi_catalog_0 == id) {
            catalogId = Integer.decode("0x" + decodeFailedCodes[0]);
            catalogIndex = 0;
            searchSpace();
        } else if (R.id.poi_catalog_1 == id) {
            catalogId = Integer.decode("0x" + decodeFailedCodes[1]);
            catalogIndex = 1;
            searchSpace();
        } else if (R.id.poi_catalog_2 == id) {
            catalogId = Integer.decode("0x" + decodeFailedCodes[2]);
            catalogIndex = 2;
            searchSpace();
        } else if (R.id.poi_catalog_3 == id) {
            catalogId = Integer.decode("0x" + decodeFailedCodes[3]);
            catalogIndex = 3;
            searchSpace();
        } else if(R.id.poi_catalog_poi_close == id) {
        	poiInfoLayout.setVisibility(View.GONE);
        } else if(R.id.poi_catalog_poi_layout == id) {
        	addViaPoint();
        } else if(R.id.poi_catalog_cancel == id) {
        	exitRouteGuideSearch();
        }
    }
}
