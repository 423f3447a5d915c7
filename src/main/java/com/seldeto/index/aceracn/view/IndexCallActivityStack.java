/*
 * Loads the call categories on LoadCategoriesThread. Depending on how many category_seq values it
 * finds, it starts either the category list or a single category as a child. Children reach the
 * stack through the static instance when they go back.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.LBActivityStack;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hosts the call screens as child activities: the category list when the data holds more than one
 * category_seq, otherwise the entries of the single category.
 */
public class IndexCallActivityStack extends LBActivityStack {

	/**
	 * Set in onCreate; getInstance returns null before that.
	 */
	public static IndexCallActivityStack instance;
	private Bundle extras;
	String functionCode;
	Handler handler = new Handler();
	HashMap<String, String> categoryNames;
	ArrayList<String> categorySeqs;
	View loadingView;
	View errorView;

	public static IndexCallActivityStack getInstance() {
		return instance;
	}

	final void showCategoryList() {
		Intent intent = new Intent(this, IndexCallCategoryActivity.class);
		// The category list gets this activity's extras unchanged.
		intent.putExtras(extras);
		startChildActivity("IndexCallCategoryActivity", intent);
	}

	/**
	 * Zero categories also come here, with an empty Category that matches the records whose
	 * category_seq is empty.
	 */
	final void showSingleCategory() {
		Intent intent = new Intent(this, IndexCallActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("functionCode", functionCode);
		bundle.putString("Title", extras.getString("Title"));
		bundle.putString("Category", categorySeqs.size() > 0 ? categorySeqs.get(0) : "");
		// Y marks the single-category page, whose back control then depends on the global setting
		// only.
		bundle.putString("isOneCategory", "Y");
		intent.putExtras(bundle);
		startChildActivity("IndexCallActivity", intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_activity_stack);
		// Set before any child starts, because children call getInstance when back is pressed.
		instance = this;
		setStacks(new ArrayList(), new ArrayList());

		loadingView = findViewById(R.id.progressbar);
		errorView = findViewById(R.id.rel_no_data_view);

		extras = getIntent().getExtras();
		functionCode = extras.getString("functionCode");
		TextView title = (TextView) findViewById(R.id.title_text);
		title.setTextColor(AppUtils.getThemeColors().getTitleColor());
		title.setText(extras.getString("Title"));

		// Started last, after the views and functionCode are set.
		new LoadCategoriesThread(this).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back steps back through the child activities instead of closing the stack.
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
