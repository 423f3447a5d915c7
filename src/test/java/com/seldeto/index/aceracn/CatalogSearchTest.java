/*
 * Exercises the catalog-related search screens from the app's start: the advanced search form and
 * its results, the attribute search with checkboxes, the web search tab and the cover's search
 * shortcut through to an item's detail. Screens inside a tab are read as the current child of that
 * tab's ActivityGroup and awaited with idleUntil conditions. Activities started from the cover are
 * built by Robolectric from the intent the app queued, since nothing starts them otherwise.
 */
package com.seldeto.index.aceracn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seldeto.index.aceracn.stub.ContentServer;
import com.seldeto.index.aceracn.update.UpdateCenter;
import com.seldeto.index.aceracn.utils.touchimage.ImageViewTouch;
import com.seldeto.index.aceracn.view.IndexCatalogSearchActivity;
import com.seldeto.index.aceracn.view.IndexCatalogSearchInformationActivity;
import com.seldeto.index.aceracn.view.IndexShortCutSearchActivity;
import com.seldeto.index.aceracn.view.IndexShortCutSearchDetailActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The search screens around the catalog, each from the program's start: the advanced search tab,
 * the attribute search tab, the web search tab and the search shortcut of the cover.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogSearchTest {

	@After
	public void stop() {
		AppStart.stop();
	}

	@Test
	public void advancedSearchByKeywordListsTheMatchingItems() {
		TabActivity main = AppStart.start();
		ActivityGroup stack = (ActivityGroup) AppStart.openTab(main, "AdvancedSearch");
		// The form adds its filter rows after loading. Two children in contentView means the rows
		// are there, and the second one holds the keyword field.
		AppStart.idleUntil("filter rows", () -> {
			Activity form = stack.getLocalActivityManager().getCurrentActivity();
			return form != null && ((ViewGroup) form.findViewById(R.id.contentView)).getChildCount() == 2;
		});
		Activity form = stack.getLocalActivityManager().getCurrentActivity();
		View keywordRow = ((ViewGroup) form.findViewById(R.id.contentView)).getChildAt(1);
		((EditText) keywordRow.findViewById(R.id.keywordET)).setText("latte");
		form.findViewById(R.id.confirmBtn).performClick();

		AppStart.idleUntil("results", () -> {
			Activity result = stack.getLocalActivityManager().getCurrentActivity();
			// result != form makes sure the group has moved to a new screen before its countLayout
			// is checked.
			return result != form && result.findViewById(R.id.countLayout).getVisibility() == View.VISIBLE;
		});
		Activity result = stack.getLocalActivityManager().getCurrentActivity();
		assertEquals("2", ((TextView) result.findViewById(R.id.amountTV)).getText().toString());
		ListView list = (ListView) result.findViewById(R.id.catalog_listView);
		StringBuilder names = new StringBuilder();
		View latte = null;
		// Every row is built, both to collect the names and to keep the Latte row. The joined
		// names are the failure message, so a missing match shows what was actually listed.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			String name = ((TextView) row.findViewById(R.id.menu1)).getText().toString();
			names.append(name).append(';');
			if (name.equals("Latte"))
				latte = row;
		}
		assertTrue(names.toString(), latte != null && names.toString().contains("Iced Latte;"));

		// a tap on a result's picture shows it zoomable
		ImageView image = (ImageView) latte.findViewById(R.id.image);
		// The picture must be loaded before the tap, so that the zoom dialog has a drawable to
		// show.
		AppStart.idleUntil("result image", () -> image.getDrawable() != null);
		image.performClick();
		AppStart.idle();
		assertNotNull(((ImageViewTouch) ShadowDialog.getLatestDialog().findViewById(R.id.image)).getDrawable());
	}

	@Test
	public void attributeSearchSendsTheCheckedFiltersToTheResultList() {
		TabActivity main = AppStart.start();
		ActivityGroup stack = (ActivityGroup) AppStart.openTab(main, "CatalogSearch");
		AppStart.idleUntil("filters", () -> stack.getLocalActivityManager().getCurrentActivity() instanceof IndexCatalogSearchActivity);
		Activity form = stack.getLocalActivityManager().getCurrentActivity();
		ViewGroup rows = (ViewGroup) form.findViewById(R.id.verticalLayout);
		assertEquals(2, rows.getChildCount());
		((CheckBox) ((ViewGroup) rows.getChildAt(1)).getChildAt(1).findViewById(R.id.checkbox)).setChecked(true);
		form.findViewById(R.id.button_send).performClick();

		AppStart.idleUntil("results", () -> stack.getLocalActivityManager().getCurrentActivity() instanceof IndexCatalogSearchInformationActivity);
		Activity results = stack.getLocalActivityManager().getCurrentActivity();
		// the sample catalog has no item of that region
		AppStart.idleUntil("searched", () -> results.findViewById(R.id.progressbar).getVisibility() == View.GONE);
		assertTrue(results.findViewById(R.id.rel_no_data_view).isShown());
	}

	@Test
	public void webSearchLooksUpTheSearchWordOnThePickedEngine() {
		TabActivity main = AppStart.start();
		// The search word is stored in the "Init" preferences before the tab opens, so the first
		// load already uses it; its space turns into + in the query.
		main.getSharedPreferences("Init", 0).edit().putString("SearchWord", "green tea").commit();
		Activity search = AppStart.openTab(main, "Search");
		WebView web = webView((ViewGroup) search.findViewById(R.id.content_layout));
		assertEquals("http://www.google.com/search?q=green+tea", shadowOf(web).getLastLoadedUrl());

		search.findViewById(R.id.image_search).performClick();
		AppStart.idle();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		ListView engines = picker.getListView();
		// Choosing entry 2 of the engine list reloads the same word on that engine's address.
		click(engines, 2);
		assertEquals("http://www.bing.com/search?q=green+tea", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void theCoverSearchFindsCatalogItemsAndShowsTheirDetail() {
		// Booted through launch and waitForCover, because the search shortcut lives on the cover.
		ContentServer.start();
		TabActivity main = AppStart.launch();
		AppStart.waitForCover(main);
		// the functions are loaded while the cover shows
		AppStart.idleUntil("tabs", () -> {
			// finishWalkthrough runs on every check, so a walkthrough that appears while the
			// functions load is passed as well.
			AppStart.finishWalkthrough(main);
			return main.getTabHost().getTabWidget().getTabCount() > 0;
		});
		// the app's own download of the catalog pictures ends; then the found item's picture leaves the cache
		File cached = new File(main.getFilesDir(), "image/Catalog/Catalog_2.jpg");
		// Once the cached picture has its expected MD5, the app's download is complete. Deleting
		// the file afterwards makes the detail screen fetch it again, which the last wait confirms
		// through cached.exists().
		AppStart.idleUntil("catalog pictures", () -> "ba4030f38b38e889d9931d54cb6f6f81".equals(UpdateCenter.getFileMd5(cached)));
		assertTrue(cached.delete());
		main.findViewById(R.id.search_layout).performClick();
		Intent started = nextStarted();
		Activity search = Robolectric.buildActivity(IndexShortCutSearchActivity.class, started).setup().get();
		EditText text = (EditText) search.findViewById(R.id.search_text);
		AppStart.idleUntil("search records", () -> text.getVisibility() == View.VISIBLE);

		text.setText("latte");
		ListView list = (ListView) search.findViewById(R.id.list);
		// Typing filters the records as the text changes, with no button press; "latte" leaves two
		// matches, Latte first.
		AppStart.idleUntil("matches", () -> list.getAdapter().getCount() == 2);
		assertEquals("Latte", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.title_text)).getText().toString());

		click(list, 0);
		Intent detail = nextStarted();
		Activity shown = Robolectric.buildActivity(IndexShortCutSearchDetailActivity.class, detail).setup().get();
		AppStart.idleUntil("detail", () -> ((ViewGroup) shown.findViewById(R.id.content_layout)).getChildCount() > 0);
		TextView description = (TextView) shown.findViewById(R.id.description);
		assertTrue(description.getText().toString(), description.getText().toString().contains("With steamed milk"));
		ImageView picture = (ImageView) shown.findViewById(R.id.image);
		AppStart.idleUntil("detail picture", () -> cached.exists() && picture.getDrawable() instanceof BitmapDrawable);
		// The picture must be visible on the first showing, straight after it has been fetched
		// again.
		assertEquals("shown the first time", View.VISIBLE, picture.getVisibility());
	}

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static WebView webView(ViewGroup group) {
		// The WebView is found by type among the direct children of content_layout; if there is
		// none, the test fails with an AssertionError.
		for (int i = 0; i < group.getChildCount(); i++)
			if (group.getChildAt(i) instanceof WebView)
				return (WebView) group.getChildAt(i);
		throw new AssertionError("no web view");
	}

	private static void click(ListView list, int position) {
		ListAdapter adapter = list.getAdapter();
		// Builds the row with getView and clicks it through performItemClick, since Robolectric
		// lays nothing out; the idle runs what the click posted.
		list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
		AppStart.idle();
	}
}
