package com.seldeto.index.aceracn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TabHost;

import com.seldeto.index.aceracn.menu.PluginInfo;
import com.seldeto.index.aceracn.stub.ContentServer;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: runs the app from its start in Robolectric, as the host does.
 *
 * <pre>
 * TabActivity main = AppStart.start();                 // server up, app launched, cover closed, tabs up
 * Activity news = AppStart.openTab(main, "News");      // switch to a function's tab, its activity
 * ...
 * AppStart.stop();                                     // in @After: frees the server's port
 * </pre>
 *
 * The steps are also there one by one (launch, waitForCover, enterTabs) for tests of the start itself.
 * Waiting idles the main looper (advancing its clock, so animations and delayed posts run) with short
 * real sleeps in between, so the app's own threads and the server stand-in progress.
 */
public final class AppStart {
	/** Longest wait for one step (real time). */
	public static long timeoutMs = 60000;

	public static ActivityController<? extends Activity> controller;

	private AppStart() {
	}

	/** Server up, app launched, cover shown, slogan tapped: returns when the tabs are up and the cover is closed. */
	public static TabActivity start() {
		ContentServer.start();
		TabActivity main = launch();
		waitForCover(main);
		enterTabs(main);
		waitForFunctionData(main);
		return main;
	}

	/**
	 * Waits until the app has saved the data of each of its tabs that the server has: a tab opened
	 * before then shows the no-data view, as the app does.
	 */
	public static void waitForFunctionData(Activity main) {
		File served = new File(ContentServer.dataFolder(), "json");
		File saved = new File(main.getFilesDir(), "json");
		idleUntil("function data", () -> {
			for (Object item : AppUtils.getTabItems()) {
				String code = ((PluginInfo) item).getKey();
				if (new File(served, "Json" + code + ".json").exists() && !new File(saved, "Json" + code).exists())
					return false;
			}
			return true;
		});
	}

	/** Builds IndexMainActivity through create/start/resume/visible (the server is whatever state the caller left it in). */
	public static TabActivity launch() {
		frame = null;
		controller = Robolectric.buildActivity(IndexMainActivity.class).setup();
		idle();
		return (TabActivity) controller.get();
	}

	/** Serves a copy of the sample data without the named files; returns the copy's folder. */
	public static Path serveCopy(String... left) throws Exception {
		Path data = Files.createTempDirectory("served");
		Path served = ContentServer.dataFolder().toPath();
		try (Stream<Path> files = Files.walk(served)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				if (Files.isRegularFile(file) && !Arrays.asList(left).contains(file.getFileName().toString())) {
					Path copy = data.resolve(served.relativize(file).toString());
					Files.createDirectories(copy.getParent());
					Files.copy(file, copy);
				}
			}
		}
		System.setProperty("contentserver.data", data.toString());
		return data;
	}

	/** Stops the server stand-in and forgets the activity (call it in @After). */
	public static void stop() {
		ContentServer.stop();
		System.clearProperty("contentserver.data");
		controller = null;
		frame = null;
	}

	/** Waits until the cover's slogan is shown (the cover view sits in the drawer's sliding_content). */
	public static void waitForCover(Activity main) {
		idleUntil("cover", () -> {
			View title = main.findViewById(R.id.slogan_title);
			return title != null && title.isShown();
		});
	}

	/**
	 * Waits until the app has loaded its functions, finishing the first-run walkthrough (as its close
	 * button does) if the app starts it, then taps the slogan and waits until the cover is closed and
	 * the tabs are up.
	 */
	public static void enterTabs(TabActivity main) {
		idleUntil("tabs", () -> {
			finishWalkthrough(main);
			return main.getTabHost().getTabWidget() != null && main.getTabHost().getTabWidget().getTabCount() > 0;
		});
		main.findViewById(R.id.slogan_title).performClick();
		idleUntil("cover closed", () -> !main.findViewById(R.id.slogan_title).isShown());
	}

	/** If the app has started the walkthrough for a result, hands it back RESULT_OK. */
	public static void finishWalkthrough(Activity main) {
		ShadowActivity shadow = shadowOf(main);
		Intent started = shadow.peekNextStartedActivityForResult() == null ? null : shadow.peekNextStartedActivityForResult().intent;
		if (started != null && started.getComponent() != null
				&& started.getComponent().getClassName().endsWith(".IndexWalkthroughsActivity")) {
			shadow.getNextStartedActivityForResult();
			shadow.receiveResult(started, Activity.RESULT_OK, new Intent());
		}
	}

	/** Switches to the tab of a function code (the tab tag) and returns its activity, or null if there is no such tab. */
	public static Activity openTab(TabActivity main, String functionCode) {
		TabHost host = main.getTabHost();
		host.setCurrentTabByTag(functionCode);
		idle();
		if (!functionCode.equals(host.getCurrentTabTag()))
			return null;
		return currentTabActivity(main);
	}

	/** The activity of the current tab (for a tab that is an activity group, the group itself). */
	public static Activity currentTabActivity(TabActivity main) {
		String tag = main.getTabHost().getCurrentTabTag();
		return tag == null ? null : main.getLocalActivityManager().getActivity(tag);
	}

	private static Canvas frame;

	/**
	 * Idles the main looper (runs what is due now and what is due within 50 ms), then draws the
	 * window once, as the display does each frame: view animations advance only while drawn.
	 */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		if (controller == null)
			return;
		View decor = controller.get().getWindow().getDecorView();
		if (decor.getWidth() == 0 || decor.getHeight() == 0)
			return;
		if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight())
			frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		// Like a frame of the display: a pending layout runs before the drawing.
		if (decor.isLayoutRequested())
			layOut(decor, decor.getWidth(), decor.getHeight());
		// What ViewRootImpl sets before it draws a frame: the time the view animations take as now.
		Object attachInfo = ReflectionHelpers.getField(decor, "mAttachInfo");
		if (attachInfo != null)
			ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
		decor.draw(frame);
	}

	/** Idles in a bounded loop until the condition holds; fails after timeoutMs. */
	public static void idleUntil(String what, BooleanSupplier condition) {
		long until = System.currentTimeMillis() + timeoutMs;
		while (true) {
			idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > until)
				throw new AssertionError("timed out waiting for " + what);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lays the activity's window out at the screen size; returns its decor view. */
	public static View layOut(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		layOut(decor, activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels);
		return decor;
	}

	private static void layOut(View decor, int w, int h) {
		decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, w, h);
	}

	/** Lays the window out at the screen size, draws it into a bitmap and writes a PNG. */
	public static File screenshot(Activity activity, String name) throws Exception {
		idle();
		View decor = layOut(activity);
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File file = new File("target", name + ".png");
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}
}
