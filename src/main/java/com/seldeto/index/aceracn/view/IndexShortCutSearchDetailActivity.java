/*
 * Detail screen for the record held in AppUtils' selected-record slot. onCreate reads that record
 * and its MenuConfig, shows the record's URL string as the title, stores screen metrics and wires
 * the back and close buttons. It then starts one loader thread picked by the config's selected
 * index. The string and builder fields start null and are not filled here. onDestroy empties the
 * selected-record slot.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.JsonRecord;
import com.seldeto.index.aceracn.menu.MenuConfig;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONObject;

public class IndexShortCutSearchDetailActivity extends Activity {

	/**
	 * Set in onCreate and not cleared in onDestroy.
	 */
	static IndexShortCutSearchDetailActivity instance;

	private ImageButton backButton;
	private ImageButton finishButton;
	
	ScrollView contentScroll;
	DisplayMetrics displayMetrics;
	
	JsonRecord item;
	MenuConfig typeInfo;

	String firstValue, secondValue;
	String mainCategoryId, subCategoryId;
	JSONObject json = null;
	String title = null;
	StringBuilder descriptionBuilder = null;
	StringBuilder detailBuilder = null;
	String phoneNumber = null;
	String email = null;
	String website = null;
	String openHours = null;
	String price = null;
	String rating = null;
	String category = null;
	String subtitle = null;
	String summary = null;

	StringBuilder contentBuilder = null;
	StringBuilder extraBuilder = null;

	JsonRecord backupItem = null;

	float  screenHeightDp = 0;

	Handler handler = new Handler();

	/**
	 * Truncates dp times density: 10 dp at density 1.5 gives 15 px, and 3 dp gives 4 (4.5 cut
	 * down). displayMetrics must be set first, which onCreate does.
	 */
	final int dpToPx(int dp) {
		return (int) (dp * displayMetrics.density);
	}

	private void loadContentByType() {

		// Indexes 3 and 5 both start a CategoryLoadThread; 0, negatives and values above 7 start
		// no loader.
		int type = typeInfo.getSelectedIndex();

		switch(type) {
			case 1:
				loadBasicInfo();
				break;
			case 2:
				loadDetailInfo();
				break;
			case 3:
				loadSchedule();
				break;
			case 4:
				loadPriceInfo();
				break;
			case 5:
				loadSchedule();
				break;
			case 6:
				loadReviews();
				break;
			case 7:
				loadRelatedItems();
				break;
			default:
				break;
		}
	}

	/**
	 * Each load helper starts a new thread given this activity and returns at once; nothing here
	 * waits for its result.
	 */
	private void loadBasicInfo() {
		DescriptionLoadThread loader = new DescriptionLoadThread(this);
		loader.start();
	}

	private void loadDetailInfo() {
		ImageDetailLoadThread loader = new ImageDetailLoadThread(this);
		loader.start();
	}

	private void loadSchedule() {
		CategoryLoadThread loader = new CategoryLoadThread(this);
		loader.start();
	}

	private void loadRelatedItems() {
		PhotoLoadThread loader = new PhotoLoadThread(this);
		loader.start();
	}

	private void loadPriceInfo() {
		MenuLoadThread loader = new MenuLoadThread(this);
		loader.start();
	}

	private void loadReviews() {
		ProfileLoadThread loader = new ProfileLoadThread(this);
		loader.start();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_short_cut_search_detail_activity);

		instance = this;
		
		RelativeLayout detailLayout = (RelativeLayout) findViewById(R.id.search_activity);
		
		Bitmap backImage = AppUtils.getShortcutBackground();
		
		Drawable drawable = new BitmapDrawable(backImage);
		detailLayout.setBackgroundDrawable(drawable);		
		
		// A null selected record makes getAction throw NullPointerException here.
		item = AppUtils.getSelectedRecord();
		typeInfo = item.getAction();
		
		TextView textView = (TextView) findViewById(R.id.title_text);
		textView.setText(item.getUrl());

		contentScroll = (ScrollView) findViewById(R.id.content_layout);
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		backButton = (ImageButton) findViewById(R.id.back_button);		
		backButton.setOnClickListener(new BackClickListener(this));
		
		finishButton = (ImageButton) findViewById(R.id.finish_button);
		finishButton.setOnClickListener(new CloseAndBackClickListener(this));

		loadContentByType();

		// Screen height in dp: 1920 px at density 3.0 gives 640. This is computed after the loader
		// has started.
		screenHeightDp = displayMetrics.heightPixels / displayMetrics.density;

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Clears the shared selection so it does not outlive this screen.
		AppUtils.setSelectedRecord((JsonRecord) null);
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
