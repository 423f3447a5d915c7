package com.seldeto.index.aceracn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seldeto.index.aceracn.menu.LocationInfo;
import com.seldeto.index.aceracn.stub.ContentServer;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.view.IndexCallActivity;
import com.seldeto.index.aceracn.view.IndexCallCategoryActivity;
import com.seldeto.index.aceracn.view.IndexQRShareActivity;
import com.seldeto.index.aceracn.view.IndexShareActivity;
import com.seldeto.index.aceracn.view.IndexShortCutPhoneActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Phone calls, app links, web links and sharing, each run from the program's start: the tab (or
 * the cover shortcut) is opened, then the user's action ends in the intent the system would get.
 */
@RunWith(RobolectricTestRunner.class)
public class CallLinksTest {
	/**
	 * Every page address in the sample data starts with this prefix, so the expected intent data
	 * strings follow ContentServer.BASE.
	 */
	private static final String PAGES = ContentServer.BASE + "/pages/";

	/**
	 * Runs even when a test fails midway, so the server's port, the served-data property set by
	 * serveCopy and the stored controller never carry over into the next test.
	 */
	@After
	public void stop() {
		AppStart.stop();
	}

	@Test
	public void phoneShortcutSortsByDistanceAndDials() {
		// Walks the start only up to the cover, because the phone shortcut sits on it;
		// AppStart.start() would tap the slogan and close the cover.
		ContentServer.start();
		TabActivity main = AppStart.launch();
		AppStart.waitForCover(main);
		// GPS is enabled in the shadow manager before the shortcut screen exists, so the location
		// simulated later comes from an enabled provider.
		LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// Drops the activities started during launch, so nextStarted below returns the intent sent
		// by the shortcut click.
		clearStarted();

		main.findViewById(R.id.phone_layout).performClick();
		Intent started = nextStarted();
		assertEquals(IndexShortCutPhoneActivity.class.getName(), started.getComponent().getClassName());
		// The shadow only records the start, so the activity is built from the recorded intent,
		// which keeps that intent's extras.
		Activity phone = Robolectric.buildActivity(IndexShortCutPhoneActivity.class, started).setup().get();
		ListView list = (ListView) phone.findViewById(R.id.list);
		waitForRows(list, 2);

		// 0.03 degrees north of the harbour store: 3.3 km away, so nothing is "near".
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(22.6573);
		here.setLongitude(120.3014);
		shadowOf(locations).simulateLocation(here);
		AppStart.idle();
		LocationInfo nearest = (LocationInfo) list.getAdapter().getItem(0);
		assertEquals("Harbour Store", nearest.getCountry());
		assertFalse(nearest.getVerified());

		// The dialog shows the name and number on two lines, and the dial intent carries the
		// digits without dashes: "02-2345-6789" becomes "tel:0223456789".
		click(list, 1);
		confirmDialog("Main Store (Open 9-21)\n02-2345-6789");
		Intent dial = nextStarted();
		// ACTION_DIAL opens the dialer with the number filled in and places no call.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0223456789", dial.getDataString());
	}

	@Test
	public void callListsCategoriesThenDialsAnEntry() {
		TabActivity main = AppStart.start();
		// The Call tab is an activity group whose current child changes as the user goes deeper,
		// so the waits check the child's type rather than its views.
		ActivityGroup stack = (ActivityGroup) openTabWithData(main, "Call");
		AppStart.idleUntil("categories", () -> child(stack) instanceof IndexCallCategoryActivity);
		ListView categories = (ListView) child(stack).findViewById(android.R.id.list);
		waitForRows(categories, 2);
		// The row is built straight from the adapter, so the check works whether or not the list
		// has been laid out.
		View first = categories.getAdapter().getView(0, null, categories);
		assertEquals("Stores", text(first, R.id.title));
		assertEquals("Entries: 2", text(first, R.id.subContent));

		click(categories, 0);
		AppStart.idleUntil("entries", () -> child(stack) instanceof IndexCallActivity);
		ListView entries = (ListView) child(stack).findViewById(android.R.id.list);
		waitForRows(entries, 2);
		// Cleared only after the two list screens, so the next intent taken is the dial and not a
		// child start.
		clearStarted();
		click(entries, 0);
		confirmDialog("Main Store\n02-2345-6789");
		Intent dial = nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0223456789", dial.getDataString());
	}

	@Test
	public void callWithOneCategoryOpensItsEntries() throws Exception {
		// One category ("Stores") of two entries: the sample's "Service" entry is left out.
		Path call = AppStart.serveCopy().resolve("json/JsonCall.json");
		String text = new String(Files.readAllBytes(call), "UTF-8");
		// The pattern removes a comma followed by one flat object whose body contains
		// "category_seq": "2", leaving a single category; with it the group is expected to go
		// straight to IndexCallActivity.
		Files.write(call, text.replaceAll(",\\s*\\{[^}]*\"category_seq\": \"2\"[^}]*\\}", "").getBytes("UTF-8"));
		TabActivity main = AppStart.start();
		ActivityGroup stack = (ActivityGroup) openTabWithData(main, "Call");
		AppStart.idleUntil("entries", () -> child(stack) instanceof IndexCallActivity);
		waitForRows((ListView) child(stack).findViewById(android.R.id.list), 2);
	}

	@Test
	public void applinkSwitchesColumnsAndOpensTheStoreLink() {
		TabActivity main = AppStart.start();
		Activity applink = openTabWithData(main, "Applink");
		GridView grid = (GridView) applink.findViewById(R.id.applink_grid);
		waitForRows(grid, 3);
		applink.findViewById(R.id.one_column_button).performClick();
		// GridView works out its column count while measuring, so the grid is measured at a fixed
		// 480 by 800 before getNumColumns is read.
		grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		assertEquals(1, grid.getNumColumns());

		clearStarted();
		click(grid, 1);
		// The store link is not queued by the time the click's idle returns, so this polls the
		// queue without removing anything, then takes the intent.
		AppStart.idleUntil("store link", () -> peekStarted() != null);
		Intent open = nextStarted();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(PAGES + "coffeeclub.html", open.getDataString());
	}

	@Test
	public void contactMailsDialsAndOpensLine() {
		TabActivity main = AppStart.start();
		Activity contact = openTabWithData(main, "Contact");
		ListView list = (ListView) contact.findViewById(android.R.id.list);
		waitForRows(list, 4);
		clearStarted();

		click(list, 0);
		// The mail row starts a chooser; the actual SEND intent travels inside it as EXTRA_INTENT.
		Intent chooser = nextStarted();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("service@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		click(list, 1);
		confirmDialog("Service desk\n02-2345-6789");
		Intent dial = nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0223456789", dial.getDataString());

		// The third row opens its page with VIEW directly, with no confirmation dialog.
		click(list, 2);
		Intent line = nextStarted();
		assertEquals(Intent.ACTION_VIEW, line.getAction());
		assertEquals(PAGES + "line.html", line.getDataString());
	}

	@Test
	public void linkAsksThenOpensTheBrowser() {
		TabActivity main = AppStart.start();
		// Cleared before the tab is opened, because the Link tab asks on its own as soon as its
		// data is there, with no tap.
		clearStarted();
		openTabWithData(main, "Link");
		AppStart.idleUntil("dialog", () -> dialogText().contains("Our online shop"));
		confirmDialog("Open this link in the browser?\nOur online shop");
		Intent open = nextStarted();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(PAGES + "store.html", open.getDataString());
	}

	@Test
	public void multilinkOpensTheChosenLinkInTheBrowser() {
		TabActivity main = AppStart.start();
		Activity multilink = openTabWithData(main, "Multilink");
		ListView list = (ListView) multilink.findViewById(android.R.id.list);
		waitForRows(list, 3);
		clearStarted();

		click(list, 1);
		confirmDialog("Open this link in the browser?\nRecipes");
		Intent open = nextStarted();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(PAGES + "recipes.html", open.getDataString());
	}

	@Test
	public void pagesWithoutDataShowNoData() throws Exception {
		// The served copy lacks these four files, so those tabs find no data on the server.
		AppStart.serveCopy("JsonLink.json", "JsonMultilink.json", "JsonContact.json", "JsonAdvancedSearch.json");
		List<String> crashed = new CopyOnWriteArrayList<String>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// Exceptions on any thread land in this list instead of ending the run; comparing its text
		// with "[]" makes a failure print each thread class and exception.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashed.add(thread.getClass().getSimpleName() + ": " + e));
		try {
			TabActivity main = AppStart.start();
			Activity link = AppStart.openTab(main, "Link");
			AppStart.idleUntil("no link", () -> link.findViewById(R.id.rel_no_data_view).getVisibility() == View.VISIBLE);
			// The page view is expected INVISIBLE, not GONE, while the no-data view shows.
			assertEquals(View.INVISIBLE, link.findViewById(R.id.webview).getVisibility());
			Activity multilink = AppStart.openTab(main, "Multilink");
			AppStart.idleUntil("no links", () -> multilink.findViewById(R.id.rel_no_data_view).getVisibility() == View.VISIBLE);
			assertEquals(View.INVISIBLE, multilink.findViewById(android.R.id.list).getVisibility());
			Activity contact = AppStart.openTab(main, "Contact");
			// Contact and AdvancedSearch are only expected to finish loading, with the progress
			// bar GONE, without crashing.
			AppStart.idleUntil("contacts loaded", () -> contact.findViewById(R.id.progressbar).getVisibility() == View.GONE);
			ActivityGroup search = (ActivityGroup) AppStart.openTab(main, "AdvancedSearch");
			// The group may not have a child yet when polling starts, hence the null check before
			// looking up the progress bar.
			AppStart.idleUntil("filters loaded", () -> child(search) != null && child(search).findViewById(R.id.progressbar).getVisibility() == View.GONE);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		assertEquals("[]", crashed.toString());
	}

	@Test
	public void shareSendsSmsAndShowsTheQrPage() {
		TabActivity main = AppStart.start();
		clearStarted();
		ActivityGroup stack = (ActivityGroup) AppStart.openTab(main, "Share");
		// Opening the Share tab brings up its dialog with no tap; the wait ends once that dialog
		// holds messageLayout.
		AppStart.idleUntil("share dialog", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.messageLayout) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.messageLayout).performClick();
		Intent sms = nextStarted();
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("Download the Demo Store app:   " + PAGES + "store.html", sms.getStringExtra("sms_body"));

		Activity share = child(stack);
		// Tapping the content reopens the share dialog, whose QR option pushes
		// IndexQRShareActivity onto the group; back_layout pops it again.
		share.findViewById(R.id.content_layout).performClick();
		AppStart.idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.qrcodeLayout).performClick();
		AppStart.idle();
		assertTrue(child(stack) instanceof IndexQRShareActivity);
		child(stack).findViewById(R.id.back_layout).performClick();
		AppStart.idle();
		assertTrue(child(stack) instanceof IndexShareActivity);
	}

	@Test
	public void newsListsTheCurrentItemsWithTheFooter() {
		TabActivity main = AppStart.start();
		Activity news = AppStart.openTab(main, "News");
		AppStart.idleUntil("news", () -> news.findViewById(R.id.news_rel_listview).getVisibility() == View.VISIBLE);
		ListView list = (ListView) news.findViewById(R.id.news_list);
		// The list has a footer, so its adapter is a HeaderViewListAdapter: the wrapped adapter
		// counts the 2 news items only, and position 2 of the outer adapter is the footer.
		ListAdapter items = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		assertEquals(2, items.getCount());
		View first = items.getView(0, null, list);
		assertEquals("Spring menu", text(first, R.id.title));
		assertEquals("2020/01/01", text(first, R.id.date));
		assertEquals("More news every week.", text(list.getAdapter().getView(2, null, list), R.id.footer_text));
	}

	@Test
	public void surveyFacebookAndYoutubeShowTheirPages() {
		TabActivity main = AppStart.start();
		// Each page tab loads its address into a WebView, and the shadow records the last address
		// loaded.
		assertEquals(PAGES + "survey.html", loadedPage(AppStart.openTab(main, "Survey")));
		assertEquals(PAGES + "facebook.html", loadedPage(AppStart.openTab(main, "Facebook")));
		assertEquals("http://www.youtube.com/user/examplechannel", loadedPage(AppStart.openTab(main, "Youtube")));
	}

	/** Opens a function's tab once the app has its data (as a user does after the start). */
	private static Activity openTabWithData(TabActivity main, String functionCode) {
		// A non-null array means the app has saved this function's data; a tab opened earlier
		// shows the no-data view.
		AppStart.idleUntil(functionCode + " data", () -> AppUtils.loadJsonArray(functionCode) != null);
		return AppStart.openTab(main, functionCode);
	}

	/** Waits until the page's content shows, then gives the address its WebView loaded. */
	private static String loadedPage(Activity page) {
		AppStart.idleUntil("page", () -> page.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
		return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	private static Activity child(ActivityGroup stack) {
		// The group's current activity is the screen on top, the one the user sees.
		return stack.getLocalActivityManager().getCurrentActivity();
	}

	private static void waitForRows(AbsListView list, int rows) {
		// Waits for an exact count, so a list that settles at a different size fails with the
		// timeout.
		AppStart.idleUntil(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
	}

	private static void click(AbsListView list, int position) {
		ListAdapter adapter = list.getAdapter();
		// Clicks with a freshly built row view, then idles so the work the click posts has run
		// before the caller checks.
		list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
		AppStart.idle();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Returns "" when there is no dialog or no title, so idleUntil can poll this before any
		// dialog exists.
		View title = (dialog == null) ? null : dialog.findViewById(R.id.text_title);
		return (title == null) ? "" : ((TextView) title).getText().toString();
	}

	/** Checks the message of the dialog shown last, then presses its OK (button_sure). */
	private static void confirmDialog(String message) {
		assertEquals(message, dialogText());
		ShadowDialog.getLatestDialog().findViewById(R.id.button_sure).performClick();
		AppStart.idle();
	}

	private static void clearStarted() {
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	private static Intent peekStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}

	/**
	 * Takes the oldest queued intent and removes it, unlike peekStarted; returns null once the
	 * queue is empty.
	 */
	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
