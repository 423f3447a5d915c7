/*
 * Shows the advanced search results as a grouped list. onCreate reads the title, function code,
 * optional parent menu id and the listData map of codes, then parses the catalog JSON held by
 * AppUtils on a ParseResultsRunnable thread, or starts LoadCachedResultsRunnable when none is
 * held. populateResults turns each JSON record into an ItemDetail, inserts a pinned header
 * whenever menu2_id changes, and posts UpdateResultViewRunnable to the handler to refresh the
 * views. filterByLanguage narrows a record array to the current language and the codes in
 * listData, and back goes to the stack's goBack.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.CatalogCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexAdvancedSearchResultActivity extends Activity implements
		CatalogCallback {

	String title;
	ImageView[] pageIndicators;

	private SharedPreferences.Editor prefsEditor;
	private DisplayMetrics displayMetrics;
	/**
	 * Emptied in onComplete together with the "Init" preferences.
	 */
	private HashMap cachedItems = new HashMap();
	/**
	 * Map from the search screen whose values are lists of item codes; read by filterByLanguage.
	 */
	private HashMap listData;
	
	private String functionCode = null;
	/**
	 * When set, populateResults keeps only records whose menu3_id equals it, and the back button
	 * is shown.
	 */
	private String parentMenuId = null;
	private Handler handler = new Handler();
	private SharedPreferences prefs;
	private int titleColor;
	IndexAdvancedSearchResultActivity activity;
	ListView catalogListView;
	ProgressBar progressBar;
	RelativeLayout noDataView;
	RelativeLayout countLayout;
	TextView amountText;
	ArrayList pendingItems = null;

	private ImageView backImage;
	private RelativeLayout backLayout;
	
	

	int selectedIndex;
	String[] imageUrls;
	String[] imageMd5s;

	SearchResultAdapter2 adapter;
	/**
	 * Created in onCreate and refilled by populateResults; setupAdapter hands it to
	 * SearchResultAdapter2.
	 */
	ArrayList resultItems;
	int accentColor;

	ViewPager viewPager;
	PhotoPagerAdapter helper;

	/**
	 * For each listData entry, every record whose "language" equals AppUtils.getLanguage() and
	 * whose "id" is in that entry's list is appended. Example: language "en", list [A] and records
	 * {A, en}, {A, fr}, {B, en} give only {A, en}. With several entries a record can be appended
	 * once per entry.
	 */
	final JSONArray filterByLanguage(JSONArray msgs) {
		JSONArray filteredMsg = new JSONArray();
		try {
			String languageString = AppUtils.getLanguage();

			// listData is null when the bundle was missing; that and any other exception land in
			// the catch.
			Set set = listData.entrySet();
			// Get an iterator
			Iterator i = set.iterator();
			
			while (i.hasNext()) {
				Map.Entry me = (Map.Entry) i.next();
				String menuCode = (String) me.getKey();
				
				List menuList = (List) me.getValue();
				
				for (int j = 0; j < msgs.length(); j++) {
					JSONObject rec = msgs.getJSONObject(j);
					String lang = rec.optString("language");
					if (lang.equals(languageString)) {
						String menuItemCode = rec.optString("id");
						Iterator itr1 = menuList.iterator();
						 
						
						while(itr1.hasNext()) {
							String tmp = (String) itr1.next();
							if (tmp.equals(menuItemCode)) {
								filteredMsg.put(rec);
								// The break stops at the first equal code, so duplicates within
								// one list do not add a record twice.
								break;
							}
						}
						
						
					}

				}
			}
			
			return filteredMsg;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On any exception the input array comes back unfiltered.
		return msgs;
	}

	@Override
	public void onDataLoaded(String string) {

	}

	@Override
	public void onDownloadComplete(String text) {

	}

	private void initViews() {

		catalogListView = ((ListView) findViewById(R.id.catalog_listView));
		progressBar = ((ProgressBar) findViewById(R.id.progressbar));
		noDataView = ((RelativeLayout) findViewById(R.id.rel_no_data_view));
		countLayout = ((RelativeLayout) findViewById(R.id.countLayout));
		amountText = ((TextView) findViewById(R.id.amountTV));

		// Metrics are filled here, before setupAdapter passes them to the adapter.
		displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		//Set button color
		int primaryColor = AppUtils.getThemeColors().getPrimaryColor();
		GradientDrawable gd1 = new GradientDrawable();
    	GradientDrawable gd2 = new GradientDrawable();
		int red = Color.red(primaryColor);
		int green = Color.green(primaryColor);
		int blue = Color.blue(primaryColor);
		int startColor = Color.rgb((int) (red *0.8f), (int) (green *0.8f), (int) (blue *0.8f));
		int strokeWidth=(int) (1*displayMetrics.density +0.5f);
    	gd1.setStroke(strokeWidth, primaryColor);
    	gd1.setColor(AppUtils.getThemeColors().getBackgroundColor());
    	
    	gd2.setStroke(strokeWidth, startColor);
    	gd2.setColor(Color.rgb((int) (Color.red(AppUtils.getThemeColors().getBackgroundColor())*0.8f), (int) (Color.green(AppUtils.getThemeColors().getBackgroundColor())*0.8f), (int) (Color.blue(AppUtils.getThemeColors().getBackgroundColor())*0.8f)));

	}

	private void loadSettings() {
		titleColor = AppUtils.getThemeColors().getTitleColor();
		accentColor = AppUtils.getThemeColors().getAccentColor();
	}

	private void startLoading() {
		Thread thread = new Thread(new LoadCachedResultsRunnable(this));
		thread.start();
	}

	final void setupAdapter() {
		adapter = new SearchResultAdapter2(this, activity,
				resultItems, displayMetrics, functionCode, "false");
		catalogListView.setAdapter(adapter);
		catalogListView.setDivider(null); // remove dividers below group row
	}

	private void setupBackButton() {
		backLayout = ((RelativeLayout) findViewById(R.id.back_layout));
		backImage = ((ImageView) findViewById(R.id.image_back));
		backImage.setColorFilter(titleColor);
		// The back button appears for a result opened under a parent menu, or whenever AppUtils
		// enables back buttons.
		if (parentMenuId != null || AppUtils.isBackButtonEnabled()) {
			backImage.setVisibility(View.VISIBLE);
			backLayout.setOnClickListener(new ClearHistoryClickListener(this));
			backLayout.setOnTouchListener(new ResultTouchHighlightListener(this));
		}

	}

	@Override
	public void onComplete() {
		// Clears every key in the "Init" preferences and all cached items before calling onResume.
		prefsEditor = prefs.edit();
		prefsEditor.clear();
		prefsEditor.commit();
		cachedItems.clear();
		onResume();
	}

	/**
	 * Clears resultItems and rebuilds it without touching any view, then posts
	 * UpdateResultViewRunnable through handler with the same array to update the screen.
	 */
	public void populateResults(JSONArray array) {
		int count = array.length();
		resultItems.clear();
		String code;
		String prevCode = "";
		
		for (int i = 0; i < count; i++) {
			JSONObject data;
			String menu2;
			try {
				data = array.getJSONObject(i);
								
				if (parentMenuId != null) {
					if (!parentMenuId.equals(data.getString("menu3_id"))) {
						continue;
					}
				}
				
				code = data.getString("menu2_id");
				menu2 = data.getString("menu2");
			} catch (JSONException e) {
				// Records lacking menu2_id or menu2, or menu3_id when a parent id is set, are
				// skipped.
				continue;
			}
				
			// A header is inserted whenever menu2_id differs from the previous kept record, so
			// groups depend on input order: codes X, X, Y, X give headers X, Y, X.
			if(!prevCode.equals(code))
			{
				try {
					// header item
					ItemDetail headerItem = new ItemDetail();
					headerItem.setPinned(true);
					headerItem.setFavorite(false);
					headerItem.setEnabled(false);
					headerItem.setWebsite(data.getString("menu2") + "    " + data.getString("menu2_foreign"));
					
					resultItems.add(headerItem);
					prevCode = code;
				} catch (JSONException e) {
					// If the header fails, prevCode is still updated, so this record is dropped
					// and later records of the same group follow without a header.
					prevCode = code;
					continue;
				}
			}
				
			try {
				ItemDetail item = new ItemDetail();
				// code now holds menu1_id; prevCode was already saved, so header grouping is
				// unaffected.
				code = data.getString("menu1_id");
				item.setPhone(code);
				item.setAddress(data.getString("menu1"));
				item.setHours(data.getString("menu1_foreign"));
				item.setWebsite(menu2);
				item.setEmail(data.getString("menu3"));
				item.setDescription(data.getString("menu4"));
				item.setName(data.getString("id"));
				
				// Fall back to menu1_id when catalog_id is missing or only zeros
				String themeCode = data.getString("catalog_id");
				// Example: "000" strips to "" and the code falls back to menu1_id, while "0120"
				// strips to "12" and is kept as "0120".
				if ((themeCode != null)&& (themeCode.replaceAll("0", "").length() != 0)) {
					item.setCode(themeCode);
				} else {
					item.setCode(code);
				}

				// Setting the Language code
				item.setCategory(data.getString("language"));

				// These flags are set true only on "Y"; other values leave the ItemDetail
				// defaults.
				if (data.getString("isAddToFavorite").equals("Y"))
					item.setFavorite(true);
				if (data.getString("isAddToOrder").equals("Y"))
					item.setEnabled(true);
				if (data.getString("isAddToShare").equals("Y"))
					item.setOnline(true);
				item.setNotes(data.getString("price")); // Making price field as notes

				item.setSummary(data.getString("price_value"));

				// image_url and md5 are required keys; extra_image_url is optional, checked with
				// has, and its comma-split names pair by position with the comma-split
				// extra_image_md5 values.
				if (!data.getString("image_url").equals("")) {
					item.setOpen(true);
					item.setRating(data.getString("image_url"));
					item.setMapUrl(data.getString("md5"));
				}
				
				if(data.has("extra_image_url") && !data.getString("extra_image_url").equals("")) {
					item.setOpen(true);
					String[] otherImgName = data.getString("extra_image_url").split(",");
					String[] otherImgUrlValues = data.getString("extra_image_md5").split(",");
					item.setOptionNames(otherImgName);
					item.setOptionValues(otherImgUrlValues);
				}
				

				if (data.getString("special").equals("Y"))
					item.setReservable(true);

				String cat = data.getString("category");
				if (!cat.equals("")) {
					item.setSponsored(true);
					String sponsor_number = data.getString("type");
					// "category" and "type" are split on a literal "|" and paired by position in
					// AppUtils.applyCategories, e.g. "A|B" with "1|2".
					String categories[] = cat.split("\\|");
					String header_numbers[] = sponsor_number.split("\\|");
					AppUtils.applyCategories(categories, header_numbers, item);
				}
				// Any missing key above throws JSONException and the whole record is dropped
				// silently, though its group header may already be in the list.
				resultItems.add(item);
			} catch (JSONException e) {

			}
		}

		handler.post(new UpdateResultViewRunnable(this, array));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_advancedsearch_result_activity);
		
		
		activity = this;

		// loadSettings runs first because setupBackButton tints the back image with titleColor.
		loadSettings();
		initViews();

		Bundle b = getIntent().getExtras();
		// Without extras only the error is logged: listData, resultItems and prefs stay null and
		// nothing loads.
		if (b == null) {
			Log.e("IndexAdvancedSearchResultActivity", "bundle = null");
		} else {
			listData = (HashMap) getIntent().getSerializableExtra("listData");
			
			TextView headerText = (TextView) findViewById(R.id.title_text);
			headerText.setTextColor(titleColor);
			headerText.setText(b.getString("Title"));
			functionCode = b.getString("functionCode");
			parentMenuId = b.getString("ParentMenuId");
			JSONArray s_array = AppUtils.getInstance().getCatalogData();
			
			resultItems = new ArrayList();
			prefs = getSharedPreferences("Init", 0);

			// Catalog data already held by AppUtils is parsed on a new thread; without it
			// startLoading runs LoadCachedResultsRunnable on its own thread.
			if (s_array != null) {
				// parse the catalog data in a background thread
				Thread thread = new Thread(new ParseResultsRunnable(this, s_array));
				thread.start();
			} else {
				startLoading();
			}

			setupBackButton();
		}
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retVal = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is handled by the stack singleton's goBack and always consumed; other keys get
			// the default handling.
			IndexAdvancedSearchActivityStack.getInstance().goBack();
			break;
		default:
			retVal = super.onKeyDown(keyCode, event);

		}
		return retVal;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Report the activity start to Google Analytics
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stop the analytics tracking
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

}
