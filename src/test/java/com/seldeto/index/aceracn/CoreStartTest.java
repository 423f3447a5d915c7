/*
 * Drives the app through AppStart from launch and checks each start path against the sample data
 * that ContentServer hands out. A served start must pass the loading image, then the cover with
 * its texts, picture and theme colour, then the tabs and the grid menu. expectedTabs derives the
 * tab order from the same JSON the server serves, and tabCodes reads the order the app kept, so
 * the two can be compared. Two starts without a reachable server must stop at the first-start
 * warning and finish the activity. A start after a served one must rebuild the cover and tabs with
 * the server down.
 */
package com.seldeto.index.aceracn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.index.aceracn.menu.PluginInfo;
import com.seldeto.index.aceracn.stub.ContentServer;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The start of the app: cover, tabs and menu; the first start offline; a start from the cache. */
@RunWith(RobolectricTestRunner.class)
public class CoreStartTest {

	@After
	public void tearDown() {
		AppStart.stop();
	}

	/** Function codes of the sample All json whose screen is in this build, in order. */
	private static List<String> expectedTabs() throws Exception {
		// Reads the JSON straight from the server's data folder rather than through the app, so
		// the expected list does not depend on what the app parsed.
		String text = new String(Files.readAllBytes(new File(ContentServer.dataFolder(), "json/JsonAll.json").toPath()), "UTF-8");
		JSONArray all = new JSONObject(text).getJSONArray("demostore");
		List<String> codes = new ArrayList<String>();
		for (int i = 0; i < all.length(); i++) {
			String code = all.getJSONObject(i).getString("function_code");
			// The "All" entry never becomes a tab, and a code whose PluginInfo has a null type is
			// dropped; the rest keep their order in the file.
			if (!code.equals("All") && new PluginInfo(code).getType() != null)
				codes.add(code);
		}
		return codes;
	}

	/** The function codes of the tabs, in tab order (as the app keeps them). */
	private static List<String> tabCodes(TabActivity main) {
		List<String> codes = new ArrayList<String>();
		for (Object item : AppUtils.getTabItems())
			codes.add(((PluginInfo) item).getKey());
		// Only the count is checked against the tab widget; the order comes from AppUtils alone.
		assertEquals(codes.size(), main.getTabHost().getTabWidget().getTabCount());
		return codes;
	}

	@Test
	public void launchShowsCoverThenTabsAndMenu() throws Exception {
		ContentServer.start();
		TabActivity main = AppStart.launch();
		// Checked right after launch, before any idling, while the loading image is still up.
		assertTrue("loading image first", main.findViewById(R.id.default_page_image).isShown());

		AppStart.waitForCover(main);
		assertEquals("Fresh every day", ((TextView) main.findViewById(R.id.slogan_title)).getText().toString());
		assertEquals("Tap here to enter the store", ((TextView) main.findViewById(R.id.slogan_subtitle)).getText().toString());
		ImageView cover = (ImageView) main.findViewById(R.id.image);
		assertEquals("cover picture from the server", Color.rgb(40, 90, 140),
				((BitmapDrawable) cover.getDrawable()).getBitmap().getPixel(1, 1));
		assertEquals("theme colour from PreSetting", Color.rgb(30, 70, 120), AppUtils.getThemeColors().getBarBackgroundColor());

		AppStart.enterTabs(main);
		assertFalse(main.findViewById(R.id.slogan_title).isShown());
		List<String> expected = expectedTabs();
		// At least two tabs are needed, so that the last menu entry, at index size - 1, is not
		// also index 0.
		assertTrue(expected.size() > 1);
		assertEquals(expected, tabCodes(main));

		main.findViewById(R.id.menu_buttons).performClick();
		AppStart.idle();
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu.isShowing());
		GridView grid = (GridView) menu.findViewById(R.id.grid_menu);
		assertEquals(3, grid.getNumColumns());
		assertEquals(expected.size(), grid.getAdapter().getCount());
		int last = expected.size() - 1;
		// A null view is passed, and position and id are both the tab index; with four tabs that
		// is 3, and the fourth code of expectedTabs must become the current tab tag.
		grid.performItemClick(null, last, last);
		AppStart.idle();
		assertEquals(expected.get(last), main.getTabHost().getCurrentTabTag());
		assertFalse(menu.isShowing());
	}

	@Test
	public void firstLaunchOfflineWarnsAndExits() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is set to a disconnected Wi-Fi network before launch, and no content
		// server is started.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));

		TabActivity main = AppStart.launch();
		Dialog warning = ShadowDialog.getLatestDialog();
		assertTrue(warning.isShowing());
		assertEquals(main.getString(R.string.app_first_install_warning),
				((TextView) warning.findViewById(R.id.text_title)).getText().toString());
		// With the cancel button gone, the confirm button is the only way out, and it must finish
		// the activity.
		assertEquals(View.GONE, warning.findViewById(R.id.button_cancel).getVisibility());

		warning.findViewById(R.id.button_sure).performClick();
		AppStart.idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void firstLaunchWithServerUnreachableWarnsAndExits() {
		// The network is left as Robolectric has it, but no server is started, so the warning is
		// polled for with idleUntil instead of being read at once.
		TabActivity main = AppStart.launch();
		AppStart.idleUntil("first-start warning", () -> ShadowDialog.getLatestDialog() != null);
		Dialog warning = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.app_first_install_warning),
				((TextView) warning.findViewById(R.id.text_title)).getText().toString());
		warning.findViewById(R.id.button_sure).performClick();
		AppStart.idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void relaunchWithServerDownStartsFromCache() throws Exception {
		ContentServer.start();
		// A served first run whose tab codes are kept before its activity is taken down through
		// AppStart.controller and the server is stopped.
		TabActivity first = AppStart.start();
		List<String> tabs = tabCodes(first);
		AppStart.controller.pause().stop().destroy();
		ContentServer.stop();

		// The second launch finds no server, so the cover picture and the tab list must come from
		// what the first run left behind.
		TabActivity main = AppStart.launch();
		AppStart.waitForCover(main);
		assertEquals("Fresh every day", ((TextView) main.findViewById(R.id.slogan_title)).getText().toString());
		assertEquals("cached cover picture", Color.rgb(40, 90, 140),
				((BitmapDrawable) ((ImageView) main.findViewById(R.id.image)).getDrawable()).getBitmap().getPixel(1, 1));
		AppStart.enterTabs(main);
		assertEquals(tabs, tabCodes(main));
	}
}
