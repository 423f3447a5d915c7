package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.LBActivityStack;

import java.util.ArrayList;

/**
 * Hosts the setup screens as child activities. The first child is IndexSetupActivity.
 */
public class IndexSetupActivityStack extends LBActivityStack {

	/**
	 * Set in onCreate, so getInstance returns null until this stack has been created.
	 */
	public static IndexSetupActivityStack instance;
	private ArrayList activityList, titleList;
	private IndexSetupActivity activity;
	private Bundle extras;

	public static IndexSetupActivityStack getInstance() {
		return instance;
	}

	public void setActivity(IndexSetupActivity activity) {

		this.activity = activity;
	}

	/**
	 * Only valid after onCreate has created the list.
	 */
	public int size() {
		return activityList.size();
	}

	public IndexSetupActivity getActivity() {

		return activity;
	}

	/**
	 * Finishes every child activity the stack tracks, then the stack itself.
	 */
	public void finishAll() {
		getLocalActivityManager().removeAllActivities();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.index_setup_activity);

		instance = this;

		// create lists to store child activities and titles
		activityList = new ArrayList();
		// Both lists must reach setStacks before startChildActivity runs below.
		titleList = new ArrayList();

		// create activity stacks
		setStacks(activityList, titleList);

		// get the bundle passed in
		extras = getIntent().getExtras();

		// Without extras no child is started. Otherwise the extras are passed on, so the child
		// finds its "Title".
		if (extras == null)
			Log.e("debug", "bundle = null");

		else {
			// launch the first activity
			Intent intent = new Intent(this, IndexSetupActivity.class);
			intent.putExtras(extras);
			startChildActivity("IndexSetupActivity", intent);
		}
	}

	// Called when a key is pressed
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// listen for back key
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
			// override back key
			goBack();
			// The back key is consumed and handled by goBack, so the host is not finished
			// directly.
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
