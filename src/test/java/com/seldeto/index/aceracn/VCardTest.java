package com.seldeto.index.aceracn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.seldeto.index.aceracn.view.IndexVCardActivity;
import com.seldeto.index.aceracn.view.IndexVCardIntroductionActivity;
import com.seldeto.index.aceracn.view.IndexVCardPreviewActivity;
import com.seldeto.index.aceracn.view.IndexVCardQRCodeActivity;
import com.seldeto.index.aceracn.view.IndexVCardVideoActivity;
import com.seldeto.index.aceracn.view.IndexVCardVideoPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/**
 * Video card jobs from the program's start: the Vcard tab's card is written and sent, then a
 * printed card is scanned, written with a picture, and scanned again to read it.
 */
@RunWith(RobolectricTestRunner.class)
public class VCardTest {

	@After
	public void stop() {
		AppStart.stop();
	}

	@Test
	public void scannedCardIsWrittenThenRead() throws IOException {
		TabActivity main = AppStart.start();
		IndexVCardActivity tab = (IndexVCardActivity) AppStart.openTab(main, "Vcard");
		Spinner themes = (Spinner) tab.findViewById(R.id.BackgroungStyle);
		AppStart.idleUntil("themes", () -> themes.getAdapter() != null);
		assertEquals(2, themes.getAdapter().getCount());
		assertEquals("Sea", themes.getAdapter().getItem(1));
		Activity intro = send(tab, "First card", "", null);
		Activity compose = scan(intro, "http://vcard.vendor.example/vcard.php?token=card001");
		assertEquals(IndexVCardActivity.class, compose.getClass());
		Activity introAgain = send((IndexVCardActivity) compose, "See you soon", "amy@example.com", new File(compose.getFilesDir(), "picture.jpg"));

		Activity received = scan(introAgain, "http://vcard.vendor.example/vcard.php?token=card001");
		assertEquals(IndexVCardPreviewActivity.class, received.getClass());
		waitForThemePictures(received);
		assertEquals("See you soon", ((TextView) received.findViewById(R.id.send_Message)).getText().toString());
		assertEquals(received.getString(R.string.vcard_watch_picture), ((TextView) received.findViewById(R.id.btnWatchVideo)).getText().toString());
		// the buttons get their listeners with the theme, apart from its pictures
		AppStart.idleUntil("buttons", () -> received.findViewById(R.id.btnReply1).hasOnClickListeners());
		// the player fetches the server's copy of the picture when first opened and shows it once it is there
		Bitmap[] fromServer = new Bitmap[1];
		AppStart.idleUntil("picture from the server", () -> (fromServer[0] = play(received)) != null);
		assertEquals(30, fromServer[0].getWidth());
		assertEquals(40, fromServer[0].getHeight());
		received.findViewById(R.id.btnReply1).performClick();
		Intent chooser = nextStarted();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("amy@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		Activity closed = scan(introAgain, "http://vcard.vendor.example/vcard.php?token=card009");
		assertEquals(null, closed);
		assertEquals(received.getString(R.string.vcard_qrcode_overtime), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Writes the message (attaching a 40x30 picture when one is given), opens the preview (where the
	 * player shows the picture turned a quarter), sends the card; returns the introduction shown after.
	 */
	private static Activity send(IndexVCardActivity compose, String message, String sender, File picture) throws IOException {
		Spinner themes = (Spinner) compose.findViewById(R.id.BackgroungStyle);
		AppStart.idleUntil("themes", () -> themes.getAdapter() != null);
		// a laid out spinner tells its listener the first theme is chosen
		AppStart.layOut(compose);
		AppStart.idle();
		if (picture != null)
			attach(compose, picture);
		((TextView) compose.findViewById(R.id.text_Message)).setText(message);
		((TextView) compose.findViewById(R.id.text_Email)).setText(sender);
		clearStarted();
		compose.findViewById(R.id.btnPreview).performClick();
		Activity preview = Robolectric.buildActivity(IndexVCardPreviewActivity.class, nextStarted()).setup().get();
		assertEquals(message, ((TextView) preview.findViewById(R.id.send_Message)).getText().toString());
		Button sendButton = (Button) preview.findViewById(picture == null ? R.id.btnSend1 : R.id.btnSend);
		AppStart.idleUntil("preview ready", () -> sendButton.hasOnClickListeners());
		assertNotEquals("caption in its own colour", sendButton.getCurrentTextColor(),
				((GradientDrawable) sendButton.getBackground()).getColor().getDefaultColor());
		waitForThemePictures(preview);
		if (picture != null) {
			Bitmap shown = play(preview);
			assertEquals(30, shown.getWidth());
			assertEquals(40, shown.getHeight());
		}
		sendButton.performClick();
		AppStart.idleUntil("sent", () -> preview.getString(R.string.vcard_msg_upload_ok).equals(ShadowToast.getTextOfLatestToast()));
		Intent next = nextStarted();
		assertEquals(IndexVCardIntroductionActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(IndexVCardIntroductionActivity.class, next).setup().get();
	}

	/** Notes the camera the app opens last, so a test can see whether it let go of it. */
	@Implements(Camera.class)
	public static class OpenedCamera extends ShadowCamera {
		static Camera last;

		@Implementation
		protected static Camera open() {
			return last = ShadowCamera.open();
		}
	}

	@Test
	@Config(shadows = OpenedCamera.class)
	public void recordedVideoIsOffered() {
		// the host's device: a back camera with a 480p camcorder profile
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, back);
		ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(30,
				CamcorderProfile.QUALITY_480P, MediaRecorder.OutputFormat.THREE_GPP, MediaRecorder.VideoEncoder.H264,
				2000000, 30, 720, 480, MediaRecorder.AudioEncoder.AMR_NB, 12200, 8000, 1));
		TabActivity main = AppStart.start();
		IndexVCardActivity compose = (IndexVCardActivity) AppStart.openTab(main, "Vcard");
		AppStart.idleUntil("themes", () -> compose.findViewById(R.id.btnUploadVideo).hasOnClickListeners());
		compose.findViewById(R.id.btnUploadVideo).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent record = shadowOf(compose).getNextStartedActivityForResult().intent;
		ActivityController<IndexVCardVideoActivity> controller = Robolectric.buildActivity(IndexVCardVideoActivity.class, record).setup();
		IndexVCardVideoActivity recorder = controller.get();
		// leaving the recorder lets go of its camera; coming back opens one again
		Camera held = OpenedCamera.last;
		controller.pause();
		assertEquals(true, shadowOf(held).isReleased());
		controller.resume();
		assertNotSame(held, OpenedCamera.last);
		assertEquals(false, shadowOf(OpenedCamera.last).isReleased());
		// the display makes the preview surface; the recorder then shows its prompt
		ShadowSurfaceView.FakeSurfaceHolder surface = ((ShadowSurfaceView) Shadow.extract(recorder.findViewById(R.id.sv))).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : surface.getCallbacks())
			callback.surfaceCreated(surface);
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		recorder.findViewById(R.id.btn_rec).performClick();
		AppStart.idleUntil("a second recorded", () -> recorder.findViewById(R.id.btn_rec).isEnabled());
		recorder.findViewById(R.id.btn_rec).performClick();
		recorder.findViewById(R.id.btn_done).performClick();
		Intent video = shadowOf(recorder).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
		assertEquals(true, video.getStringExtra("filePath").endsWith(".mp4"));

		shadowOf(compose).receiveResult(record, Activity.RESULT_OK, video);
		((TextView) compose.findViewById(R.id.text_Message)).setText("Watch this");
		clearStarted();
		compose.findViewById(R.id.btnPreview).performClick();
		Activity preview = Robolectric.buildActivity(IndexVCardPreviewActivity.class, nextStarted()).setup().get();
		assertEquals(preview.getString(R.string.vcard_watch_video), ((TextView) preview.findViewById(R.id.btnWatchVideo)).getText().toString());
	}

	/** Waits until a preview shows its theme's pictures from the server (the top one is 80x20), not the built-in art. */
	private static void waitForThemePictures(Activity preview) {
		ImageView top = (ImageView) preview.findViewById(R.id.theme_top1);
		AppStart.idleUntil("theme pictures", () -> top.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) top.getDrawable()).getBitmap().getWidth() == 80);
	}

	/** Writes a 40x30 picture to the given file and picks it through the upload button's menu ("choose a file"). */
	private static void attach(IndexVCardActivity compose, File picture) throws IOException {
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		compose.findViewById(R.id.btnUploadVideo).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		Intent pick = shadowOf(compose).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(compose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
	}

	/** Taps a preview's media button; returns the bitmap the player opened by it shows, or null. */
	private static Bitmap play(Activity preview) {
		clearStarted();
		preview.findViewById(R.id.btnWatchVideo).performClick();
		Activity player = Robolectric.buildActivity(IndexVCardVideoPlayerActivity.class, nextStarted()).setup().get();
		android.graphics.drawable.Drawable shown = ((ImageView) player.findViewById(R.id.image_preview)).getDrawable();
		return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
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
		ActivityController<IndexVCardQRCodeActivity> screen = Robolectric.buildActivity(IndexVCardQRCodeActivity.class, started).setup();
		Activity scanner = screen.get();
		Intent ask = shadowOf(scanner).getNextStartedActivityForResult().intent;
		assertEquals("com.google.zxing.client.android.SCAN", ask.getAction());
		clearStarted();
		// back from the scanner the screen starts again before the answer comes: no second scan is asked for
		screen.pause().stop().restart();
		assertEquals(null, shadowOf(scanner).getNextStartedActivityForResult());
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
