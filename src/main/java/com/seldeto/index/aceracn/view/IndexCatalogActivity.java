/*
 * Shows one level of the catalog menu and opens the next level. onCreate reads Title, ParentMenuId
 * (stored as menuId) and functionCode from the intent, finds the search views and wires them in
 * setupViews. Each onResume restores the saved search word and starts a LoadCatalogThread. That
 * thread works with loadSearchRecords or loadMenuRecords, which build recordList from a JSON
 * array, and with showSearchMode or showMenuMode, which bind that list with different tap
 * handlers. Taps push a child screen onto IndexCatalogActivityStack with childExtras, so every
 * level shares functionCode and passes its own record id down.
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

/**
 * Menu levels of the catalog. Without a parent menu it lists the menu4 entries; under a menu4
 * entry (ParentMenuId) it lists that entry's menu3 entries, whose items open in
 * IndexCatalogInformationActivity.
 */
public class IndexCatalogActivity extends Activity {

	IndexCatalogActivity context;
	ArrayList<TextRecord> recordList;
	CatalogListAdapter2 catalogAdapter;
	/**
	 * Null at the top level, because ParentMenuId is absent there. It decides both which rows
	 * loadMenuRecords keeps and whether the back control shows.
	 */
	String menuId = null;
	boolean hasMenu4;
	private String functionCode;

	Handler handler = new Handler();
	View loadingView;
	ProgressDialog progressDialog = null;
	Button searchButton;
	EditText searchEdit;
	RelativeLayout searchPanel;
	/**
	 * Recomputed on every onResume: true when the saved search word is non-empty.
	 */
	boolean searchVisible;
	private ImageButton searchImageButton;

	/**
	 * False when the key is absent or its value is the empty string.
	 */
	final boolean hasValue(JSONObject jo, String key) {
		return !jo.optString(key).equals("");
	}

	/**
	 * Record of one menu level of a row: id, name, foreign name and description of "menu4" or
	 * "menu3".
	 */
	private TextRecord readRecord(JSONObject jo, String menu) throws JSONException {
		// getString throws JSONException when any of the four keys is missing. With menu "menu3"
		// the keys read are menu3_id, menu3, menu3_foreign and menu3_description.
		TextRecord record = new TextRecord();
		record.setFirst(jo.getString(menu + "_id"));
		record.setSecond(jo.getString(menu));
		record.setThird(jo.getString(menu + "_foreign"));
		record.setFourth(jo.getString(menu + "_description"));
		return record;
	}

	/**
	 * Top level: each distinct menu4 entry, with the menu3 entries of its rows under it.
	 */
	final void loadSearchRecords(JSONArray ja) {
		GroupIndex groupIndex = new GroupIndex();
		try {
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.getJSONObject(i);
				TextRecord menu4 = readRecord(jo, "menu4");
				// Both groupIndex calls are keyed by the menu4 id, so rows sharing a menu4_id meet
				// under one key.
				groupIndex.addIfAbsent(menu4.getFirst(), menu4);
				TextRecord menu3 = readRecord(jo, "menu3");
				groupIndex.getGroup(menu4.getFirst()).addIfAbsent(menu3.getFirst(), menu3);
			}
		} catch (JSONException e) {
			Log.e("IndexCatalogActivity", "JSONException" + e);
		}
		setRecords(groupIndex);
	}

	/**
	 * The menu3 entries of the rows under menuId (all rows when no parent menu is set).
	 */
	final void loadMenuRecords(JSONArray ja) {
		GroupIndex groupIndex = new GroupIndex();
		try {
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.getJSONObject(i);
				// With menuId "7", a row whose menu4_id is "3" is skipped. With menuId null, every
				// row is kept.
				if (menuId != null && !menuId.equals(jo.getString("menu4_id")))
					continue;
				TextRecord menu3 = readRecord(jo, "menu3");
				groupIndex.addIfAbsent(menu3.getFirst(), menu3);
			}
		} catch (JSONException e) {
			Log.e("IndexCatalogActivity", "JSONException" + e);
		}
		setRecords(groupIndex);
	}

	private void setRecords(GroupIndex groupIndex) {
		// The entries are copied into a new sorted list and recordList is swapped, not changed in
		// place. An adapter bound to the old list keeps showing it until showList binds again.
		ArrayList<TextRecord> records = new ArrayList<TextRecord>(groupIndex.getEntries());
		Collections.sort(records, new CatalogIdComparator(this));
		recordList = records;
	}

	/**
	 * Top-level list: a tap opens the next menu level.
	 */
	final void showSearchMode() {
		ListView listView = showList();
		listView.setOnItemClickListener(new CatalogItemSelectListener(this));
	}

	/**
	 * Last menu level: a tap opens the items of the menu.
	 */
	final void showMenuMode() {
		ListView listView = showList();
		listView.setOnItemClickListener(new CatalogItemClickListener(this));
	}

	private ListView showList() {
		// Showing before any load has run binds an empty list rather than null.
		if (recordList == null)
			recordList = new ArrayList<TextRecord>();
		catalogAdapter = new CatalogListAdapter2(this, recordList);
		ListView listView = (ListView) findViewById(android.R.id.list);
		listView.setAdapter(catalogAdapter);
		return listView;
	}

	/**
	 * Reloads the list from the current (searched) records.
	 */
	final void showSearchResult() {
		// Starts the same load that onResume starts, so results are rebuilt from the data, not
		// filtered in the adapter.
		new LoadCatalogThread(this).start();
	}

	/**
	 * Opens the next menu level under this entry. The child id adds title and position, so
	 * same-titled rows get distinct ids.
	 */
	final void openMenuRecord(TextRecord record, int position) {
		Intent intent = new Intent(context, IndexCatalogActivity.class);
		intent.putExtras(childExtras(record));
		// For a record titled "Tea" at position 2, the id is "IndexCatalogActivityTea2".
		IndexCatalogActivityStack.getInstance().startChildActivity(
				"IndexCatalogActivity" + record.getSecond() + position, intent);
	}

	/**
	 * Opens the items of this menu entry; the id prefix differs from openMenuRecord's.
	 */
	final void openRecord(TextRecord record, int position) {
		Intent intent = new Intent(context, IndexCatalogInformationActivity.class);
		intent.putExtras(childExtras(record));
		// For the same row, the id is "IndexCatalogInformationActivityTea2". The prefix keeps it
		// apart from the menu-level child.
		IndexCatalogActivityStack.getInstance().startChildActivity(
				"IndexCatalogInformationActivity" + record.getSecond() + position, intent);
	}

	/**
	 * The record's id becomes the child's ParentMenuId, which is its menuId. Its name becomes the
	 * child's title. functionCode passes through unchanged.
	 */
	private Bundle childExtras(TextRecord record) {
		Bundle extras = new Bundle();
		extras.putString("functionCode", functionCode);
		extras.putString("Title", record.getSecond());
		extras.putString("ParentMenuId", record.getFirst());
		return extras;
	}

	/**
	 * Back shows on a nested level, or at the top when the app enables it.
	 */
	private void setupViews() {
		RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		ImageView backImage = (ImageView) findViewById(R.id.image_back);
		backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
		// A nested level, where menuId is set, always gets the back control. The top level gets it
		// only when the app enables it.
		if (menuId != null || AppUtils.isBackButtonEnabled()) {
			backImage.setVisibility(View.VISIBLE);
			backLayout.setOnClickListener(new CatalogBackClickListener(this));
			backLayout.setOnTouchListener(new CatalogHighlightTouchListener(this,
					AppUtils.getThemeColors().getHighlightColor()));
		}
		int iconColor = AppUtils.getThemeColors().getIconColor();
		searchImageButton.setOnClickListener(new SearchToggleClickListener(this,
				AppUtils.getThemeColors().getBackgroundColor()));
		searchImageButton.setOnTouchListener(new ImageButtonTouchListener2(this,
				AppUtils.getThemeColors().getDividerColor(), iconColor));
		((ImageButton) findViewById(R.id.DeleteBtn)).setOnClickListener(new ClearSearchClickListener2(this));
		searchButton.setOnClickListener(new SearchClickListener2(this));
		searchButton.setOnTouchListener(new CatalogTextTouchListener(this,
				getResources().getColor(R.color.text_lite_gray),
				getResources().getColor(R.color.button_text_gray)));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_catalog_activity);
		context = this;
		loadingView = findViewById(R.id.progressbar);
		searchPanel = (RelativeLayout) findViewById(R.id.RelativeLayoutSearch);
		searchButton = (Button) findViewById(R.id.searchButton);
		searchEdit = (EditText) findViewById(R.id.searchEditText);
		searchImageButton = (ImageButton) findViewById(R.id.image_search);
		searchImageButton.setColorFilter(AppUtils.getThemeColors().getIconColor());
		if (AppUtils.isSearchHidden())
			searchImageButton.setVisibility(View.INVISIBLE);

		Bundle extras = getIntent().getExtras();
		TextView title = (TextView) findViewById(R.id.title_text);
		title.setTextColor(AppUtils.getThemeColors().getTitleColor());
		title.setText(extras.getString("Title"));
		// Absent at the top level, where getString yields null.
		menuId = extras.getString("ParentMenuId");
		functionCode = extras.getString("functionCode");
		// Built on the parent activity, which hosts this screen as a child, rather than on this
		// activity.
		progressDialog = new ProgressDialog(getParent());
		progressDialog.setMessage("Search...");

		setupViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			IndexCatalogActivityStack.getInstance().goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The search bar shows when a search word is saved; every return to the screen reloads the
	 * list.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The search word lives in a setting rather than in this activity, so it survives moving
		// between levels and returning to this one.
		searchEdit.setText(AppUtils.getInstance().getSetting("SearchWord"));
		searchVisible = !searchEdit.getText().toString().equals("");
		if (searchVisible) {
			searchPanel.setBackgroundColor(AppUtils.getThemeColors().getBackgroundColor());
			searchPanel.setVisibility(View.VISIBLE);
		} else {
			searchPanel.setVisibility(View.GONE);
		}
		// Runs on every resume, including the return from a child level, so the list always
		// reflects the current data and search word.
		new LoadCatalogThread(this).start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

}
