/*
 * Drives the Catalog tab through Robolectric the way a user would. Each test starts the program,
 * opens the Catalog tab, and then clicks through its menu levels, item list, search, favorites,
 * basket, image zoom and share. The tab is an ActivityGroup, and its current child activity is the
 * screen being shown. The helpers `current`, `menuList` and `itemList` poll that child until the
 * expected screen has loaded, so asynchronous loads finish before any assertion runs. Effects that
 * span screens or tabs are checked in the SharedPreferences files `Favorite` and `CatalogOrder`.
 */
package com.seldeto.index.aceracn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seldeto.index.aceracn.utils.touchimage.ImageViewTouch;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Catalog tab, each job run from the program's start: the tab opens on the top menu level
 * (Drinks, Food), Drinks opens Coffee and Tea, Coffee opens its items under their menu2 headers.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
	/**
	 * The tabbed top activity from `AppStart.start`, used to switch tabs.
	 */
	private TabActivity main;
	/**
	 * The Catalog tab's activity stack; `current()` reads its visible child.
	 */
	private ActivityGroup stack;

	/**
	 * Exposes the running test's method name, so `start()` can prepare data for a single test.
	 */
	@Rule
	public final TestName name = new TestName();

	@Before
	public void start() throws Exception {
		// Only the basket test rewrites the served copy of the catalog. `String.replace` changes
		// every occurrence of the literal, not just the first.
		if (name.getMethodName().equals("theBasketKeepsItsQuantitiesWhenTheTabIsLeft")) {
			Path catalog = AppStart.serveCopy().resolve("json/JsonCatalog.json");
			String text = new String(Files.readAllBytes(catalog), "UTF-8");
			// Espresso's id "22": Latte's id "2" followed by its Large option's id "2"
			Files.write(catalog, text.replace("{\"id\":\"1\",", "{\"id\":\"22\",").getBytes("UTF-8"));
		}
		// Starting after the rewrite lets the program start with the edited file in place.
		main = AppStart.start();
		// The cast holds because Catalog hosts a stack of child screens.
		stack = (ActivityGroup) AppStart.openTab(main, "Catalog");
	}

	@After
	public void stop() {
		AppStart.stop();
	}

	@Test
	public void menuLevelsLeadToTheItemsAndBackReturnsLevelByLevel() {
		// Position 0 is Drinks at the top level and Coffee at the next level. `click` idles, so
		// the next level can load before `menuList` checks it.
		click(menuList("Drinks", "Food"), 0);
		click(menuList("Coffee", "Tea"), 0);

		Activity coffee = current();
		// Five group rows: row 0 is a menu2 header, row 1 is Espresso, and row 2 is the item with
		// the Regular and Large options.
		ExpandableListView items = itemList(5);
		ExpandableListAdapter adapter = items.getExpandableListAdapter();
		View header = adapter.getGroupView(0, false, null, items);
		assertEquals("Hot coffee    Heiss", text(header, R.id.menu2));
		View espresso = adapter.getGroupView(1, false, null, items);
		assertEquals("Espresso", text(espresso, R.id.menu1));
		assertEquals("NT$80", text(espresso, R.id.price));
		assertEquals("Regular, Large", text(adapter.getGroupView(2, false, null, items), R.id.attributes));
		ImageView image = (ImageView) espresso.findViewById(R.id.image);
		// Images load asynchronously, so a null drawable right after `getGroupView` is not yet a
		// failure; the test polls instead.
		AppStart.idleUntil("item image", () -> image.getDrawable() != null);

		// Each back press must return exactly one level. The `menuList` waits below prove
		// Coffee/Tea and then Drinks/Food come back in turn.
		coffee.findViewById(R.id.back_layout).performClick();
		menuList("Coffee", "Tea");
		current().findViewById(R.id.back_layout).performClick();
		menuList("Drinks", "Food");
	}

	@Test
	public void searchShowsTheMatchingItemsAndBackShowsAllAgain() {
		menuList("Drinks", "Food");
		Activity top = current();
		top.findViewById(R.id.image_search).performClick();
		assertTrue(top.findViewById(R.id.searchEditText).isShown());
		// After the search, `menuList` with single titles demands exact counts: only Drinks, then
		// only Coffee, remain.
		search(top, "latte");
		click(menuList("Drinks"), 0);
		click(menuList("Coffee"), 0);
		Activity coffee = current();
		// The search word is carried into each deeper screen's search field.
		assertEquals("latte", ((EditText) coffee.findViewById(R.id.searchEditText)).getText().toString());
		// Four rows: the matches together with their headers, with Latte at row 1 and Iced Latte
		// at row 3.
		ExpandableListAdapter adapter = itemList(4).getExpandableListAdapter();
		assertEquals("Latte", text(adapter.getGroupView(1, false, null, null), R.id.menu1));
		assertEquals("Iced Latte", text(adapter.getGroupView(3, false, null, null), R.id.menu1));

		// no match: a message, and the list stays
		search(coffee, "juice");
		// A search with no match opens a dialog with the no-result text, and `itemList(4)`
		// confirms the previous result list is still shown.
		assertEquals(coffee.getString(R.string.no_result_search),
				text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.text_title));
		itemList(4);
		// An empty search restores all five rows.
		search(coffee, "");
		itemList(5);

		// a search inside the menu: the levels above still show all
		search(coffee, "iced");
		itemList(2);
		coffee.findViewById(R.id.back_layout).performClick();
		menuList("Coffee", "Tea");
		current().findViewById(R.id.back_layout).performClick();
		menuList("Drinks", "Food");
	}

	@Test
	public void favoritesShowInTheFavoriteTabAndARemovedOneLeavesTheStore() {
		openCoffee();
		// Rows 1 and 2 are Espresso and Latte, so two favorites are added.
		row(1).findViewById(R.id.favorite_button).performClick();
		row(2).findViewById(R.id.favorite_button).performClick();
		Activity favorites = AppStart.openTab(main, "Favorite");
		ListView list = (ListView) favorites.findViewById(android.R.id.list);
		// The Favorite tab fills its list asynchronously; the test waits for exactly the two
		// entries.
		AppStart.idleUntil("favorite list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		String removed = text(list.getAdapter().getView(0, null, list), R.id.text_title);
		String other = text(list.getAdapter().getView(1, null, list), R.id.text_title);
		// The test does not fix the entries' order, so it picks whichever title ends with Espresso
		// and checks its full path.
		assertEquals("Drinks > Coffee > Hot coffee > Espresso", removed.endsWith("Espresso") ? removed : other);

		// Removes whichever entry is at position 0.
		list.getAdapter().getView(0, null, list).findViewById(R.id.button_remove).performClick();
		assertEquals(1, list.getAdapter().getCount());
		AppStart.openTab(main, "Catalog");
		SharedPreferences favorite = prefs("Favorite");
		// Espresso has id "1" and Latte has id "2". If row 0 was Espresso, then "2" stays;
		// otherwise "1" stays.
		String kept = removed.endsWith("Espresso") ? "2" : "1";
		// The preferences are polled rather than read once, until the kept id is stored and
		// exactly one `id_` key remains.
		AppStart.idleUntil("favorites saved", () -> favorite.getString("id_" + kept, null) != null
				&& favorite.getAll().keySet().stream().filter(k -> k.startsWith("id_")).count() == 1);
	}

	@Test
	public void theBasketKeepsItsQuantitiesWhenTheTabIsLeft() {
		openCoffee();
		View espresso = row(1);
		// Two clicks give Espresso a quantity of 2.
		espresso.findViewById(R.id.order_button).performClick();
		espresso.findViewById(R.id.order_button).performClick();
		// Latte has attributes: its order button asks for one
		row(2).findViewById(R.id.order_button).performClick();
		Dialog attrs = ShadowDialog.getLatestDialog();
		ListView choices = (ListView) attrs.findViewById(android.R.id.list);
		// Position 1 of the option list is Large, which the next click picks.
		assertEquals("Large", choices.getAdapter().getItem(1));
		click(choices, 1);

		// another tab: the catalog screens are paused
		main.getTabHost().setCurrentTab(main.getTabHost().getCurrentTab() == 0 ? 1 : 0);
		AppStart.idle();
		// Quantities are stored as strings under `count_` plus the item id, with `_` and the
		// option id added for an item ordered with an option.
		SharedPreferences order = prefs("CatalogOrder");
		assertEquals("2", order.getString("count_22", null));
		assertEquals("1", order.getString("count_2_2", null));

		AppStart.openTab(main, "Catalog");
		// The shopping icon opens a preview dialog listing each ordered line as "name * quantity",
		// followed by the option if there is one.
		current().findViewById(R.id.image_shopping).performClick();
		AppStart.idle();
		String preview = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.order_preview_text)).getText().toString();
		assertTrue(preview, preview.contains("Espresso * 2"));
		assertTrue(preview, preview.contains("Latte * 1 Large"));
	}

	@Test
	public void tappingAnItemImageOpensTheZoomableImage() {
		openCoffee();
		ExpandableListView items = itemList(5);
		View espresso = items.getExpandableListAdapter().getGroupView(1, false, null, items);
		ImageView image = (ImageView) espresso.findViewById(R.id.image);
		AppStart.idleUntil("item image", () -> image.getDrawable() != null);

		image.performClick();
		AppStart.idle();
		// The zoom dialog reuses the `R.id.image` id, but for an `ImageViewTouch`.
		ImageViewTouch zoom = (ImageViewTouch) ShadowDialog.getLatestDialog().findViewById(R.id.image);
		assertNotNull(zoom.getDrawable());
	}

	@Test
	public void sharingAnItemHandsItsTextToTheShareChooser() {
		openCoffee();
		row(1).findViewById(R.id.share_button).performClick();

		// `getNextStartedActivity` removes the recorded intent from the queue, so each intent can
		// be checked only once.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent in `EXTRA_INTENT`; the shared text sits on that
		// inner intent.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("Drinks > Coffee > Hot coffee > Espresso"));
	}

	private void openCoffee() {
		click(menuList("Drinks", "Food"), 0);
		click(menuList("Coffee", "Tea"), 0);
		// Waits for the five unfiltered Coffee rows, which `row()` later relies on.
		itemList(5);
	}

	/** The child screen the catalog stack shows now. */
	private Activity current() {
		return stack.getLocalActivityManager().getCurrentActivity();
	}

	/** Waits until the current screen's menu list shows exactly these titles. */
	private ListView menuList(String... titles) {
		// `titles[0]` appears only in the wait message, but an empty titles array would throw
		// here. Each poll rebuilds the row views through `getView` and requires the exact count
		// and order.
		AppStart.idleUntil("menu " + titles[0], () -> {
			Activity a = current();
			// The current child can be null while one screen is replacing another.
			ListView list = a == null ? null : (ListView) a.findViewById(android.R.id.list);
			if (list == null || list.getAdapter() == null || list.getAdapter().getCount() != titles.length)
				return false;
			for (int i = 0; i < titles.length; i++)
				if (!titles[i].equals(text(list.getAdapter().getView(i, null, list), R.id.title)))
					return false;
			return true;
		});
		// Looks the list up again after the wait; the screen that matched is the current one.
		return (ListView) current().findViewById(android.R.id.list);
	}

	/** Waits until the current screen's item list has this many rows (headers and items). */
	private ExpandableListView itemList(int rows) {
		AppStart.idleUntil(rows + " item rows", () -> {
			Activity a = current();
			ExpandableListView list = a == null ? null : (ExpandableListView) a.findViewById(R.id.catalog_listView);
			return list != null && list.getExpandableListAdapter() != null
					&& list.getExpandableListAdapter().getGroupCount() == rows;
		});
		return (ExpandableListView) current().findViewById(R.id.catalog_listView);
	}

	/** The button row under an item, as the list shows it when the item is expanded. */
	private View row(int group) {
		// Expects the five-row unfiltered list, so it only suits the Coffee screen without a
		// search.
		ExpandableListView items = itemList(5);
		items.expandGroup(group);
		// Builds child 0, the button row, straight from the adapter. The child view is not taken
		// from the expanded list's laid-out children.
		return items.getExpandableListAdapter().getChildView(group, 0, true, null, items);
	}

	private static void search(Activity screen, String word) {
		((EditText) screen.findViewById(R.id.searchEditText)).setText(word);
		screen.findViewById(R.id.searchButton).performClick();
		// Idles so the filtering work started by the button runs before the caller checks the
		// result.
		AppStart.idle();
	}

	private static void click(ListView list, int position) {
		ListAdapter adapter = list.getAdapter();
		// Passes a freshly built row view and the adapter's item id, then idles so the screen
		// started by the click can come up.
		list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
		AppStart.idle();
	}

	private static String text(View row, int id) {
		// Assumes the row holds a TextView with that id; otherwise this throws instead of
		// returning null.
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static SharedPreferences prefs(String name) {
		// Reads the same named preference file the program writes in the Robolectric application.
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
