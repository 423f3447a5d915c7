/*
 * Robolectric tests of the static AppUtils against files written into the app's files folder.
 * setUp clears the shared arrays and re-inits AppUtils with a callback that records each
 * onDataLoaded value in loaded. Tests that depend on connectivity first remove the active network
 * through the ConnectivityManager shadow.
 */
package com.seldeto.index.aceracn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.seldeto.index.aceracn.stub.ContentServer;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.CatalogCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules AppUtils holds for the screens: data lookups, settings, images, text, start. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
	private Context context;
	private final List<String> loaded = new ArrayList<String>();

	/**
	 * Records only onDataLoaded, so a test can assert both the order and the count of the loads
	 * reported.
	 */
	private final CatalogCallback main = new CatalogCallback() {
		public void onComplete() {
		}

		public void onDataLoaded(String data) {
			loaded.add(data);
		}

		public void onDownloadComplete(String message) {
		}
	};

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// AppUtils keeps these arrays in static fields, so without clearing them data from one
		// test would carry into the next.
		AppUtils.setConfigArray(null);
		AppUtils.setFunctionArray(null);
		AppUtils.setOptionArray(null);
		AppUtils.setModuleArray(null);
		AppUtils.getInstance().init(context, main);
	}

	private void write(String path, String text) throws Exception {
		File file = new File(context.getFilesDir(), path);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	private void goOffline() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the app sees no connection.
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	@Test
	public void jsonArraysAreReadByStoreKeyWithPreSettingFirst() throws Exception {
		write("json/JsonPreSetting", "{\"demostore\":{\"version\":\"3\",\"color\":[{\"nb_b_r\":1}]}}");
		write("json/Jsoncolor", "{\"demostore\":[{\"nb_b_r\":9}]}");
		write("json/JsonCatalog", "{\"other\":[{}],\"demostore\":[{\"id\":\"1\"},{\"id\":\"2\"}]}");

		// Yields 1, not 9: the color array inside JsonPreSetting wins over the separate Jsoncolor
		// file.
		assertEquals(1, AppUtils.loadJsonArray("color").getJSONObject(0).getInt("nb_b_r"));
		// Only the "demostore" key is read, so the "other" array is ignored and index 1 is the row
		// with id "2".
		assertEquals("2", AppUtils.loadJsonArray("Catalog").getJSONObject(1).getString("id"));
		// "version" holds a string in the pre-setting and has no file of its own, so there is no
		// array to return.
		assertNull(AppUtils.loadJsonArray("version"));
		write("json/JsonBroken", "{\"demostore\":");
		// Truncated JSON yields null rather than an exception.
		assertNull(AppUtils.loadJsonArray("Broken"));
	}

	@Test
	public void settingsComeFromInitPrefsThenLinkInfoElseEmpty() throws Exception {
		write("json/JsonLinkInfo", "{\"demostore\":[{\"name\":\"OrderLink\",\"value\":\"http://x/order\"},"
				+ "{\"name\":\"SearchWord\",\"value\":\"fromLink\"}]}");
		AppUtils.getInstance().putValue("SearchWord", "tea");

		// The saved value "tea" wins over LinkInfo's "fromLink".
		assertEquals("tea", AppUtils.getSetting("SearchWord"));
		// A name with no saved value falls back to LinkInfo.
		assertEquals("http://x/order", AppUtils.getSetting("OrderLink"));
		// A name found in neither place yields "", not null.
		assertEquals("", AppUtils.getSetting("NewsFooterText"));
	}

	@Test
	public void cachedImageIsUsedOnlyWhenItsMd5Matches() throws Exception {
		String url = ContentServer.BASE + "/image/Catalog/item_1.png";
		write("image/Catalog/Catalog_1.jpg", "abc");
		String md5 = "900150983cd24fb0d6963f7d28e17f72";
		goOffline();
		// Loads the data offline, before any cached path is looked up.
		AppUtils.loadData();

		// When the given md5 matches, the existing cached file's absolute path is returned.
		assertEquals(new File(context.getFilesDir(), "image/Catalog/Catalog_1.jpg").getAbsolutePath(),
				AppUtils.getCachedImagePath("Catalog", "Catalog_1", url, md5));
		// a value that is no md5 takes the cached file as it is
		assertEquals(new File(context.getFilesDir(), "image/Catalog/Catalog_1.jpg").getAbsolutePath(),
				AppUtils.getCachedImagePath("Catalog", "Catalog_1", url, "1"));
		// A different 32-digit md5 rejects the cached file, and the lookup answers "inqueue"
		// instead of a path.
		assertEquals("inqueue", AppUtils.getCachedImagePath("Catalog", "Catalog_1", url, "00000000000000000000000000000000"));
		// A name with no cached file and an empty url yields null.
		assertNull(AppUtils.getCachedImagePath("Catalog", "Catalog_2", "", "0"));
	}

	@Test
	public void phoneAndAddressTexts() throws Exception {
		JSONObject item = new JSONObject("{\"area_code\":\"02\",\"phone\":\"2345-6789\",\"phone_ext\":\"12\","
				+ "\"postal\":\"100\",\"city\":\"Taipei\",\"district\":\"Da-an\",\"address\":\"1 Main Rd\"}");

		// From the JSON fields, the area code, number and extension form "02-2345-6789 #12".
		assertEquals("02-2345-6789 #12", AppUtils.formatPhone(item));
		// The string form turns display text into dial text: dashes and spaces are dropped and "
		// #" becomes ",". Applying it twice gives the same result.
		assertEquals("0223456789,12", AppUtils.formatPhone(AppUtils.formatPhone(item)));
		assertEquals("0223456789,12", AppUtils.formatPhone("0223456789,12"));
		// The leading plus is kept and the spaces are removed.
		assertEquals("+886223456789", AppUtils.formatPhone("+886 2 2345 6789"));
		// JSONObject.put returns the same object, so each call only changes "language". With "TW"
		// the postal code, a space, then city, district and address follow with no separators.
		assertEquals("100 TaipeiDa-an1 Main Rd", AppUtils.formatAddress(item.put("language", "TW")));
		// With "EN" the order reverses and the parts are joined with ", ".
		assertEquals("1 Main Rd, Da-an, Taipei, 100", AppUtils.formatAddress(item.put("language", "EN")));
	}

	@Test
	public void initializedNeedsStoredInitOrNetwork() {
		goOffline();
		// Offline and with no stored init flag, the app is not initialized.
		assertFalse(AppUtils.isInitialized());
		// A stored "Y" alone is enough, even with no network.
		AppUtils.getInstance().putValue("isInit", "Y");
		assertTrue(AppUtils.isInitialized());
	}

	@Test
	public void offlineSyncReportsPreSettingThenJsonAllOnce() {
		goOffline();
		AppUtils.loadData();
		// The calls run in the order the app makes them: load, intro finished, then the JsonAll
		// result.
		AppUtils.getInstance().onIntroFinished();
		AppUtils.getInstance().onResult("JsonAll", main);

		// Each name is reported exactly once, PreSetting before JsonAll.
		assertEquals("[PreSetting, JsonAll]", loaded.toString());
	}
}
