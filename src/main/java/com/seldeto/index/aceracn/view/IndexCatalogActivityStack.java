/*
 * Hosts the Catalog function's screens as one tab and routes back navigation through its stack of
 * children. onCreate records itself as the static instance, gives the stack empty lists, reads the
 * extras and starts a LoadCatalogStackThread. Either openIndexCatalogActivity or
 * openIndexCatalogInformationActivity then pushes the first child, reusing this tab's own extras.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.LBActivityStack;

import java.util.ArrayList;

/**
 * Tab of the Catalog function. Loads the catalog JSON once, then opens the menu levels
 * (IndexCatalogActivity) or, for a catalog with one level, the item list directly.
 */
public class IndexCatalogActivityStack extends LBActivityStack {

	/**
	 * Static and set in onCreate, so it is null before the first stack is created and otherwise
	 * names the last one created. Children reach it through getInstance.
	 */
	public static IndexCatalogActivityStack instance;
	String functionCode;
	private Bundle extras;
	View errorView;
	View loadingView;
	boolean hasTwoLevels = false;

	Handler handler = new Handler();
	AppUtils dataManager = null;

	public static IndexCatalogActivityStack getInstance() {
		return instance;
	}

	final void openIndexCatalogActivity() {
		Intent intent = new Intent(this, IndexCatalogActivity.class);
		// Passing the stack's extras unchanged gives the first child this tab's Title and
		// functionCode but no ParentMenuId, so an IndexCatalogActivity opened this way starts at
		// the top level.
		intent.putExtras(extras);
		startChildActivity("IndexCatalogActivity", intent);
	}

	final void openIndexCatalogInformationActivity() {
		Intent intent = new Intent(this, IndexCatalogInformationActivity.class);
		intent.putExtras(extras);
		startChildActivity("IndexCatalogInformationActivity", intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_activity_stack);
		// Set before the load thread starts, so getInstance already answers while loading runs.
		instance = this;

		setStacks(new ArrayList(), new ArrayList());
		errorView = findViewById(R.id.rel_no_data_view);
		loadingView = findViewById(R.id.progressbar);
		extras = getIntent().getExtras();
		functionCode = extras.getString("functionCode");
		TextView title = (TextView) findViewById(R.id.title_text);
		title.setTextColor(AppUtils.getThemeColors().getTitleColor());
		title.setText(extras.getString("Title"));
		dataManager = AppUtils.getInstance();

		new LoadCatalogStackThread(this).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key steps back through this stack's children instead of closing the tab.
			goBack();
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
