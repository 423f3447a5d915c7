/*
 * Shows one category's call entries. LoadCallItemsThread works from functionCode and category, and
 * updateListView sets a SearchResultAdapter over itemList together with the dial listener. Back is
 * routed to IndexCallActivityStack, which must already exist.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.MediaItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

/**
 * The call entries of one category: title, comment, phone text and description. Tapping a row
 * offers to dial its number. Runs as a child of IndexCallActivityStack.
 */
public class IndexCallActivity extends Activity {

	Context context;
	Context dialogContext;
	String functionCode;
	String category;
	/**
	 * Entries handed to the adapter by updateListView.
	 */
	ArrayList<MediaItem> itemList = new ArrayList<MediaItem>();
	Handler handler = new Handler();
	View loadingView;

	final void updateListView() {
		ListView listView = (ListView) findViewById(android.R.id.list);
		// Both contexts are passed: this activity and the hosting stack.
		listView.setAdapter(new SearchResultAdapter(context, dialogContext, itemList));
		listView.setOnItemClickListener(new CallItemClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_call_activity);
		context = this;
		// Dialogs need a window token, so they are shown on the hosting stack.
		dialogContext = getParent();
		loadingView = findViewById(R.id.progressbar);

		Bundle extras = getIntent().getExtras();
		functionCode = extras.getString("functionCode");
		category = extras.getString("Category");
		TextView title = (TextView) findViewById(R.id.title_text);
		title.setTextColor(AppUtils.getThemeColors().getTitleColor());
		title.setText(extras.getString("Title"));

		// The back control shows when the page was opened from the category list or the global
		// back setting is on.
		if ("N".equals(extras.getString("isOneCategory")) || AppUtils.isBackButtonEnabled()) {
			RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.back_layout);
			ImageView backImage = (ImageView) findViewById(R.id.image_back);
			backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
			backImage.setVisibility(View.VISIBLE);
			backLayout.setOnClickListener(new CallBackClickListener(this));
			backLayout.setOnTouchListener(new CallHighlightTouchListener(this));
		}

		new LoadCallItemsThread(this).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back steps through the stack's history instead of finishing this child.
			IndexCallActivityStack.getInstance().goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with reportActivityStop in onStop.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
