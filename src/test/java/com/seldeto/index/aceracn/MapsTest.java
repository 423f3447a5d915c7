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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.seldeto.index.aceracn.cnmap.src.BMapNaviActivity;
import com.seldeto.index.aceracn.cnmap.src.IndexMapLocationBaiduActivity;
import com.seldeto.index.aceracn.cnmap.src.IndexProfileBaiduLocationActivity;
import com.seldeto.index.aceracn.cnmap.src.IndexShortCutLocationBaiduMapActivity;
import com.seldeto.index.aceracn.cnmap.src.IndexShortCutLocationNaviActivity;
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
 * no key), and the cover's location shortcut with its map.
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

	private static Location fix;

	/** The device's GPS is on; with a position it has a last known fix there. */
	private static void deviceAt(Double latitude, Double longitude) {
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
		return stack.getLocalActivityManager().getCurrentActivity();
	}

	private static ListView shownList(Activity a, int id) {
		ListView list = (ListView) a.findViewById(id);
		return list != null && list.getVisibility() == View.VISIBLE && list.getAdapter() != null ? list : null;
	}

	private static String rowText(ListView list, int position, int textId) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(textId)).getText().toString();
	}

	private static void tapRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		AppStart.idle();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static BaiduMap mapOf(Activity a, int containerId) {
		ViewGroup container = (ViewGroup) a.findViewById(containerId);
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
			out.add((Marker) o);
		}
		return out;
	}

	private static Marker markerAt(BaiduMap map, double latitude) {
		for (Marker m : markers(map)) {
			if (Math.abs(m.getPosition().latitude - latitude) < 1e-9) {
				return m;
			}
		}
		throw new AssertionError("no marker at " + latitude);
	}

	/** Opens the Map tab and waits for its category list. */
	private static ActivityGroup mapTab(TabActivity main) {
		ActivityGroup stack = (ActivityGroup) AppStart.openTab(main, "Map");
		assertNotNull("Map tab", stack);
		AppStart.idleUntil("categories", () -> top(stack) instanceof IndexMapActivity
				&& shownList(top(stack), R.id.category_list) != null);
		return stack;
	}

	/** From the Map tab: the one-store category "Harbour" opens that store's map page. */
	private static IndexMapLocationBaiduActivity harbourStore(ActivityGroup stack) {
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

	@Test
	public void mapTabListsCategoriesSortedBySeqAndTheStoresOfOne() {
		TabActivity main = AppStart.start();
		ActivityGroup stack = mapTab(main);

		ListView categories = shownList(top(stack), R.id.category_list);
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
			assertNotEquals(title.getCurrentTextColor(), ((ColorDrawable) title.getBackground()).getColor());
		}

		// A store opens its map page with the entry's index in the whole list.
		tapRow(stores, 1);
		AppStart.idleUntil("store map", () -> top(stack) instanceof IndexMapLocationBaiduActivity
				&& "North Store".equals(text(top(stack), R.id.text_name)));
	}

	@Test
	public void storeMapShowsPlaceWithMarkerBubbleAndInfo() {
		deviceAt(null, null);
		TabActivity main = AppStart.start();
		IndexMapLocationBaiduActivity page = harbourStore(mapTab(main));

		assertEquals("Harbour Store", text(page, R.id.title_text));
		assertEquals("8 Pier Street, Pudong, Shanghai, Shanghai  ( By the pier )", text(page, R.id.text_address));
		BaiduMap map = mapOf(page, R.id.baidumap_layout);
		Marker pin = markerAt(map, 31.24);
		assertEquals(121.50, pin.getPosition().longitude, 1e-9);
		assertEquals(13f, map.getMapStatus().zoom, 0f);
		assertEquals(31.24, map.getMapStatus().target.latitude, 1e-9);

		// A tap on the pin opens its bubble; a tap on the bubble closes it.
		Point p = map.getProjection().toScreenLocation(pin.getPosition());
		View mapView = (View) ((ViewGroup) page.findViewById(R.id.baidumap_layout)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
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
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_title);
		assertEquals(page.getString(R.string.gps_searching_fail), message.getText().toString());
	}

	@Test
	public void storeMapFramesBothPlacesAndDirectionsAreRefusedWithoutKey() {
		deviceAt(31.2304, 121.4737);
		TabActivity main = AppStart.start();
		ActivityGroup stack = mapTab(main);
		IndexMapLocationBaiduActivity page = harbourStore(stack);
		BaiduMap map = mapOf(page, R.id.baidumap_layout);
		AppStart.idleUntil("own position", () -> markers(map).size() == 2);

		// "Both" frames the store and the device.
		page.findViewById(R.id.button_all).performClick();
		AppStart.idle();
		assertEquals((31.2304 + 31.24) / 2, map.getMapStatus().target.latitude, 1e-9);

		// "Route" asks first, then opens route planning in the Map tab; the engine has no key.
		page.findViewById(R.id.button_direction).performClick();
		AppStart.idle();
		clickDialogButton(R.id.button_sure);
		AppStart.idleUntil("route page", () -> top(stack) instanceof BMapNaviActivity);
		assertEquals(page.getString(R.string.routeplan_fail), ShadowToast.getTextOfLatestToast());
		top(stack).findViewById(R.id.startNavi).performClick();
		assertEquals(page.getString(R.string.please_calculate_route_first), ShadowToast.getTextOfLatestToast());
		for (Intent i; (i = shadowOf(top(stack)).getNextStartedActivity()) != null;) {
			assertTrue(!i.getComponent().getClassName().endsWith("BMapNaviEmulate"));
		}
	}

	/** The next activity started from a screen that is of the given class. */
	private static Intent started(Activity from, Class<?> cls) {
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
		Intent started = started(main, IndexShortCutLocationActivity.class);
		IndexShortCutLocationActivity list = Robolectric.buildActivity(IndexShortCutLocationActivity.class, started)
				.setup().get();
		AppStart.idleUntil("store list", () -> shownList(list, R.id.list) != null
				&& shownList(list, R.id.list).getAdapter().getCount() == 2);
		// The GPS reports the device's position.
		shadowOf(locationManager()).simulateLocation(fix);
		AppStart.idle();
		return list;
	}

	@Test
	public void locationShortcutListsStoresNearestFirstAndMapsOneRefusingRoute() {
		deviceAt(22.6280, 120.3020);
		ContentServer.start();
		TabActivity main = AppStart.launch();
		IndexShortCutLocationActivity list = locationList(main);
		ListView rows = shownList(list, R.id.list);
		assertEquals("Harbour Store", rowText(rows, 0, R.id.title_text));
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
		assertEquals((22.6273 + 22.6280) / 2, map.getMapStatus().target.latitude, 1e-9);

		// Directions ask first, then plan the route; the engine has no key.
		page.findViewById(R.id.direction_button).performClick();
		clickDialogButton(R.id.button_sure);
		Intent navi = started(page, IndexShortCutLocationNaviActivity.class);
		Robolectric.buildActivity(IndexShortCutLocationNaviActivity.class, navi).setup();
		assertEquals(page.getString(R.string.routeplan_fail), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void profileStoreOnMapWithDirectionsRefusedWithoutKey() {
		deviceAt(25.0330, 121.5654);
		TabActivity main = AppStart.start();
		ActivityGroup stack = (ActivityGroup) AppStart.openTab(main, "Profile");
		AppStart.idleUntil("categories", () -> top(stack) != null && shownList(top(stack), R.id.category_list) != null);
		tapRow(shownList(top(stack), R.id.category_list), 0);
		AppStart.idleUntil("stores", () -> shownList(top(stack), android.R.id.list) != null);
		tapRow(shownList(top(stack), android.R.id.list), 1);
		AppStart.idleUntil("store page", () -> top(stack).findViewById(R.id.center_location_layout) != null
				&& top(stack).findViewById(R.id.center_location_layout).isClickable());

		// The store page's location button shows the store on the map.
		top(stack).findViewById(R.id.center_location_layout).performClick();
		AppStart.idleUntil("profile map", () -> top(stack) instanceof IndexProfileBaiduLocationActivity);
		Activity page = top(stack);
		assertEquals("North Store", text(page, R.id.text_name));
		BaiduMap map = mapOf(page, R.id.baidumap_layout);
		assertEquals(121.56, markerAt(map, 25.08).getPosition().longitude, 1e-9);
		AppStart.idleUntil("own position", () -> markers(map).size() == 2);

		page.findViewById(R.id.button_direction).performClick();
		AppStart.idle();
		clickDialogButton(R.id.button_sure);
		AppStart.idleUntil("route page", () -> top(stack) instanceof BMapNaviActivity);
		assertEquals(page.getString(R.string.routeplan_fail), ShadowToast.getTextOfLatestToast());
	}
}
