/*
 * Lists dining stores and opens a store's detail screen inside the dining activity stack. onCreate
 * reads the title and function code; when a function code is present, it measures the screen,
 * creates the empty store list, wires the optional back button and starts a DiningListLoadThread.
 * showList binds stores to the list using the measured metrics. openDetail starts
 * IndexDiningInformationActivity as a child of IndexDiningActivityStack. The back key also returns
 * through that stack.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.CardInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

public class IndexDiningActivity extends Activity {
	
	String functionCode = null;
	IndexDiningActivity activity;
    Handler handler = new Handler();
	ProgressBar progressBar;
	
	private ImageView backImage = null;
	private RelativeLayout backLayout;	

	private DisplayMetrics displayMetrics = null;
	private ListView listView;
	private DiningListAdapter adapter;
	ArrayList stores;
	
	private void loadStores() {
		new DiningListLoadThread(this).start();
	}
	

	final void openDetail(CardInfo store) {
		// The detail screen receives this screen's function code, the store title and the store's
		// index.
		Intent intent = new Intent(activity, IndexDiningInformationActivity.class);

        String title = store.getTitle();
        int count = store.getIndex();
		
		Bundle bundle = new Bundle();
		bundle.putString("functionCode", this.functionCode);
		bundle.putString("Title", title);
		bundle.putInt("Index", count);

		intent.putExtras(bundle);

		// The child key joins the class name, title and index; for example, title "Cafe" with
		// index 3 gives "IndexDiningInformationActivityCafe3", so each title and index pair gets
		// its own key.
		IndexDiningActivityStack.getInstance().startChildActivity("IndexDiningInformationActivity"+title+count, intent);

	}
	
	final void showList() {

				// The adapter gets the activity, its parent and the metrics measured in onCreate;
				// the list is the layout's android.R.id.list.
				adapter = new DiningListAdapter(activity, activity.getParent(),  stores, displayMetrics);
	    listView = (ListView) findViewById(android.R.id.list);
	    listView.setAdapter(adapter);
	    listView.setOnItemClickListener(new DiningItemClickListener(this));
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.index_dining_activity);

		activity = this;
		Bundle extras = getIntent().getExtras();
		TextView tv = (TextView)findViewById(R.id.title_text);
		tv.setTextColor(AppUtils.getThemeColors().getTitleColor());

		tv.setText(extras.getString("Title"));
		functionCode = extras.getString("functionCode");
		// Without a function code only the title is shown: no metrics are measured, no store list
		// is created and nothing is loaded.
		if (functionCode == null) {

		    Log.e("IndexDiningActivity", "function code = null");
		} else {
		


				displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

				

				stores = new ArrayList();
				
				progressBar = (ProgressBar) findViewById(R.id.progressbar);
				
					backLayout = (RelativeLayout) findViewById(R.id.back_layout);	
					backImage = (ImageView) findViewById(R.id.image_back);	

					// The back image is shown and tinted, and the back layout is wired, only when
					// the app enables a back button.
					if (AppUtils.isBackButtonEnabled()) {		
						backImage.setVisibility(View.VISIBLE);	
	 					backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());				
						backLayout.setOnClickListener(new DiningBackClickListener(this));	


						backLayout.setOnTouchListener(new DiningTouchHighlightListener(this));							
					}
		
				loadStores();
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

	private final int backKeyCode = 4; // android.view.KeyEvent.KEYCODE_BACK
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
			// The back key is always consumed and sent to the stack's goBack.
			case backKeyCode:
				IndexDiningActivityStack.getInstance().goBack();
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}	
	
}
