/*
 * Displays a titled set of pages in a ViewPager. onCreate reads "Title" and "functionCode" from
 * the launching intent, records the screen metrics, optionally wires a back control and starts a
 * FrontPageLoadThread. showPages sorts pageItems in place with ImageSequenceComparator and
 * installs a new FrontPagePagerAdapter built from the function code, the items and the metrics.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

public class IndexFrontPageActivity extends Activity
{
	IndexFrontPageActivity activity;
	
	String functionCode = null;
	Handler handler = new Handler();
	ArrayList pageItems = null;

	private ViewPager viewPager;
	private RelativeLayout titleLayout;
	private ImageView backImage;

	private DisplayMetrics displayMetrics = null;

	private void loadPagesInBackground()
	{
		FrontPageLoadThread thread = new FrontPageLoadThread(this);
		thread.start();
	}

	/**
	 * Builds a new adapter on every call, and because it sets the adapter on a view it must run on
	 * the UI thread.
	 */
	final void showPages()
	{
		// sort page items
		Collections.sort(this.pageItems, new ImageSequenceComparator(this));

		FrontPagePagerAdapter pagerAdapter = new FrontPagePagerAdapter(this, functionCode, pageItems, displayMetrics);
		viewPager.setAdapter(pagerAdapter);
	}

	/**
	 * An open side menu is closed first; otherwise the back press goes to AppUtils with the parent
	 * activity.
	 */
	@Override
	public void onBackPressed()
	{
		if (AppUtils.isSideMenuOpen() == true)
		{
			AppUtils.closeSideMenu();
			AppUtils.setSideMenuOpen(false);
		}
		else
		{
			AppUtils.handleBackPressed(this, getParent());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_front_page_activity);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		titleLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.back_image);

		activity = this;
		// Created before the load thread starts, so showPages always has a list to sort.
		pageItems = new ArrayList();
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The intent must carry extras with "Title" and "functionCode"; a null bundle would throw
		// at getString.
		Bundle extras = this.getIntent().getExtras();
		TextView titleView = (TextView) findViewById(R.id.title_text);
		String textStr = extras.getString("Title");
		titleView.setText(textStr);
		titleView.setTextColor(AppUtils.getThemeColors().getTextColor());
		functionCode = extras.getString("functionCode");

		// The back arrow and its listeners are added only when AppUtils enables the back button;
		// otherwise the title bar ignores taps.
		if (AppUtils.isBackButtonEnabled())
		{
			backImage.setVisibility(View.VISIBLE);
			backImage.setColorFilter(AppUtils.getThemeColors().getTextColor());
			titleLayout.setOnClickListener(new FrontPageBackClickListener(
					IndexFrontPageActivity.this));
			titleLayout.setOnTouchListener(
					new FrontPageLayoutTouchListener(IndexFrontPageActivity.this));
		}

		loadPagesInBackground();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Reports the screen's visible lifetime to Google Analytics, paired with onStop.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
