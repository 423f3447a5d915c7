/*
 * Robolectric tests that drive the app from launch: the first-run walkthrough, the Setup tab's
 * rows and sound switch, the Push tab's list with its reload, no-data and no-network views, and a
 * pushed message turned into a notification. Each test starts the main TabActivity through
 * AppStart and waits with AppStart.idleUntil until the screen it needs is ready. The media player
 * is primed before each test, and tearDown resets the notification flag and stops the app.
 */
package com.seldeto.index.aceracn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.seldeto.index.aceracn.stub.ContentServer;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.view.IndexPushActivity;
import com.seldeto.index.aceracn.view.IndexSetupActivity;
import com.seldeto.index.aceracn.view.IndexSetupActivityStack;
import com.seldeto.index.aceracn.view.IndexWalkthroughsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The walkthrough, the Setup tab, push history and push messages, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SetupPushTest {

	@Before
	public void deviceCanPlaySounds() {
		// Gives every source a 100 ms duration and no preparation delay; without a provider,
		// ShadowMediaPlayer throws on a data source it has no info for.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	@After
	public void tearDown() {
		// The last test sets this flag through a static call, so it is cleared here before another
		// test can see it.
		AppUtils.setFromNotification(false);
		AppStart.stop();
	}

	/** The intent of the walkthrough the main screen started for a result, or null. */
	private static Intent startedWalkthrough(Activity main) {
		// This call removes the intent it returns from the activity's queue, so a non-walkthrough
		// intent checked here is used up.
		org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
		if (next == null || !next.intent.getComponent().getClassName().equals(IndexWalkthroughsActivity.class.getName()))
			return null;
		return next.intent;
	}

	@Test
	public void firstLaunchShowsTheWalkthroughOnceAndSkipReturnsToTheCover() {
		ContentServer.start();
		TabActivity main = AppStart.launch();
		AppStart.waitForCover(main);
		// A one-element array lets the lambda hand back the intent it found, since a lambda cannot
		// assign a local variable.
		final Intent[] walkthrough = new Intent[1];
		AppStart.idleUntil("walkthrough", () -> (walkthrough[0] = startedWalkthrough(main)) != null);

		// Robolectric only records the start, so the walkthrough is built here from the recorded
		// intent.
		IndexWalkthroughsActivity pages = Robolectric.buildActivity(IndexWalkthroughsActivity.class, walkthrough[0]).setup().get();
		AppStart.idleUntil("pages", () -> pages.findViewById(R.id.indicator_layout).isShown());
		ViewPager pager = (ViewPager) pages.findViewById(R.id.viewPager);
		assertEquals(3, pager.getAdapter().getCount());
		// Tapping the indicator row skips the pages: the screen finishes with RESULT_OK.
		pages.findViewById(R.id.indicator_layout).performClick();
		assertTrue(pages.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(pages).getResultCode());

		// The result is not routed back by itself, so it is handed to the main screen, which then
		// builds its tabs with the cover's slogan showing.
		shadowOf((Activity) main).receiveResult(walkthrough[0], Activity.RESULT_OK, new Intent());
		AppStart.idleUntil("tabs", () -> main.getTabHost().getTabWidget().getTabCount() > 0);
		assertTrue(main.findViewById(R.id.slogan_title).isShown());

		// A second launch: the walkthrough, already finished once, is not asked for again.
		TabActivity again = AppStart.launch();
		AppStart.waitForCover(again);
		AppStart.idleUntil("tabs", () -> again.getTabHost().getTabWidget().getTabCount() > 0);
		assertNull(startedWalkthrough(again));
	}

	@Test
	public void setupTabShowsVersionReopensTheWalkthroughAndRemembersTheSound() {
		TabActivity main = AppStart.start();
		// The Setup tab holds the IndexSetupActivityStack group; the setup screen is the child it
		// returns from getActivity.
		assertTrue(AppStart.openTab(main, "Setup") instanceof IndexSetupActivityStack);
		IndexSetupActivity setup = IndexSetupActivityStack.getInstance().getActivity();
		assertEquals("1.0", ((TextView) setup.findViewById(R.id.version_text)).getText().toString());
		// push is not offered by this build, so its rows stay hidden
		assertEquals(View.GONE, setup.findViewById(R.id.push_toggle_layout).getVisibility());
		assertEquals(View.GONE, setup.findViewById(R.id.history_push_layout).getVisibility());

		setup.findViewById(R.id.walkthrough_layout).performClick();
		// The start comes from the child inside the group, so the test reads the application's
		// queue, which records starts from any activity.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(IndexWalkthroughsActivity.class.getName(), next.getComponent().getClassName());

		assertTrue(AppUtils.isMusicOn(setup));
		// Tapping the sound row only opens a confirmation dialog titled with the close-music
		// message; the setting changes only once the dialog is confirmed.
		setup.findViewById(R.id.music_layout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(setup.getString(R.string.setup_close_music_notification_message),
				((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
		dialog.findViewById(R.id.button_sure).performClick();
		assertEquals(View.VISIBLE, setup.findViewById(R.id.music_text_off).getVisibility());
		// Read through the application context, which shows the switch is stored beyond the setup
		// screen.
		assertFalse(AppUtils.isMusicOn(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void pushTabListsTheServersMessagesReloadsAndShowsTheNoNetworkView() {
		TabActivity main = AppStart.start();
		IndexPushActivity push = (IndexPushActivity) AppStart.openTab(main, "Push");
		ListView list = (ListView) push.findViewById(android.R.id.list);
		AppStart.idleUntil("history", () -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
		assertEquals("Spring sale: 20% off all drinks this weekend",
				((com.seldeto.index.aceracn.menu.LinkInfo) list.getAdapter().getItem(0)).getName());
		assertEquals("2026/03/14", ((com.seldeto.index.aceracn.menu.LinkInfo) list.getAdapter().getItem(0)).getCode());

		// A reload replaces the adapter, so comparing by identity shows the list was rebuilt.
		Object before = list.getAdapter();
		push.findViewById(R.id.reload_btn).performClick();
		AppStart.idleUntil("reloaded", () -> list.getAdapter() != before);

		// the server gives no messages: the no-data view
		ContentServer.stop();
		push.findViewById(R.id.reload_btn).performClick();
		AppStart.idleUntil("no data", () -> push.findViewById(R.id.rel_no_data_view).isShown());

		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) push.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The connectivity shadow now reports Wi-Fi as disconnected; the next reload shows the
		// no-network view after one idle pass.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.DISCONNECTED,
				android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.DISCONNECTED));
		push.findViewById(R.id.reload_btn).performClick();
		AppStart.idle();
		assertEquals(View.VISIBLE, push.findViewById(R.id.rel_no_network_view).getVisibility());
	}

	@Test
	public void pushMessageNotifiesAndOpensTheMainScreenUnlessSwitchedOff() {
		AppStart.start();
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// A GCM receive intent; its content extra becomes the notification's ticker text.
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("content", "Doors open at nine");
		GCMIntentService service = Robolectric.buildService(GCMIntentService.class, message).create().get();
		// The service is built by hand, so its onStart is called directly with start id 1.
		service.onStart(message, 1);
		AppStart.idleUntil("notification", () -> shadowOf(nm).getAllNotifications().size() == 1);
		Notification shown = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("Doors open at nine", shown.tickerText.toString());
		Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(IndexMainActivity.class.getName(), opens.getComponent().getClassName());
		assertTrue(AppUtils.isFromNotification());

		nm.cancelAll();
		AppUtils.savePushEnabled(false);
		// With push switched off, the same message handed to a posts nothing, and this is checked
		// without idling.
		service.a(service, message);
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
	}
}
