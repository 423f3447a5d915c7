/*
 * Shows a series of intro pages in a ViewPager with a "current/total" indicator. onCreate binds
 * the views, reads the title and function code from the intent extras, optionally wires a back
 * button, creates an empty items list and starts IntroDataLoader. showPages expects items to be
 * filled: it sets the indicator to the first page and installs the pager adapter and page-change
 * listener. Back closes an open side menu before leaving the screen.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

public class IndexIntroActivity extends Activity {

	private RelativeLayout indicatorLayout, backLayout;
	RelativeLayout noDataView;
	ViewPager viewPager;
	String functionCode = null;
	/**
	 * Created empty in onCreate before the loader starts, so showPages sees a list and never null.
	 */
	ArrayList items = null;
	TextView indicatorText;
	IndexIntroActivity activity;
	private ImageView backImage;
	private DisplayMetrics metrics = null;

	Handler handler = new Handler();
	ProgressBar progressBar;

	private void loadData() {
		// Receives this activity; showPages is then expected to run once items is filled.
		new IntroDataLoader(this).start();
	}

	final void showPages() {

		// setup indicator
		int count = items.size();
		// With 5 items the indicator reads "1/5"; with none it reads "1/0".
		indicatorText.setText("1/" + count);
		indicatorLayout.setVisibility(View.VISIBLE);

		viewPager.setAdapter(new IntroPagerAdapter(this, functionCode, items, metrics));
		// onPageChangeListener
		viewPager.setOnPageChangeListener(new IntroPageChangeListener2(this, count));
	}

	@Override
	public void onBackPressed() {
		// An open side menu is closed and the flag cleared, instead of navigating back.
		if (AppUtils.isSideMenuOpen()) {
			// return to original
			AppUtils.closeSideMenu();
			AppUtils.setSideMenuOpen(false);
		} else {
			AppUtils.handleBackPressed(IndexIntroActivity.this, getParent());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_intro_activity);

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		indicatorLayout = (RelativeLayout) findViewById(R.id.indicator_layout);
		indicatorText = (TextView) findViewById(R.id.indicator_text);
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.image_back);
		noDataView = (RelativeLayout) findViewById(R.id.rel_no_data_view);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);

		activity = this;
		metrics = new DisplayMetrics();
		// Fills metrics from the default display, then passes them to the pager adapter.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		items = new ArrayList<>();

		TextView titleView = (TextView) findViewById(R.id.title_text);
		Bundle bundle = getIntent().getExtras();
		titleView.setText(bundle.getString("Title"));
		titleView.setTextColor(AppUtils.getThemeColors().getTitleColor());
		functionCode = bundle.getString("functionCode");

		// The back button is shown and wired only when the app enables it.
		if (AppUtils.isBackButtonEnabled()) {
			backImage.setVisibility(View.VISIBLE);
			backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());

			backLayout.setOnClickListener(new IntroBackClickListener(this));
			backLayout.setOnTouchListener(new IntroTouchHighlightListener(this));
		}

		// Loading starts last, after every view the loader or showPages may touch is bound.
		loadData();
	}

	@Override
	protected void onStart() {
		super.onStart();
		com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
