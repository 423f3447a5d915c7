package com.seldeto.index.aceracn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.StringBuilderPrinter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seldeto.index.aceracn.menu.ItemDetail2;
import com.seldeto.index.aceracn.model.HomepagePhoto;
import com.seldeto.index.aceracn.stub.ContentServer;
import com.seldeto.index.aceracn.view.HomepagePhotoListAdapter;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The media and information pages, each reached from the program's start: the tab of its
 * function code is opened and the page is used as a person would, on the sample store data of
 * the content server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaPagesTest {
	private TabActivity main;

	@Before
	public void setUp() {
		main = AppStart.start();
	}

	@After
	public void tearDown() {
		AppStart.stop();
	}

	/** Home: one row per type in id order, the newest valid news, and "more" switches tabs. */
	@Test
	public void homePageListsEntriesAndSwitchesTabs() {
		Activity home = AppStart.openTab(main, "Homepage");
		ListView list = list(home, R.id.list, 7);

		assertEquals("Sign in as a member", text(row(list, 0), R.id.title));
		assertEquals("Spring sale", text(row(list, 2), R.id.title));
		assertEquals("Free coffee", text(row(list, 3), R.id.title));
		assertEquals("Our bakery", text(row(list, 4), R.id.hvi_title));

		row(list, 2).findViewById(R.id.more).performClick();
		AppStart.idle();
		assertEquals("News", main.getTabHost().getCurrentTabTag());
	}

	/** Home and News offline: the no-network view and a still reload icon; back online, reload loads. */
	@Test
	public void homeAndNewsOfflineThenReload() {
		network(false);
		Activity news = AppStart.openTab(main, "News");
		AppStart.idleUntil("news offline", () -> news.findViewById(R.id.rel_no_network_view).getVisibility() == View.VISIBLE);
		assertEquals(null, news.findViewById(R.id.news_reload_btn).getAnimation());
		Activity home = AppStart.openTab(main, "Homepage");
		AppStart.idleUntil("home offline", () -> home.findViewById(R.id.rel_no_network_view).getVisibility() == View.VISIBLE);
		assertEquals(null, home.findViewById(R.id.reload_button).getAnimation());

		network(true);
		home.findViewById(R.id.reload_button).performClick();
		AppStart.idleUntil("home", () -> home.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
		list(home, R.id.list, 7);
		AppStart.openTab(main, "News").findViewById(R.id.news_reload_btn).performClick();
		AppStart.idleUntil("news", () -> news.findViewById(R.id.news_rel_listview).getVisibility() == View.VISIBLE);
	}

	/** Home: a tap on a photo of the strip opens the photo pager on that photo. */
	@Test
	public void homePhotoStripOpensPager() {
		Activity home = AppStart.openTab(main, "Homepage");
		ListView list = list(home, R.id.list, 7);
		LinearLayout strip = (LinearLayout) row(list, 1).findViewById(R.id.images_contents);
		assertEquals(3, strip.getChildCount());

		strip.getChildAt(1).performClick();
		Activity pager = startNext("IndexPhotoPagerActivity");
		assertEquals("2 of 3", text(pager.getWindow().getDecorView(), R.id.title_text));
	}

	/**
	 * Home: a strip row rebound from a photo still loading to a photo already loaded keeps the
	 * second photo's picture when the first one's load ends late.
	 */
	@Test
	public void homePhotoRowRecycledKeepsItsOwnPicture() {
		Activity home = AppStart.openTab(main, "Homepage");
		ListView list = list(home, R.id.list, 7);
		ArrayList photos = ((ItemDetail2) list.getAdapter().getItem(1)).getItems();
		HomepagePhoto first = (HomepagePhoto) photos.get(0);
		HomepagePhoto second = (HomepagePhoto) photos.get(1);
		AppStart.idleUntil("strip pictures", () -> first.getImage() != null && second.getImage() != null);
		LinearLayout strip = (LinearLayout) row(list, 1).findViewById(R.id.images_contents);
		View row = strip.getChildAt(0);
		// The strip's adapter over the same photos; the first photo's picture must load again.
		HomepagePhotoListAdapter adapter = new HomepagePhotoListAdapter(home, photos, home.getResources().getDisplayMetrics(),
				first.getImage().getWidth(), first.getImage().getHeight());
		first.setImage(null);

		// Loads run only when the test says so.
		PausedExecutorService loads = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(loads);
		try {
			assertSame(row, adapter.getView(0, row, strip));
			assertTrue(loads.hasQueuedTasks());
			assertSame(row, adapter.getView(1, row, strip));
			loads.runAll();
			AppStart.idle();
		} finally {
			ShadowPausedAsyncTask.overrideExecutor(null);
			loads.shutdown();
		}
		Bitmap shown = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.image)).getDrawable()).getBitmap();
		assertSame("the row shows the second photo, not the first one's late picture", second.getImage(), shown);
	}

	/** Front page: the pictures in seq order, full screen. */
	@Test
	public void frontPageShowsPicturesBySeq() {
		Activity front = AppStart.openTab(main, "Frontpage");
		ViewPager pager = pager(front, 2);
		// seq 1 is the picture of id 2 (blue), seq 2 that of id 1 (red)
		AppStart.idleUntil("first picture", () -> pixel(pager.getChildAt(0), R.id.pager_image) != 0);
		assertEquals(0xFF3C8CC8, pixel(pager.getChildAt(0), R.id.pager_image));
	}

	/** Intro: a pager of cards with their text and an "n/N" indicator that follows the page. */
	@Test
	public void introPagesWithIndicator() {
		Activity intro = AppStart.openTab(main, "Intro");
		ViewPager pager = pager(intro, 3);
		TextView indicator = (TextView) intro.findViewById(R.id.indicator_text);
		assertEquals("1/3", indicator.getText().toString());
		assertEquals("Our shop opened in 1998 in the old town.", text(pager.getChildAt(0), R.id.text));

		pager.setCurrentItem(1);
		AppStart.idle();
		assertEquals("2/3", indicator.getText().toString());
	}

	/** Expert: one card per expert with title, name, description and its own "n/N". */
	@Test
	public void expertCards() {
		Activity expert = AppStart.openTab(main, "Expert");
		ViewPager pager = pager(expert, 2);
		View card = pager.getChildAt(0);
		assertEquals("Head Chef", text(card, R.id.text_title));
		assertEquals("Anna Lee", text(card, R.id.text_name));
		assertEquals("1/2", text(card, R.id.indicator_text));
	}

	/** Photo: main categories, their sub-categories, the photo grid in seq order, then the pager. */
	@Test
	public void photoCategoriesGridAndPager() {
		ActivityGroup stack = (ActivityGroup) AppStart.openTab(main, "Photo");
		ListView mains = waitForList(stack, android.R.id.list, "IndexPhotoActivity", 2);
		assertEquals("Spring", text(row(mains, 0), R.id.name));

		click(mains, 0);
		ListView subs = waitForList(stack, android.R.id.list, "IndexPhotoActivity", 2);
		assertEquals("Flowers", text(row(subs, 0), R.id.name));

		click(subs, 0);
		AdapterView grid = waitForList(stack, R.id.gridView, "IndexPhotoGridActivity", 2);
		click(grid, 0);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		assertEquals("0", started.getStringExtra("CurrentIndex"));
		// the grid is sorted by seq: photo 102 (seq 1) comes first
		assertEquals("102", started.getStringExtra("from_id"));
		Activity pager = startNext("IndexPhotoPagerActivity");
		assertEquals("1 of 2", text(pager.getWindow().getDecorView(), R.id.title_text));
	}

	/** Video: the list of videos; a tap on a picture opens the video on YouTube. */
	@Test
	public void videoListOpensYoutube() {
		Activity video = AppStart.openTab(main, "Video");
		ListView list = list(video, R.id.video_list_view, 2);
		assertEquals("A walk through the shop", text(row(list, 0), R.id.video_text));

		ImageView picture = (ImageView) row(list, 0).findViewById(R.id.video_view);
		AppStart.idleUntil("video link", picture::hasOnClickListeners);
		picture.performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://www.youtube.com/watch?v=aaaaaaaaaa1", started.getDataString());
	}

	/** Job: only offers of this language (or none given) that are open today. */
	@Test
	public void jobListKeepsOpenOffersOfTheLanguage() {
		Activity job = AppStart.openTab(main, "Job");
		ListView list = list(job, R.id.job_list_view, 2);
		assertEquals("Shop assistant", text(row(list, 0), R.id.title));
		assertEquals("Baker", text(row(list, 1), R.id.title));
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.time_content).getVisibility());
	}

	/** Dining: the store list, sharing a store from its info text, and a store's page. */
	@Test
	public void diningListAndStorePage() {
		ActivityGroup stack = (ActivityGroup) AppStart.openTab(main, "Dining");
		ListView list = waitForList(stack, android.R.id.list, "IndexDiningActivity", 2);
		assertEquals("Garden Cafe", text(row(list, 0), R.id.title));
		assertEquals("Coffee and cake", text(row(list, 0), R.id.description));

		row(list, 0).findViewById(R.id.phone).performClick();
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Garden Cafe\n02-2345-1111"));

		click(list, 1);
		AppStart.idleUntil("store page", () -> current(stack).getClass().getSimpleName().equals("IndexDiningInformationActivity")
				&& "Noodle Bar".equals(text(current(stack).getWindow().getDecorView(), R.id.text_title)));
		View page = current(stack).getWindow().getDecorView();
		assertEquals("Hand-made noodles", text(page, R.id.text_subTitle));
		assertEquals("Open late every day.", text(page, R.id.text_description));
	}

	/** Multispecial: the categories, then a pager of the tapped category's offers. */
	@Test
	public void multispecialCategoriesAndOffers() {
		ActivityGroup stack = (ActivityGroup) AppStart.openTab(main, "Multispecial");
		ListView list = waitForList(stack, android.R.id.list, "IndexMultispecialActivity", 2);
		assertEquals("Seasonal picks", text(row(list, 1), R.id.title));

		click(list, 1);
		AppStart.idleUntil("offers", () -> current(stack).getClass().getSimpleName().equals("IndexMultispecialDetailActivity"));
		Activity detail = current(stack);
		ViewPager pager = pager(detail, 2);
		assertEquals("1/2", ((TextView) detail.findViewById(R.id.indicator_text)).getText().toString());
		assertEquals("Cherries from the south.", text(pager.getChildAt(0), R.id.text));
	}

	/** Coupon: coupons valid today with their period; a tap turns a coupon over. */
	@Test
	public void couponListAndTurnOver() {
		Activity coupon = AppStart.openTab(main, "Coupon");
		ListView list = list(coupon, R.id.coupon_list_view, 2);
		assertEquals("2020-01-01 ~ 2099-12-31", text(row(list, 0), R.id.date));
		assertEquals("2020-01-01 ~ No time limit", text(row(list, 1), R.id.date));

		click(list, 0);
		AppStart.idle();
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.content_layout).getVisibility());
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.title_layout).getVisibility());
	}

	/** Profile: categories with their count, a category's stores, a store's page and its phone. */
	@Test
	public void profileCategoriesStoresAndDial() {
		ActivityGroup stack = (ActivityGroup) AppStart.openTab(main, "Profile");
		ListView categories = waitForList(stack, R.id.category_list, "IndexProfileActivity", 2);
		assertEquals("Downtown", text(row(categories, 0), R.id.title));
		assertEquals("Entries: 2", text(row(categories, 0), R.id.subContent));

		click(categories, 0);
		ListView stores = waitForList(stack, android.R.id.list, "IndexProfileActivity", 2);
		assertEquals("North Store", text(row(stores, 1), R.id.title));

		click(stores, 1);
		AppStart.idleUntil("store page", () -> {
			View scroll = current(stack).findViewById(R.id.scroll);
			return scroll != null && scroll.getVisibility() == View.VISIBLE;
		});
		Activity info = current(stack);
		assertEquals("North Store", text(info.getWindow().getDecorView(), R.id.center_layout_title));
		ViewGroup rows = (ViewGroup) info.findViewById(R.id.bottom_layout);
		View phone = null;
		for (int i = 0; i < rows.getChildCount(); i++) {
			if ("Phone".equals(text(rows.getChildAt(i), R.id.text_title)))
				phone = rows.getChildAt(i).findViewById(R.id.text_description);
		}
		assertNotNull(phone);
		phone.performClick();
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertTrue(dial.getDataString().startsWith("tel:"));
		assertFalse(dial.getDataString().contains(",,"));
	}

	// helpers

	/** Turns the network off (no active network, the server down) or on again. */
	private static void network(boolean on) {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, on, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
		if (on)
			ContentServer.start();
		else
			ContentServer.stop();
	}

	/** Waits until the list of the activity shows count entries (its footers not counted). */
	private static ListView list(Activity activity, int id, int count) {
		ListView list = (ListView) activity.findViewById(id);
		AppStart.idleUntil("list", () -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == count);
		return list;
	}

	/** Waits until the pager of the activity has count pages. */
	private static ViewPager pager(Activity activity, int count) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
		AppStart.idleUntil("pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == count);
		return pager;
	}

	private static Activity current(ActivityGroup stack) {
		return stack.getLocalActivityManager().getCurrentActivity();
	}

	/** Waits until the stack shows a new child of that class whose list has count entries. */
	private static <T extends AdapterView> T waitForList(ActivityGroup stack, int id, String activity, int count) {
		Object[] found = new Object[1];
		AppStart.idleUntil(activity, () -> {
			Activity child = current(stack);
			if (child == null || !child.getClass().getSimpleName().equals(activity))
				return false;
			AdapterView list = (AdapterView) child.findViewById(id);
			found[0] = list;
			return list != null && list.getVisibility() == View.VISIBLE && list.getAdapter() != null
					&& list.getAdapter().getCount() == count;
		});
		return (T) found[0];
	}

	/** The row view the list shows at position (built by its adapter when not laid out yet). */
	private static View row(AdapterView list, int position) {
		int shown = position - list.getFirstVisiblePosition();
		if (shown >= 0 && shown < list.getChildCount())
			return list.getChildAt(shown);
		return list.getAdapter().getView(position, null, (ViewGroup) list);
	}

	private static void click(AdapterView list, int position) {
		list.performItemClick(row(list, position), position, position);
		AppStart.idle();
	}

	private static String text(View root, int id) {
		View view = root.findViewById(id);
		return view == null ? null : ((TextView) view).getText().toString();
	}

	private static int pixel(View root, int id) {
		if (root == null)
			return 0;
		ImageView image = (ImageView) root.findViewById(id);
		if (!(image.getDrawable() instanceof BitmapDrawable))
			return 0;
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		return bitmap == null ? 0 : bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/** Starts the activity the app asked for last, which must be of that class. */
	private static Activity startNext(String activity) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull(intent);
		assertTrue(intent.getComponent().getClassName().endsWith("." + activity));
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			Activity started = Robolectric.buildActivity(type, intent).setup().get();
			AppStart.idle();
			return started;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * News, Coupon and Job: a reload that brings one entry less changes the shown list only with
	 * the notice its parse thread posts to the main looper. When the thread is done and the notice
	 * still waits, the list's adapter has the entries of the last notice, so a layout then is fine
	 * (a count changed before the notice makes ListView throw "The content of the adapter has
	 * changed but ListView did not receive a notification", or lay out rows out of step).
	 */
	@Test
	public void reloadsChangeTheListsOnlyWithTheirNotice() throws Exception {
		Path data = AppStart.serveCopy();
		ContentServer.start();
		Object[][] tabs = {
			// tab, list, reload button, served file, a line of a shown entry, parse thread, its notice
			{"News", R.id.news_list, R.id.news_reload_btn, "news/demostore.json", "New store opened", "NewsParseThread", "NewsUiUpdater"},
			{"Coupon", R.id.coupon_list_view, R.id.coupon_reload_btn, "json/coupon/demostore.json", "10% off bread", "CouponParseThread", "CouponUpdateRunnable"},
			{"Job", R.id.job_list_view, R.id.job_reload_btn, "json/job/demostore.json", "\"Baker\"", "JobDataParser", "LinkRefreshRunnable"},
		};
		List<String> early = new ArrayList<String>();
		for (Object[] tab : tabs) {
			Activity page = AppStart.openTab(main, (String) tab[0]);
			ListView list = list(page, (Integer) tab[1], 2);
			AppStart.idleUntil(tab[0] + " rows", () -> list.isShown() && list.getChildCount() > 0);
			int shown = list.getCount();
			Path file = data.resolve((String) tab[3]);
			List<String> lines = Files.readAllLines(file);
			assertTrue(lines.removeIf(line -> line.contains((String) tab[4])));
			Files.write(file, lines);

			page.findViewById((Integer) tab[2]).performClick();
			// No idling: main-looper tasks run one at a time only while no parse thread of the tab is
			// alive (the load's answer starts it), then it is awaited until its notice is queued.
			long until = System.currentTimeMillis() + AppStart.timeoutMs;
			while (true) {
				boolean parsing = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getClass().getSimpleName().equals(tab[5]));
				StringBuilder queue = new StringBuilder();
				Looper.getMainLooper().dump(new StringBuilderPrinter(queue), "");
				if (queue.indexOf("." + tab[6] + " ") >= 0)
					break;
				assertTrue("timed out waiting for " + tab[6], System.currentTimeMillis() < until);
				if (!parsing && !shadowOf(Looper.getMainLooper()).isIdle())
					shadowOf(Looper.getMainLooper()).runOneTask();
				else
					Thread.sleep(5);
			}
			if (list.getAdapter().getCount() != shown)
				early.add(tab[0] + ": " + list.getAdapter().getCount() + " entries in the adapter, " + shown + " in the list");
			list.requestLayout();
			AppStart.layOut(main);
			AppStart.idleUntil(tab[0] + " reloaded", () -> list.getCount() == shown - 1 && list.getAdapter().getCount() == shown - 1);
		}
		assertEquals("[]", early.toString());
	}
}
