/*
 * Lists special categories for one functionCode. onCreate measures the screen and starts a
 * background load. bindList then sorts the loaded items and binds them to the list with the screen
 * metrics. Back presses are handed to IndexMultispecialActivityStack, which hosts this screen as a
 * child.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class IndexMultispecialActivity extends Activity {

	IndexMultispecialActivity activity;
	private RelativeLayout backLayout;
	private ImageView backImage;
	ProgressBar progressBar;
	private ListView listView;
	/**
	 * Must be filled before bindList runs, because bindList sorts it in place.
	 */
	ArrayList items;
	HashMap map;
	private DisplayMetrics metrics;
	String functionCode = null;
	Handler handler = new Handler();

	private void loadData() {
		Thread thread = new MultispecialLoadThread(this);
		thread.start();
	}

	/**
	 * Sorts items in place with CategorySeqComparator before building the adapter, so rows appear
	 * in the comparator's order, not in load order. The list view is looked up here instead of in
	 * onCreate. metrics must already be measured.
	 */
	final void bindList() {
		Collections.sort(items, new CategorySeqComparator(this));
		listView = (ListView)findViewById(android.R.id.list);
		MultispecialAdapter adapter = new MultispecialAdapter(this.activity, items, metrics);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MultispecialItemClickListener(this));
	}	

    @Override
	public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.index_multispecial_activity);

        this.activity = this;

		progressBar = (ProgressBar)findViewById(R.id.progressbar);
		backLayout = (RelativeLayout)findViewById(R.id.back_layout);
		backImage = (ImageView)findViewById(R.id.image_back);
		metrics = new DisplayMetrics();
		// Fills metrics with the default display's size and density for the adapter to use.
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        TextView title = (TextView)findViewById(R.id.title_text);
        title.setTextColor(AppUtils.getThemeColors().getTitleColor());
        String title_string = extras.getString("Title");
        title.setText(title_string);

        functionCode = extras.getString("functionCode");

		// The back control appears only when the app-wide back-button setting is on.
		if (AppUtils.isBackButtonEnabled()) {
	    	this.backImage.setVisibility(View.VISIBLE);
	    	this.backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
			backLayout.setOnClickListener(new MultispecialBackClickListener(this));
			backLayout.setOnTouchListener(new MultispecialRowTouchListener(this));
		}

		loadData();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode) {
		// Back goes to the shared stack instance, and true stops this activity from finishing.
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
