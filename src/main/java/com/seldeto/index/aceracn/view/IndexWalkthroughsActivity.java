/*
 * Shows three walkthrough pages in a ViewPager with a circle indicator and a skip/close control.
 * onCreate binds the views, measures the screen, reads "isMusicOn" from the extras and starts a
 * WalkthroughPageLoader thread with this activity. showWalkthroughs then attaches a
 * WalkthroughPagerAdapter over pages, beginning at startPage, and gives the indicator a page
 * listener holding the skip and close strings. Back always ends the activity with RESULT_OK.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;

import java.util.ArrayList;

public class IndexWalkthroughsActivity extends Activity {
	IndexWalkthroughsActivity activity;
	private ViewPager viewPager;
	ArrayList pages;
	TextView indicatorText;
	private RelativeLayout indicatorLayout;
	int startPage;
	DisplayMetrics metrics = null;
	private BitmapFactory.Options options = null;
	/**
	 * Each of the three id arrays holds pageTotal entries, indexed by the same page number.
	 */
	private final int pageTotal = 3;
	boolean isMusicOn;
	int[] imageIds = { R.drawable.walkthroughs01, R.drawable.walkthroughs02,
			R.drawable.walkthroughs03 };
	int[] descriptionIds = { R.string.walkthroughs_description1,
			R.string.walkthroughs_description2,
			R.string.walkthroughs_description3 };
	int[] subDescriptionIds = { R.string.walkthroughs_subdescription1,
			R.string.walkthroughs_subdescription2,
			R.string.walkthroughs_subdescription3 };

	/**
	 * Bound to the main looper, because the activity is constructed on the main thread.
	 */
	Handler handler = new Handler();

	/**
	 * Touches views and hands pages to the adapter, so it must run on the UI thread after pages
	 * has been filled.
	 */
	final void showWalkthroughs() {
		indicatorText.setVisibility(View.VISIBLE);
		indicatorLayout.setVisibility(View.VISIBLE);
		indicatorLayout.setOnClickListener(new WalkthroughSkipListener(this));
		String skipText = activity.getResources().getString(
				R.string.walkthroughs_skip);
		String closeText = activity.getResources().getString(
				R.string.walkthroughs_close);
		viewPager.setAdapter(new WalkthroughPagerAdapter(this, pages,
				startPage));
		CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(viewPager);
		indicator.setOnPageChangeListener(new WalkthroughPageListener(this,
				skipText, closeText));
	}

	private void startAutoPlay() {
		new WalkthroughPageLoader(this).start();
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		activity.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_walkthroughs_activity);
		activity = this;
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		indicatorLayout = (RelativeLayout) findViewById(R.id.indicator_layout);
		indicatorText = (TextView) findViewById(R.id.indicator_text);
		metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Decodes at the screen density with scaling off, so images keep their pixel size.
		// inPurgeable and inInputShareable let older releases drop pixel data and decode it again
		// later.
		options = new BitmapFactory.Options();
		options.inDensity = metrics.densityDpi;
		options.inScaled = false;
		options.inPurgeable = true;
		options.inInputShareable = true;
		pages = new ArrayList();
		// getExtras() must be non-null; a missing "isMusicOn" reads as false.
		isMusicOn = getIntent().getExtras().getBoolean("isMusicOn",
				false);
		startAutoPlay();
	}
}
