/*
 * Shows one function's call categories as a list. onCreate reads the intent extras, themes the
 * title and the optional back control, then starts a LoadCategoryListThread. updateListView later
 * turns the shared categoryList into the screen's list. The back key and the back control both
 * hand navigation to IndexCallActivityStack, which hosts this screen. onStart and onStop report
 * the visit to Google Analytics.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.MediaItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Call categories, one row per category_seq with its name, description, entry count and icon.
 * Runs as a child of IndexCallActivityStack.
 */
public class IndexCallCategoryActivity extends Activity {

	Context context;
	String functionCode;
	HashMap<String, MediaItem> categoryMap;
	ArrayList<MediaItem> categoryList;
	/**
	 * Created while the activity is constructed on the main thread, so anything posted to it runs
	 * on that thread, where views may be touched.
	 */
	Handler handler = new Handler();
	View loadingView;
	private DisplayMetrics displayMetrics;

	/**
	 * Touches views, so it must run on the main thread, and categoryList must be non-null:
	 * Collections.sort throws on null. The sort reorders the shared list in place and then binds a
	 * new adapter to it, so each call rebuilds the whole list.
	 */
	final void updateListView() {
		Collections.sort(categoryList, new CategoryIdComparator(this));
		ListView listView = (ListView) findViewById(android.R.id.list);
		listView.setAdapter(new ProfileCategoryListAdapter(this, functionCode, categoryList, displayMetrics));
		listView.setOnItemClickListener(new CategoryItemClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_call_activity);
		context = this;
		loadingView = findViewById(R.id.progressbar);
		displayMetrics = new DisplayMetrics();
		// Filled before the load thread starts, so the adapter gets real screen sizes whenever
		// updateListView runs.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		Bundle extras = getIntent().getExtras();
		// getExtras() gives null when the intent has no extras, so the caller must always supply a
		// bundle holding functionCode and Title.
		functionCode = extras.getString("functionCode");
		TextView title = (TextView) findViewById(R.id.title_text);
		title.setTextColor(AppUtils.getThemeColors().getTitleColor());
		title.setText(extras.getString("Title"));

		// When back is disabled the arrow keeps its layout visibility and the back area gets no
		// listeners.
		if (AppUtils.isBackButtonEnabled()) {
			RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.back_layout);
			ImageView backImage = (ImageView) findViewById(R.id.image_back);
			backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
			backImage.setVisibility(View.VISIBLE);
			backLayout.setOnClickListener(new CategoryBackClickListener(this));
			backLayout.setOnTouchListener(new CategoryHighlightTouchListener(this));
		}

		new LoadCategoryListThread(this).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and passed to the stack, so this child never finishes itself.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			IndexCallActivityStack.getInstance().goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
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
