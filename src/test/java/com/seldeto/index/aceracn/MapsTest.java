/*
 * Checks the map and location screens, each reached as a user would reach it: from AppStart's
 * launch or start, then through the Map or Profile tab or the cover. deviceAt turns GPS on in the
 * shadow LocationManager and keeps the position in fix, which locationList later reports to the
 * shortcut list. The helpers find the current child of a tab's ActivityGroup and poll
 * AppStart.idleUntil until a list or map reaches the wanted state. They then read rows through the
 * adapter and markers through the BaiduMap overlays. The guidance test skips the route page and
 * fills the navigation engine's model itself before it builds BMapNaviEmulate.
 */
package com.seldeto.index.aceracn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.seldeto.index.aceracn.cnmap.src.BMapNaviActivity;
import com.seldeto.index.aceracn.cnmap.src.BMapNaviEmulate;
import com.seldeto.index.aceracn.cnmap.src.IndexMapLocationBaiduActivity;
import com.seldeto.index.aceracn.cnmap.src.IndexProfileBaiduLocationActivity;
import com.seldeto.index.aceracn.cnmap.src.IndexShortCutLocationBaiduMapActivity;
import com.seldeto.index.aceracn.stub.ContentServer;
import com.seldeto.index.aceracn.view.IndexMapActivity;
import com.seldeto.index.aceracn.view.IndexShortCutLocationActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The map and location jobs, each from the program's start: the Map tab's category and store lists,
 * a store on the map with the segment bar, directions (refused by the navigation engine, which has
 * no key), route guidance tried behind that check, and the cover's location shortcut with its map.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

	@After
	public void tearDown() {
		AppStart.stop();
	}

	private static LocationManager locationManager() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Set only by deviceAt when it gets a latitude; locationList simulates it, so a shortcut test
	 * must call deviceAt with a position first, or whatever an earlier call left, or null, is
	 * reported.
	 */
	private static Location fix;

	/** The device's GPS is on; with a position it has a last known fix there. */
	private static void deviceAt(Double latitude, Double longitude) {
		// GPS is switched on in either case; a null latitude leaves no last known location. The
		// longitude is unboxed, so it must be given whenever the latitude is.
		shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		if (latitude != null) {
			fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setLatitude(latitude);
			fix.setLongitude(longitude);
			fix.setTime(System.currentTimeMillis());
			shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		}
	}

	private static Activity top(ActivityGroup stack) {
		// Can be null before the group has started a child, which is why some wait conditions test
		// for null first.
		return stack.getLocalActivityManager().getCurrentActivity();
	}

	private static ListView shownList(Activity a, int id) {
		ListView list = (ListView) a.findViewById(id);
		// Returns null rather than failing when the list is absent, hidden or has no adapter yet,
		// so wait conditions can poll it.
		return list != null && list.getVisibility() == View.VISIBLE && list.getAdapter() != null ? list : null;
	}

	private static String rowText(ListView list, int position, int textId) {
		// Builds a new row from the adapter with no view to reuse, so a row can be read even when
		// the list has not laid it out.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(textId)).getText().toString();
	}

	private static void tapRow(ListView list, int position) {
		// The freshly built row is passed as the clicked view and the position doubles as the id;
		// the idle lets the work the click posted run.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		AppStart.idle();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static BaiduMap mapOf(Activity a, int containerId) {
		ViewGroup container = (ViewGroup) a.findViewById(containerId);
		// Looks only at the direct children of the container and returns the map of the first
		// MapView it finds.
		for (int i = 0; i < container.getChildCount(); i++) {
			if (container.getChildAt(i) instanceof MapView) {
				return ((MapView) container.getChildAt(i)).getMap();
			}
		}
		throw new AssertionError("no map view");
	}

	private static List<Marker> markers(BaiduMap map) {
		List<Marker> out = new ArrayList<Marker>();
		for (Overlay o : map.getOverlays()) {
			// Every overlay is cast to Marker, so a map that holds any other overlay type makes
			// this throw ClassCastException.
			out.add((Marker) o);
		}
		return out;
	}

	private static Marker markerAt(BaiduMap map, double latitude) {
		for (Marker m : markers(map)) {
			// Markers are told apart by latitude alone, within 1e-9; the caller checks the
			// longitude where it matters.
			if (Math.abs(m.getPosition().latitude - latitude) < 1e-9) {
				return m;
			}
		}
		throw new AssertionError("no marker at " + latitude);
	}

	/** Opens the Map tab and waits for its category list. */
	private static ActivityGroup mapTab(TabActivity main) {
		// openTab returns the tab's content activity; for the Map tab it is an ActivityGroup,
		// whose current child changes as pages open.
		ActivityGroup stack = (ActivityGroup) AppStart.openTab(main, "Map");
		assertNotNull("Map tab", stack);
		AppStart.idleUntil("categories", () -> top(stack) instanceof IndexMapActivity
				&& shownList(top(stack), R.id.category_list) != null);
		return stack;
	}

	/** From the Map tab: the one-store category "Harbour" opens that store's map page. */
	private static IndexMapLocationBaiduActivity harbourStore(ActivityGroup stack) {
		// Row 1 is "Harbour", the second category; it has one store, so it goes straight to the
		// map page instead of a store list.
		tapRow(shownList(top(stack), R.id.category_list), 1);
		AppStart.idleUntil("store map", () -> top(stack) instanceof IndexMapLocationBaiduActivity
				&& "Harbour Store".equals(text(top(stack), R.id.text_name)));
		return (IndexMapLocationBaiduActivity) top(stack);
	}

	private static void clickDialogButton(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(id).performClick();
		AppStart.idle();
	}

	/** Taps the dialog's button of the given label. */
	private static void clickDialogButton(Dialog dialog, String label) {
		assertTrue(dialog.isShowing());
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText collects the views whose text contains the label, ignoring case, and
		// the first one is clicked; no match throws IndexOutOfBoundsException.
		dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		AppStart.idle();
	}

	@Test
	public void mapTabListsCategoriesSortedBySeqAndTheStoresOfOne() {
		TabActivity main = AppStart.start();
		ActivityGroup stack = mapTab(main);

		ListView categories = shownList(top(stack), R.id.category_list);
		// Two categories, Downtown before Harbour; Downtown's sub-content ends with its store
		// count, 2.
		assertEquals(2, categories.getAdapter().getCount());
		assertEquals("Downtown", rowText(categories, 0, R.id.title));
		assertEquals("Harbour", rowText(categories, 1, R.id.title));
		assertTrue(rowText(categories, 0, R.id.subContent).endsWith("2"));

		// "Downtown" has two stores, so it opens a list of them.
		tapRow(categories, 0);
		AppStart.idleUntil("store list", () -> top(stack) != null && shownList(top(stack), android.R.id.list) != null);
		ListView stores = shownList(top(stack), android.R.id.list);
		assertEquals(2, stores.getAdapter().getCount());
		assertEquals("Main Store", rowText(stores, 0, R.id.title));
		assertEquals("( Next to the station )", rowText(stores, 0, R.id.subTitle));
		assertEquals("021-5555-0101", rowText(stores, 0, R.id.content));
		assertEquals("ShanghaiHuangpu1 Market Road", rowText(stores, 0, R.id.subContent));
		assertEquals("North Store", rowText(stores, 1, R.id.title));
		// Names stand on the title's own background, not in the bar's text colour on the white row.
		for (ListView list : new ListView[] { categories, stores }) {
			TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.title);
			// Compares the title's text colour with its ColorDrawable background, which equal
			// colours would make unreadable.
			assertNotEquals(title.getCurrentTextColor(), ((ColorDrawable) title.getBackground()).getColor());
		}

		// A store opens its map page with the entry's index in the whole list.
		tapRow(stores, 1);
		AppStart.idleUntil("store map", () -> top(stack) instanceof IndexMapLocationBaiduActivity
				&& "North Store".equals(text(top(stack), R.id.text_name)));
	}

	@Test
	public void storeMapShowsPlaceWithMarkerBubbleAndInfo() {
		// GPS is on with no last known location, so the page later shows the search-failure
		// dialog.
		deviceAt(null, null);
		TabActivity main = AppStart.start();
		IndexMapLocationBaiduActivity page = harbourStore(mapTab(main));

		assertEquals("Harbour Store", text(page, R.id.title_text));
		assertEquals("8 Pier Street, Pudong, Shanghai, Shanghai  ( By the pier )", text(page, R.id.text_address));
		BaiduMap map = mapOf(page, R.id.baidumap_layout);
		Marker pin = markerAt(map, 31.24);
		assertEquals(121.50, pin.getPosition().longitude, 1e-9);
		// Without a device position the map centres on the store itself at zoom 13.
		assertEquals(13f, map.getMapStatus().zoom, 0f);
		assertEquals(31.24, map.getMapStatus().target.latitude, 1e-9);

		// A tap on the pin opens its bubble; a tap on the bubble closes it.
		Point p = map.getProjection().toScreenLocation(pin.getPosition());
		View mapView = (View) ((ViewGroup) page.findViewById(R.id.baidumap_layout)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same spot 50 ms apart make a tap, aimed two pixels above the
		// marker's projected point.
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 2, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 2, 0));
		assertNotNull(map.getInfoWindow());
		assertEquals("Harbour Store",
				((TextView) map.getInfoWindow().getView().findViewById(R.id.map_bubbleTitle)).getText().toString());
		map.getInfoWindow().getView().performClick();
		assertNull(map.getInfoWindow());

		// The info button shows the store's info text, and hides it again.
		page.findViewById(R.id.image_info).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.info_layout).getVisibility());
		assertEquals("Parking at the pier", text(page, R.id.info_text));
		page.findViewById(R.id.image_info).performClick();
		assertEquals(View.GONE, page.findViewById(R.id.info_layout).getVisibility());

		// The device has no fix: the page says so.
		AppStart.idleUntil("failure message", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing());
		// The wait above polls until a dialog is showing; its title must be the gps_searching_fail
		// text.
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_title);
		assertEquals(page.getString(R.string.gps_searching_fail), message.getText().toString());
	}

	@Test
	public void storeMapFramesBothPlacesAndDirectionsAreRefusedWithoutKey() {
		// The device is near the store: store latitude 31.24, device latitude 31.2304.
		deviceAt(31.2304, 121.4737);
		TabActivity main = AppStart.start();
		ActivityGroup stack = mapTab(main);
		IndexMapLocationBaiduActivity page = harbourStore(stack);
		BaiduMap map = mapOf(page, R.id.baidumap_layout);
		// The second marker is the device's own position, which arrives after the page has opened.
		AppStart.idleUntil("own position", () -> markers(map).size() == 2);

		// "Both" frames the store and the device.
		page.findViewById(R.id.button_all).performClick();
		AppStart.idle();
		// Both places framed: the target latitude is the midpoint, (31.2304 + 31.24) / 2 =
		// 31.2352.
		assertEquals((31.2304 + 31.24) / 2, map.getMapStatus().target.latitude, 1e-9);

		// "Route" asks first, then opens route planning in the Map tab; the engine has no key.
		page.findViewById(R.id.button_direction).performClick();
		AppStart.idle();
		// Confirms the route question; the route page then replaces the store page inside the Map
		// tab's stack.
		clickDialogButton(R.id.button_sure);
		AppStart.idleUntil("route page", () -> top(stack) instanceof BMapNaviActivity);
		// Planning fails without a key and shows the routeplan_fail toast; the start button then
		// only warns, and the loop drains every intent the route page started to show that none
		// went to BMapNaviEmulate.
		assertEquals(page.getString(R.string.routeplan_fail), ShadowToast.getTextOfLatestToast());
		top(stack).findViewById(R.id.startNavi).performClick();
		assertEquals(page.getString(R.string.please_calculate_route_first), ShadowToast.getTextOfLatestToast());
		for (Intent i; (i = shadowOf(top(stack)).getNextStartedActivity()) != null;) {
			assertTrue(!i.getComponent().getClassName().endsWith("BMapNaviEmulate"));
		}
	}

	/**
	 * Guidance, begun behind the key check: the route model is filled as a successful plan leaves it
	 * (the Map tab's route from the device to "Harbour Store"), and the guidance screen gets the
	 * extras the route page's start button sends.
	 */
	@Test
	public void routeGuidanceShowsTheRouteItsControlsOnATapAndEndsOnBack() {
		Context app = RuntimeEnvironment.getApplication();
		ArrayList<RoutePlanNode> nodes = new ArrayList<RoutePlanNode>();
		String start = app.getString(R.string.my_location);
		// The route input as a finished plan leaves it: the device position of the other test and
		// Harbour Store, each coordinate as the degrees used elsewhere times 100000, so 31.2304
		// becomes 3123040.
		nodes.add(new RoutePlanNode(3123040, 12147370, 4, start, start));
		nodes.add(new RoutePlanNode(3124000, 12150000, 4, "Harbour Store", "Harbour Store"));
		((RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel")).setRouteInput(nodes);
		BNRoutePlaner.getInstance().setCalcMode(2);
		Bundle extras = new Bundle();
		extras.putInt("routeguide_view_mode", 0);
		extras.putInt("calroute_done", 0);
		// The extras repeat the node coordinates, with the node's second constructor argument as x
		// and the first as y.
		extras.putInt("start_x", 12147370);
		extras.putInt("start_y", 3123040);
		extras.putInt("end_x", 12150000);
		extras.putInt("end_y", 3124000);
		extras.putString("start_name", start);
		extras.putString("end_name", "Harbour Store");
		extras.putInt("calcroute_mode", 2);
		extras.putInt("locate_mode", 2);
		// The guidance screen is built directly from this intent and kept in AppStart.controller,
		// which the end of this test uses to pause, stop and destroy it.
		AppStart.controller = Robolectric.buildActivity(BMapNaviEmulate.class,
				new Intent(app, BMapNaviEmulate.class).putExtras(extras)).setup();
		Activity guide = AppStart.controller.get();
		AppStart.idle();

		// The next-road panel: the distance ahead, the route's length and time. The guide panel shows
		// its close button; its mode, zoom and scale controls wait for a tap on the map.
		assertEquals("2.7\u516c\u91cc", text(guide, R.id.nextroadview_distance));
		assertEquals("2.7\u516c\u91cc", text(guide, R.id.routeinfo_distance_text));
		assertEquals("5\u5206\u949f", text(guide, R.id.routeinfo_time_text));
		assertTrue(guide.findViewById(R.id.opinionbutton).isShown());
		assertTrue(!guide.findViewById(R.id.mode_btn).isShown());
		View map = ((ViewGroup) guide.findViewById(R.id.rg_map_layout)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		// A tap on the guidance map's first child is what brings up the mode, map control and
		// scale views.
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 200, 0));
		AppStart.idle();
		assertTrue(guide.findViewById(R.id.mode_btn).isShown());
		assertTrue(guide.findViewById(R.id.rg_mapcontrol_root).isShown());
		assertTrue(guide.findViewById(R.id.scale_container).isShown());

		// Zoom in and out change the map's scale; the mode button switches to north-up 2D.
		guide.findViewById(R.id.rg_view_mapcontrol_left).performClick();
		// Zooms in first and keeps that scale text, then zooms out; the text must be non-empty and
		// must change.
		String zoomedIn = text(guide, R.id.scaleText);
		guide.findViewById(R.id.rg_view_mapcontrol_center).performClick();
		assertTrue(!zoomedIn.isEmpty() && !zoomedIn.equals(text(guide, R.id.scaleText)));
		guide.findViewById(R.id.mode_btn).performClick();
		assertEquals(R.drawable.menu_btn_order01,
				shadowOf(((ImageView) guide.findViewById(R.id.mode_btn)).getDrawable()).getCreatedFromResId());

		// Back asks to stop; confirming ends the guidance.
		guide.onBackPressed();
		// The back dialog's confirm button is found by its label, nsdk_string_rg_ok, not by id.
		clickDialogButton(ShadowDialog.getLatestDialog(), guide.getString(R.string.nsdk_string_rg_ok));
		assertTrue(guide.isFinishing());
		AppStart.controller.pause().stop().destroy();
	}

	/** The next activity started from a screen that is of the given class. */
	private static Intent started(Activity from, Class<?> cls) {
		// Drains the started-intent queue of the activity; intents of other classes are consumed
		// on the way, so a later call will not see them.
		for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null;) {
			if (i.getComponent().getClassName().equals(cls.getName())) {
				return i;
			}
		}
		throw new AssertionError(cls.getSimpleName() + " not started");
	}

	/** From the cover: the location shortcut opens the store list (GPS on). */
	private static IndexShortCutLocationActivity locationList(TabActivity main) {
		AppStart.waitForCover(main);
		main.findViewById(R.id.location_layout).performClick();
		// The start is only recorded, so the shortcut list is built here from the recorded intent.
		Intent started = started(main, IndexShortCutLocationActivity.class);
		IndexShortCutLocationActivity list = Robolectric.buildActivity(IndexShortCutLocationActivity.class, started)
				.setup().get();
		// Waits for both stores before the GPS position is reported, so the list has its entries
		// before the location arrives.
		AppStart.idleUntil("store list", () -> shownList(list, R.id.list) != null
				&& shownList(list, R.id.list).getAdapter().getCount() == 2);
		// The GPS reports the device's position.
		shadowOf(locationManager()).simulateLocation(fix);
		// Lets the list react to the reported position; the caller then expects the nearest store
		// first.
		AppStart.idle();
		return list;
	}

	@Test
	public void locationShortcutListsStoresNearestFirstAndMapsOne() {
		// The device is 0.0007 degrees of latitude north of Harbour Store at 22.6273.
		deviceAt(22.6280, 120.3020);
		ContentServer.start();
		// launch, not start: the location shortcut is on the cover, which locationList waits for.
		TabActivity main = AppStart.launch();
		IndexShortCutLocationActivity list = locationList(main);
		ListView rows = shownList(list, R.id.list);
		assertEquals("Harbour Store", rowText(rows, 0, R.id.title_text));
		// The nearest store carries the cover_location_near group label and the others
		// cover_location_others.
		assertEquals(list.getString(R.string.cover_location_near), rowText(rows, 0, R.id.group_text));
		assertEquals("Main Store", rowText(rows, 1, R.id.title_text));
		assertEquals(list.getString(R.string.cover_location_others), rowText(rows, 1, R.id.group_text));
		tapRow(rows, 0);

		Intent started = started(list, IndexShortCutLocationBaiduMapActivity.class);
		IndexShortCutLocationBaiduMapActivity page = Robolectric
				.buildActivity(IndexShortCutLocationBaiduMapActivity.class, started).setup().get();
		assertEquals("Harbour Store", text(page, R.id.name));
		assertEquals("8 Pier Street, Gushan, Kaohsiung, 803 ( By the pier )", text(page, R.id.address));
		BaiduMap map = mapOf(page, R.id.content_layout);
		AppStart.idleUntil("own position", () -> markers(map).size() == 2);
		markerAt(map, 22.6273);
		markerAt(map, 22.6280);
		// Both markers framed: target latitude (22.6273 + 22.6280) / 2 = 22.62765.
		assertEquals((22.6273 + 22.6280) / 2, map.getMapStatus().target.latitude, 1e-9);
	}

	@Test
	public void profileStoreOnMap() {
		deviceAt(25.0330, 121.5654);
		TabActivity main = AppStart.start();
		ActivityGroup stack = (ActivityGroup) AppStart.openTab(main, "Profile");
		AppStart.idleUntil("categories", () -> top(stack) != null && shownList(top(stack), R.id.category_list) != null);
		// Category 0 is Downtown and store 1 is North Store, the same order the Map tab shows.
		tapRow(shownList(top(stack), R.id.category_list), 0);
		AppStart.idleUntil("stores", () -> shownList(top(stack), android.R.id.list) != null);
		tapRow(shownList(top(stack), android.R.id.list), 1);
		// The wait requires the layout to be clickable as well as present, since it is clicked
		// next.
		AppStart.idleUntil("store page", () -> top(stack).findViewById(R.id.center_location_layout) != null
				&& top(stack).findViewById(R.id.center_location_layout).isClickable());

		// The store page's location button shows the store on the map.
		top(stack).findViewById(R.id.center_location_layout).performClick();
		AppStart.idleUntil("profile map", () -> top(stack) instanceof IndexProfileBaiduLocationActivity);
		Activity page = top(stack);
		assertEquals("North Store", text(page, R.id.text_name));
		BaiduMap map = mapOf(page, R.id.baidumap_layout);
		// The store's marker is checked before the own-position wait, so it must be on the map as
		// soon as the page is current.
		assertEquals(121.56, markerAt(map, 25.08).getPosition().longitude, 1e-9);
		AppStart.idleUntil("own position", () -> markers(map).size() == 2);
	}
}
