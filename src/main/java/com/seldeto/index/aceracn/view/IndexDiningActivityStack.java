/*
 * Hosts the dining screens as child activities and chooses which one to open after loading data.
 * onCreate stores itself in the static instance, passes two empty lists to setStacks, reads the
 * extras and title, and starts a DiningStackLoadThread. openDiningList and openDiningInformation
 * both put the same stored extras bundle on the child intent they start.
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

public class IndexDiningActivityStack extends LBActivityStack {

	/**
	 * Set in onCreate, so getInstance returns null until a stack is created and the most recently
	 * created stack after that.
	 */
	public static IndexDiningActivityStack instance;
	private ArrayList activityNames, intents;

	String functionCode;
	boolean oneStore;
	private Bundle extras;
    Handler handler = new Handler();
	ProgressBar progressBar;
	RelativeLayout noDataView;
	
	
	public static IndexDiningActivityStack getInstance() {
		return instance;
	}

	
	private void loadData() {
		new DiningStackLoadThread(this).start();
	}

	final void openDiningList() {

		Intent intent = new Intent(this, IndexDiningActivity.class);		
		intent.putExtras(extras);
		
	
		startChildActivity("IndexDiningActivity", intent);
		

	}
	

	final void openDiningInformation() {

		Intent intent = new Intent(this, IndexDiningInformationActivity.class);


        // Writes into the stored extras bundle itself, so Index 0 and IsOneStore stay in it for
        // any later child intent.
        extras.putInt("Index", 0);
        extras.putBoolean("IsOneStore", oneStore);
        
		intent.putExtras(extras);

        
		// The key follows the list screen's pattern with index 0; for example, title "Cafe" gives
		// "IndexDiningInformationActivityCafe0".
		startChildActivity("IndexDiningInformationActivity"+extras.getString("Title")+"0", intent);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.index_activity_stack);
		instance = this;

		activityNames = new ArrayList();
		intents = new ArrayList();		
		setStacks(activityNames, intents);
		
		noDataView = (RelativeLayout) findViewById(R.id.rel_no_data_view);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		extras = getIntent().getExtras();	
		functionCode = extras.getString("functionCode");
		
		TextView tv = (TextView)findViewById(R.id.title_text);
		tv.setTextColor(AppUtils.getThemeColors().getTitleColor());
		tv.setText(extras.getString("Title"));
		
		
		loadData();
	}

	private final int backKeyCode = 4; // android.view.KeyEvent.KEYCODE_BACK
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
			case backKeyCode:
				// The back key is consumed and handled by this stack's own goBack.
				goBack();
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}	

}
