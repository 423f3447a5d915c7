/*
 * Hosts the order screens as child activities of an LBActivityStack. onCreate publishes the
 * instance in a static field, hands the name and intent lists to setStacks, keeps the launch
 * extras and starts OrderStackLoadThread. openIndexOrderActivity and
 * openIndexOrderInformationActivity start the first child from those same extras. Child screens
 * call getInstance to push levels and to go back.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.LBActivityStack;

import java.util.ArrayList;

public class IndexOrderActivityStack extends LBActivityStack {
	/**
	 * Holds the most recently created stack, and it is null until onCreate runs; children reach it
	 * through getInstance.
	 */
	public static IndexOrderActivityStack instance;
	String functionCode;
	/**
	 * Passed to setStacks in onCreate as the lists of child names and intents.
	 */
	private ArrayList tabNames, tabIntents;
	private Bundle extras;
	RelativeLayout noDataView;
	ProgressBar progressBar;
	boolean loaded = false;

	Handler handler = new Handler();
	AppUtils settings = null;

	public static IndexOrderActivityStack getInstance() {
		return instance;
	}

	private void loadData() {
		OrderStackLoadThread loadThread = new OrderStackLoadThread(this);
		loadThread.start();
	}


	/**
	 * Starts the first menu level with the container's own extras, so the child gets the same
	 * Title and functionCode.
	 */
	final void openIndexOrderActivity() {
		Intent ducksActivity = new Intent(this, IndexOrderActivity.class);
		ducksActivity.putExtras(extras);
		startChildActivity("IndexOrderActivity", ducksActivity);
	}

	final void openIndexOrderInformationActivity() {
		Intent contributorsActivity = new Intent(this, IndexOrderInformationActivity.class);
		contributorsActivity.putExtras(extras);
		startChildActivity("IndexOrderInformationActivity", contributorsActivity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_activity_stack);
		// Assigned before loadData, so the load thread and any child it starts can already reach
		// the stack through getInstance.
		instance = this;

		tabNames = new ArrayList();
		tabIntents = new ArrayList<Intent>();
		// Registers the empty lists before any startChildActivity call can add to them.
		setStacks(tabNames, tabIntents);
		noDataView = (RelativeLayout) findViewById(R.id.rel_no_data_view);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		extras = getIntent().getExtras();
		this.functionCode = extras.getString("functionCode");
		TextView title = (TextView) findViewById(R.id.title_text);
		title.setTextColor(AppUtils.getThemeColors().getTitleColor());
		title.setText(extras.getString("Title"));
		this.settings = AppUtils.getInstance();

		loadData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back always goes through goBack and the key is consumed, so the default back handling
		// never runs.
		case KeyEvent.KEYCODE_BACK:
			goBack();
			return true;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

}
