/*
 * Hosts the advanced search screens as an LBActivityStack and exposes itself as a static
 * singleton, so the search and result activities can start children and go back through it.
 * onCreate stores the instance, passes two new lists to setStacks, shows the title from the extras
 * and starts a CatalogLoadThread, while the back key is routed to goBack.
 */
package com.seldeto.index.aceracn.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.LBActivityStack;

import java.util.ArrayList;

public class IndexAdvancedSearchActivityStack extends LBActivityStack {

	private ArrayList items;
	private ArrayList records;
	RelativeLayout noDataView;
	Handler handler = new Handler();
	String functionCode;
	/**
	 * Null until onCreate runs; each newly created stack overwrites it.
	 */
	public static IndexAdvancedSearchActivityStack instance;
	private AppUtils settings = null;
	Bundle b;
	ProgressBar progressBar;

	public static IndexAdvancedSearchActivityStack getInstance() {
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_activity_stack);
		instance = this;
		items = new ArrayList();
		records = new ArrayList();
		setStacks(items, records);
		noDataView = (RelativeLayout) findViewById(R.id.rel_no_data_view);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);

		b = getIntent().getExtras();
		// The launching Intent must carry extras, or b.getString throws.
		functionCode = b.getString("functionCode");
		TextView headerText = (TextView) findViewById(R.id.title_text);
		headerText.setTextColor(AppUtils.getThemeColors().getTitleColor());
		headerText.setText(b.getString("Title"));
		settings = AppUtils.getInstance();
		loadItems();
	}

	private void loadItems() {

		new CatalogLoadThread(this).start();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for back, so the key is consumed after goBack; other keys get the default
		// handling.
		boolean retVal = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			goBack();
			break;
		default:
			retVal = super.onKeyDown(keyCode, event);

		}
		return retVal;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Report the activity start to Google Analytics
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stop the analytics tracking
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

}
