package com.seldeto.index.aceracn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.seldeto.index.aceracn.view.IndexVCardActivity;
import com.seldeto.index.aceracn.view.IndexVCardIntroductionActivity;
import com.seldeto.index.aceracn.view.IndexVCardPreviewActivity;
import com.seldeto.index.aceracn.view.IndexVCardQRCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Video card jobs from the program's start: the Vcard tab's card is written and sent, then a
 * printed card is scanned, written, and scanned again to read it.
 */
@RunWith(RobolectricTestRunner.class)
public class VCardTest {

	@After
	public void stop() {
		AppStart.stop();
	}

	@Test
	public void scannedCardIsWrittenThenRead() {
		TabActivity main = AppStart.start();
		IndexVCardActivity tab = (IndexVCardActivity) AppStart.openTab(main, "Vcard");
		Spinner themes = (Spinner) tab.findViewById(R.id.BackgroungStyle);
		AppStart.idleUntil("themes", () -> themes.getAdapter() != null);
		assertEquals(2, themes.getAdapter().getCount());
		assertEquals("Sea", themes.getAdapter().getItem(1));
		Activity intro = send(tab, "First card", "");
		Activity compose = scan(intro, "http://vcard.vendor.example/vcard.php?token=card001");
		assertEquals(IndexVCardActivity.class, compose.getClass());
		Activity introAgain = send((IndexVCardActivity) compose, "See you soon", "amy@example.com");

		Activity received = scan(introAgain, "http://vcard.vendor.example/vcard.php?token=card001");
		assertEquals(IndexVCardPreviewActivity.class, received.getClass());
		assertEquals("See you soon", ((TextView) received.findViewById(R.id.send_Message)).getText().toString());
		AppStart.idleUntil("reply", () -> received.findViewById(R.id.btnReply1).hasOnClickListeners());
		received.findViewById(R.id.btnReply1).performClick();
		Intent chooser = nextStarted();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("amy@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		Activity closed = scan(introAgain, "http://vcard.vendor.example/vcard.php?token=card009");
		assertEquals(null, closed);
		assertEquals(received.getString(R.string.vcard_qrcode_overtime), ShadowToast.getTextOfLatestToast());
	}

	/** Writes the message, opens the preview, sends the card; returns the introduction shown after. */
	private static Activity send(IndexVCardActivity compose, String message, String sender) {
		Spinner themes = (Spinner) compose.findViewById(R.id.BackgroungStyle);
		AppStart.idleUntil("themes", () -> themes.getAdapter() != null);
		// a laid out spinner tells its listener the first theme is chosen
		android.view.View decor = compose.getWindow().getDecorView();
		int w = compose.getResources().getDisplayMetrics().widthPixels;
		int h = compose.getResources().getDisplayMetrics().heightPixels;
		decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(w, android.view.View.MeasureSpec.EXACTLY),
				android.view.View.MeasureSpec.makeMeasureSpec(h, android.view.View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, w, h);
		AppStart.idle();
		((TextView) compose.findViewById(R.id.text_Message)).setText(message);
		((TextView) compose.findViewById(R.id.text_Email)).setText(sender);
		clearStarted();
		compose.findViewById(R.id.btnPreview).performClick();
		Activity preview = Robolectric.buildActivity(IndexVCardPreviewActivity.class, nextStarted()).setup().get();
		assertEquals(message, ((TextView) preview.findViewById(R.id.send_Message)).getText().toString());
		AppStart.idleUntil("preview ready", () -> preview.findViewById(R.id.btnSend1).hasOnClickListeners());
		preview.findViewById(R.id.btnSend1).performClick();
		AppStart.idleUntil("sent", () -> preview.getString(R.string.vcard_msg_upload_ok).equals(ShadowToast.getTextOfLatestToast()));
		Intent next = nextStarted();
		assertEquals(IndexVCardIntroductionActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(IndexVCardIntroductionActivity.class, next).setup().get();
	}

	/** From the introduction: the scanner is asked for a code and gives text; returns the card screen opened, if any. */
	private static Activity scan(Activity intro, String text) {
		clearStarted();
		((android.support.v4.view.ViewPager) intro.findViewById(R.id.viewPager)).setCurrentItem(2);
		AppStart.idle();
		assertEquals("3/3", ((TextView) intro.findViewById(R.id.indicator_text)).getText().toString());
		assertEquals(android.view.View.VISIBLE, intro.findViewById(R.id.btn_success).getVisibility());
		intro.findViewById(R.id.btn_success).performClick();
		Intent started = nextStarted();
		assertEquals(IndexVCardQRCodeActivity.class.getName(), started.getComponent().getClassName());
		Activity scanner = Robolectric.buildActivity(IndexVCardQRCodeActivity.class, started).setup().get();
		Intent ask = shadowOf(scanner).getNextStartedActivityForResult().intent;
		assertEquals("com.google.zxing.client.android.SCAN", ask.getAction());
		clearStarted();
		ShadowToast.reset();
		shadowOf(scanner).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
		AppStart.idleUntil("answer", () -> peekStarted() != null || ShadowToast.getTextOfLatestToast() != null);
		Intent opened = nextStarted();
		if (opened == null)
			return null;
		Class<? extends Activity> type = opened.getComponent().getClassName().endsWith("PreviewActivity")
				? IndexVCardPreviewActivity.class : IndexVCardActivity.class;
		return Robolectric.buildActivity(type, opened).setup().get();
	}

	private static void clearStarted() {
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	private static Intent peekStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
