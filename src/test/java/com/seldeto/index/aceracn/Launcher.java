/*
 * Runs the app against the content server to look at its screens. After the cover it prints the
 * slogan texts and saves a screenshot, then it enters the tabs and prints each tab's key and
 * display name, the current tab and a second screenshot.
 */
package com.seldeto.index.aceracn;

import android.app.TabActivity;
import android.widget.TextView;

import com.seldeto.index.aceracn.menu.PluginInfo;
import com.seldeto.index.aceracn.stub.ContentServer;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the content server stand-in and the app in Robolectric,
 * prints what the screen shows (cover texts, then the tabs) and writes screenshots under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
	@Test
	public void start() throws Exception {
		ContentServer.start();
		try {
			TabActivity main = AppStart.launch();
			AppStart.waitForCover(main);
			// lets the cover's intro animation run to its end before the picture is taken
			for (int i = 0; i < 100; i++)
				AppStart.idle();
			System.out.println("Cover title:    " + ((TextView) main.findViewById(R.id.slogan_title)).getText());
			System.out.println("Cover subtitle: " + ((TextView) main.findViewById(R.id.slogan_subtitle)).getText());
			System.out.println("Screenshot:     " + AppStart.screenshot(main, "screen-cover"));

			AppStart.enterTabs(main);
			System.out.println("Tabs (" + main.getTabHost().getTabWidget().getTabCount() + "):");
			// Prints the tabs in the order AppUtils keeps them, which is the order CoreStartTest
			// compares against.
			for (Object item : AppUtils.getTabItems()) {
				PluginInfo tab = (PluginInfo) item;
				System.out.println("  " + tab.getKey() + " - " + tab.getDisplayName());
			}
			System.out.println("Current tab:    " + main.getTabHost().getCurrentTabTag());
			System.out.println("Screenshot:     " + AppStart.screenshot(main, "screen-tabs"));
		} finally {
			// In finally, so the server is stopped even when a step above throws.
			ContentServer.stop();
		}
	}
}
