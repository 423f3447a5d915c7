/*
 * Shows the items of one category as swipeable pages with a position indicator. onCreate reads
 * functionCode, Category and isOneCategory from the extras, measures the screen, and starts a
 * background load. setupPager then builds the pager adapter over the loaded items. Back presses go
 * to IndexMultispecialActivityStack.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

public class IndexMultispecialDetailActivity extends Activity  {

	public IndexMultispecialDetailActivity activity;
	ArrayList items;
	TextView indicatorText;
	/**
	 * Compared with "N" in setupPager, so the isOneCategory extra must be present.
	 */
	private String isOneCategory;
	String functionCode = null;
	String category = null;
	ProgressBar progressBar;
	private ImageView backImage;
	private RelativeLayout backLayout;
	private RelativeLayout indicatorLayout;

	private DisplayMetrics metrics = null;
	private ViewPager viewPager;
	Handler handler = new Handler();
	
	private void loadData() {
		Thread thread = new DetailLoadThread(this);
		thread.start();
	}

	/**
	 * The back control is shown when isOneCategory is "N", or when the app-wide back setting is
	 * on, even for a single category. Needs items loaded and metrics measured first.
	 */
	final void setupPager() {
		if (this.isOneCategory.equals("N") || AppUtils.isBackButtonEnabled()) {
	    	this.backImage.setVisibility(View.VISIBLE);
		    this.backLayout.setOnClickListener(new MultispecialDetailBackClickListener(this));
		    this.backLayout.setOnTouchListener(new MultispecialDetailRowTouchListener(this));
		}
		
		int size = this.items.size();
		// The indicator starts on the first page. With 5 items it reads 1/5, and the total is also
		// passed to the page-change listener so it can update the counter.
		indicatorText.setText("1/" + size);
		this.indicatorLayout.setVisibility(View.VISIBLE);

		IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(this, this.functionCode, this.items, this.metrics);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener2(this, size));
	}	

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.index_intro_activity);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        indicatorLayout = (RelativeLayout)findViewById(R.id.indicator_layout);
		indicatorText = (TextView)findViewById(R.id.indicator_text);
        activity = this;

        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        TextView title = (TextView)findViewById(R.id.title_text);
        title.setTextColor(AppUtils.getThemeColors().getTitleColor());
        String title_string = extras.getString("Title");
        title.setText(title_string);

        this.backLayout = (RelativeLayout)findViewById(R.id.back_layout);
        this.backImage = (ImageView)findViewById(R.id.image_back);
        // The back icon is tinted here but stays hidden until setupPager decides to show it.
        this.backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());

        this.functionCode = extras.getString("functionCode");
        this.category = extras.getString("Category");
    	this.isOneCategory = extras.getString("isOneCategory");

		progressBar = (ProgressBar)findViewById(R.id.progressbar);

		this.metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		// Starts empty so that the load thread has a list to fill before setupPager reads its
		// size.
		this.items = new ArrayList();
		
		loadData();
	}

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode) {
		// Back goes to the multispecial stack rather than finishing this page.
		case KeyEvent.KEYCODE_BACK:
			IndexMultispecialActivityStack.getInstance().goBack();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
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
