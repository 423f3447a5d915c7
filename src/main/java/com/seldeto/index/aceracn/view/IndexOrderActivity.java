/*
 * Shows one level of a menu hierarchy as a child screen inside IndexOrderActivityStack. Each
 * onResume restores the saved search word, shows or hides the search bar, and starts
 * OrderLoadThread. setMenu4Items builds a two-level tree from menu4 and menu3 fields, and
 * setMenu3Items builds a single menu3 level limited to the current parent. showMenuList or
 * showFilteredMenuList then sorts the top entries into the list. Picking an entry pushes another
 * IndexOrderActivity or an IndexOrderInformationActivity onto the shared stack, passing on
 * functionCode, the title and the entry's id as the new parent.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.GroupIndex;
import com.seldeto.index.aceracn.menu.TextRecord;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexOrderActivity extends Activity {

	private RelativeLayout backLayout;
	private ImageView backImage;
	private ListView listView;
	private ImageButton searchImageButton, deleteButton;
	/**
	 * Root of the tree built by the last setMenu4Items or setMenu3Items call; it is null until one
	 * of them runs.
	 */
	GroupIndex menuTree;
	ArrayList menuItems;
	/**
	 * Null when the starting intent has no ParentMenuId, and setupViews then shows the back button
	 * only if AppUtils enables it.
	 */
	String parentMenuId = null;
	IndexOrderActivity activity;
	ProgressDialog progressDialog = null;
	private String functionCode;
	Handler handler = new Handler();

	EditText searchEditText;
	ProgressBar progressBar;
	Button searchButton;
	boolean hasPendingLoad, searchActive;

	RelativeLayout searchLayout;

	/**
	 * Copies the row's menu4 id, name, foreign name and description into a TextRecord and files it
	 * under the id in currentMap. It returns that id's group so the caller can nest menu3 under
	 * it, or null if any of the four keys is missing.
	 */
	private GroupIndex parseMenu4(JSONObject jo, GroupIndex currentMap) {
		try {
			TextRecord item = new TextRecord();

			String key = jo.getString("menu4_id");
			item.setFirst(key);
			item.setSecond(jo.getString("menu4"));
			item.setThird(jo.getString("menu4_foreign"));
			item.setFourth(jo.getString("menu4_description"));

			// Rows sharing a menu4_id all reach getGroup with the same key, so their menu3 entries
			// are parsed into the group it returns.
			currentMap.addIfAbsent(key, item);

			currentMap = currentMap.getGroup(key);
		} catch (JSONException e) {
			Log.e("IndexOrderActivity", "JSONException" + e);
			return null;
		}
		return currentMap;
	}

	/**
	 * Starts a new load thread on every call, and onResume calls it, so each return to this screen
	 * reloads the menu.
	 */
	final void loadMenus() {
		OrderLoadThread catalogLoadThread = new OrderLoadThread(this);
		catalogLoadThread.start();
	}

	/**
	 * Builds the child screen's stack id from a fixed prefix, the entry name and its position: for
	 * name "Oak" at position 2, the id is "IndexOrderActivityOak2".
	 */
	final void openMenuActivity(TextRecord item, final int position) {
		Intent intent = new Intent(activity, IndexOrderActivity.class);
		final String menu1 = item.getSecond();
		Bundle extras = new Bundle();
		extras.putString("functionCode", functionCode);
		extras.putString("Title", menu1);
		// The entry's id becomes the child's ParentMenuId, which the child's setMenu3Items
		// compares with each row's menu4_id.
		extras.putString("ParentMenuId", item.getFirst());
		intent.putExtras(extras);
		String ordedId = "IndexOrderActivity";
		ordedId += menu1;
		ordedId += position;
		IndexOrderActivityStack.getInstance().startChildActivity(ordedId, intent);
	}

	/**
	 * Every call replaces menuTree. The first row missing a field ends the loop, so only the rows
	 * before it stay in the tree.
	 */
	final void setMenu4Items(JSONArray ja) {
		try {
			menuTree = new GroupIndex();
			int total = ja.length();
			for (int i = 0; i < total; i++) {
				JSONObject jo = ja.getJSONObject(i);
				GroupIndex map = parseMenu4(jo, menuTree);
				if (map == null) {
					Log.e("IndexOrderActivity", "Get map from setMenu4Item(...) = null");
					return;
				}

				map = parseMenu3(jo, map);
				if (map == null) {
					Log.e("IndexOrderActivity", "Get map from setMenu3Item(...) = null");
					return;
				}
			}
		} catch (JSONException e) {
			Log.e("IndexOrderActivity", "JSONException" + e);
		}
	}

	/**
	 * Returns true only when the key is present with a non-empty string. A missing key is logged
	 * and yields false.
	 */
	final boolean hasNonEmptyValue(JSONObject jo, String key) {
		try {
			String value;
			if ((value = jo.getString(key)) != null && !value.equals(""))
				return true;
		} catch (JSONException e) {

			Log.e("IndexOrderActivity", "JSONException" + e);
		}
		return false;
	}

	private GroupIndex parseMenu3(JSONObject jo, GroupIndex currentMap) {
		try {
			TextRecord item = new TextRecord();

			String key = jo.getString("menu3_id");
			item.setFirst(key);
			item.setSecond(jo.getString("menu3"));
			item.setThird(jo.getString("menu3_foreign"));
			item.setFourth(jo.getString("menu3_description"));

			currentMap.addIfAbsent(key, item);

			currentMap = currentMap.getGroup(key);
		} catch (JSONException e) {
			Log.e("IndexOrderActivity", "JSONException" + e);
			return null;
		}
		return currentMap;
	}

	/**
	 * Needs the search views and parentMenuId, which onCreate assigns before calling this; a null
	 * view here would throw on the listener calls.
	 */
	private void setupViews() {
		this.backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		this.backImage = (ImageView) findViewById(R.id.image_back);
		this.backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
		// A child level (parent id set) always gets a back control; the top level gets one only
		// when the app setting allows it.
		if (parentMenuId != null || AppUtils.isBackButtonEnabled()) {
			this.backImage.setVisibility(View.VISIBLE);
			this.backLayout.setOnClickListener(new OrderBackClickListener(this));
			this.backLayout.setOnTouchListener(new OrderHighlightTouchListener(this));
		}
		searchImageButton.setOnClickListener(new SearchToggleListener2(this));
		searchImageButton.setOnTouchListener(new OrderColorFilterTouchListener(this));
		deleteButton.setOnClickListener(new SearchClearListener(this));
		searchButton.setOnClickListener(new SearchClickListener4(this));
		searchButton.setOnTouchListener(new MenuTextTouchListener(this));
	}

	/**
	 * Uses the same extras as openMenuActivity, but the "IndexInformationOrderActivity" prefix
	 * keeps its stack ids apart from menu-level ids built from the same name and position.
	 */
	final void openInformationActivity(TextRecord item, final int position) {
		Intent intent = new Intent(activity, IndexOrderInformationActivity.class);
		final String code = item.getSecond();
		Bundle extras = new Bundle();
		extras.putString("functionCode", functionCode);
		extras.putString("Title", code);
		extras.putString("ParentMenuId", item.getFirst());
		intent.putExtras(extras);
		String ordedId = "IndexInformationOrderActivity";
		ordedId += code;
		ordedId += position;
		IndexOrderActivityStack.getInstance().startChildActivity(ordedId, intent);
	}

	/**
	 * Fills menuTree with one flat menu3 level. Because the catch sits outside the loop, a row
	 * without menu4_id ends the whole parse while a parent is set. For example, with parentMenuId
	 * "7", rows whose menu4_id is "8" are skipped.
	 */
	final void setMenu3Items(JSONArray ja) {
		try {
			menuTree = new GroupIndex();
			for (int i = 0, total = ja.length(); i < total; i++) {
				JSONObject jo = ja.getJSONObject(i);
				// Only entries under the parent menu, if one is set
				if (parentMenuId != null && !parentMenuId.equals(jo.getString("menu4_id")))
					continue;

				GroupIndex map = parseMenu3(jo, menuTree);
				if (map == null) {
					Log.e("IndexOrderActivity", "Get map from setMenu3Item(...) = null");
					return;
				}
			}
		} catch (JSONException e) {
			Log.e("IndexOrderActivity", "JSONException" + e);
		}
	}

	/**
	 * Needs menuTree from a setMenu*Items call. The entries are sorted in place by
	 * NumericOrderComparator and kept in menuItems.
	 */
	final void showMenuList() {
		menuItems = menuTree.getEntries();
		Collections.sort(menuItems, new NumericOrderComparator(this));
		CatalogListAdapter adapter = new CatalogListAdapter(activity, menuItems);
		listView = (ListView) findViewById(android.R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MenuItemClickListener(this));
	}

	/**
	 * Same list as showMenuList; only the item click listener differs.
	 */
	final void showFilteredMenuList() {
		menuItems = menuTree.getEntries();
		Collections.sort(menuItems, new NumericOrderComparator(this));
		CatalogListAdapter adapter = new CatalogListAdapter(activity, menuItems);
		listView = (ListView) findViewById(android.R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OrderItemClickListener(this));
	}

	/**
	 * Expects the intent to carry extras, since getExtras() is dereferenced directly. Title,
	 * ParentMenuId and functionCode come from them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_order_activity);
		activity = this;
		progressBar = (ProgressBar) findViewById(R.id.progressbar);

		this.searchLayout = (RelativeLayout) findViewById(R.id.RelativeLayoutSearch);

		searchButton = (Button) findViewById(R.id.searchButton);
		deleteButton = (ImageButton) findViewById(R.id.DeleteBtn);
		searchEditText = (EditText) findViewById(R.id.searchEditText);
		searchEditText.setText(AppUtils.getInstance().getSetting("SearchWordOrder"));

		searchImageButton = (ImageButton) findViewById(R.id.image_search);
		searchImageButton.setColorFilter(AppUtils.getThemeColors().getIconColor());
		searchImageButton.setVisibility(View.VISIBLE);

		Bundle extras = getIntent().getExtras();
		TextView title = (TextView) findViewById(R.id.title_text);
		title.setTextColor(AppUtils.getThemeColors().getTitleColor());
		title.setText(extras.getString("Title"));
		parentMenuId = extras.getString("ParentMenuId");
		functionCode = extras.getString("functionCode");
		// The dialog is attached to getParent(), the hosting stack activity, because this screen
		// runs as its child.
		progressDialog = new ProgressDialog(activity.getParent());
		progressDialog.setMessage("Search...");

		setupViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back pops this level through the shared stack instead of finishing the activity itself.
		case KeyEvent.KEYCODE_BACK:
			IndexOrderActivityStack.getInstance().goBack();
			return true;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The search word is re-read on every resume, so a value saved while another screen was
		// shown appears here.
		searchEditText.setText(AppUtils.getInstance().getSetting("SearchWordOrder"));
		if (!searchEditText.getText().toString().equals("")) {
			searchActive = true;
			searchLayout.setVisibility(View.VISIBLE);
			searchLayout.setBackgroundColor(AppUtils.getThemeColors().getBackgroundColor());
		} else {
			searchActive = false;
			searchLayout.setVisibility(View.GONE);
		}
		// Loading comes after the search state is set, so the load thread sees the current
		// searchActive value.
		loadMenus();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with reportActivityStop in onStop so analytics counts the time this screen is
		// visible.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

}
