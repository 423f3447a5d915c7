/*
 * Builds the app link grid once ApplinkLoadThread has the items. onCreate reads the screen metrics
 * and extras, themes the title and buttons, and starts the load. showItems then makes a fresh
 * AppLinkGridAdapter for the current column count. openUrl and openShop are the two ways an entry
 * is opened, and analytics are told of each start and stop.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ShopInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

/**
 * Grid of app icons with their names. Three buttons switch the grid between one, two and three
 * columns. A web link opens directly; any other link is resolved through the store link first.
 */
public class IndexApplinkActivity extends Activity {

	IndexApplinkActivity activity;
	String url;
	ArrayList items;
	Handler handler = new Handler();
	AppLinkGridAdapter adapter;
	GridView listView;
	/**
	 * Columns used by the next showItems call; three until changed.
	 */
	private int columns = 3;
	/**
	 * Filled in onCreate before the load starts, because showItems passes it to the adapter.
	 */
	private DisplayMetrics displayMetrics;

	static void openUrl(IndexApplinkActivity a, String url) {
		// Hands the link to whatever app handles ACTION_VIEW for it.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		a.startActivity(intent);
	}

	/**
	 * The store link (link_store) answers with a page that names the app's address, which
	 * ApplinkFetchThread opens once it has fetched it.
	 */
	static void openShop(IndexApplinkActivity a, ShopInfo shop) {
		// The shop's subtitle is the text handed to the fetch thread.
		new ApplinkFetchThread(a, shop.getSubtitle()).start();
	}

	final void showItems() {
		// A new adapter is made each time, so a change in columns also rebuilds every cell.
		adapter = new AppLinkGridAdapter(this, items, displayMetrics, columns);
		listView.setNumColumns(columns);
		listView.setAdapter(adapter);
	}

	private void setupColumnButton(int id, View.OnClickListener listener, View.OnTouchListener touchListener) {
		ImageButton button = (ImageButton) findViewById(id);
		// Buttons start in the theme's icon colour; the touch listener gets the pressed and normal
		// colours.
		button.setColorFilter(AppUtils.getThemeColors().getIconColor());
		button.setOnClickListener(listener);
		button.setOnTouchListener(touchListener);
	}

	@Override
	public void onBackPressed() {
		// Back handling is shared, with the parent activity passed along.
		AppUtils.handleBackPressed(this, getParent());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_applink_activity);
		activity = this;
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		Bundle extras = getIntent().getExtras();
		// The intent must carry extras, since functionCode and Title are read from them without a
		// check.
		url = extras.getString("functionCode");
		TextView title = (TextView) findViewById(R.id.title_text);
		title.setTextColor(AppUtils.getThemeColors().getTitleColor());
		title.setText(extras.getString("Title"));

		// The back control is shown only when the app-wide setting enables it.
		if (AppUtils.isBackButtonEnabled()) {
			RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.back_layout);
			ImageView backImage = (ImageView) findViewById(R.id.image_back);
			backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
			backImage.setVisibility(View.VISIBLE);
			backLayout.setOnClickListener(new BackClickListener5(this));
			backLayout.setOnTouchListener(new RowTouchListener(this));
		}

		int pressedColor = AppUtils.getThemeColors().getPressedColor();
		int normalColor = AppUtils.getThemeColors().getIconColor();
		setupColumnButton(R.id.one_column_button, new OneColumnClickListener(this),
				new ButtonTintTouchListener(this, pressedColor, normalColor));
		setupColumnButton(R.id.two_column_button, new TwoColumnClickListener(this),
				new ListModeButtonTouchListener(this, pressedColor, normalColor));
		setupColumnButton(R.id.three_column_button, new ThreeColumnClickListener(this),
				new ApplinkButtonTouchListener(this, pressedColor, normalColor));

		listView = (GridView) findViewById(R.id.applink_grid);
		listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setOnScrollListener(new ScrollStateListener(this));

		// Started after the grid and its listeners are set.
		new ApplinkLoadThread(this).start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with reportActivityStop in onStop.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
