/*
 * Search screen over a loaded item list. onCreate publishes itself in the static instance, reads
 * the SearchWord setting, hides the search box behind a loading message and starts a
 * SearchDataLoaderThread. setupList later binds items to a ShortcutSearchAdapter and attaches the
 * item-click and text-change listeners. reloadData starts a SearchResultBuilderThread.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class IndexShortCutSearchActivity extends Activity {

	private static String TAG = "IndexShortCutSearchActivity";

	/**
	 * Set in onCreate and returned by getInstance; it is not cleared when the activity ends.
	 */
	static IndexShortCutSearchActivity instance;
	
	ArrayList items;
	HashMap itemMap = new HashMap();
	
	private ListView listView;
	ShortcutSearchAdapter adapter;	
	
	private EditText searchText;
	TextView errorText;
	
	private ImageButton finishButton;
	
	Handler handler = new Handler();
	
	public static IndexShortCutSearchActivity getInstance()
	{
		return instance;
	}

	/**
	 * Needs items set and onCreate done, since it reads searchText and errorText; it touches
	 * views, so it must run on the UI thread.
	 */
	final void setupList()
	{
		listView = (ListView) findViewById(R.id.list);

		adapter = new ShortcutSearchAdapter(listView.getContext(), items);
		
		// An empty list keeps the search box hidden and shows a wait dialog whose confirm button
		// goes to a SearchDialogClickListener; the adapter and listeners are attached either way.
		if(items.size() == 0)
		{
			AlertDialog.Builder dialog;
			dialog = new AlertDialog.Builder(this);
			dialog.setMessage(R.string.data_waiting);
			dialog.setPositiveButton(R.string.alert_sure
					, new SearchDialogClickListener(this));
			dialog.show();
		}
		else
		{
			searchText.setVisibility(View.VISIBLE);
			errorText.setText("");
		}
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchItemClickListener(this));

		// addTextChangedListener adds rather than replaces, so each further setupList call adds
		// another watcher.
		searchText.addTextChangedListener(new SearchTextHolder(this));
	}

	private void loadData() {
		
		SearchDataLoaderThread blThread = new SearchDataLoaderThread(this);
		blThread.start();
		
	}
	
	/**
	 * Each call starts a new builder thread given this activity, without waiting for it.
	 */
	final void reloadData() {
		
		SearchResultBuilderThread blThread = new SearchResultBuilderThread(this);
		blThread.start();
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.index_short_cut_search_activity);

		instance = this;
		keyword = AppUtils.getSetting("SearchWord");
		
		RelativeLayout searchLayout = (RelativeLayout) findViewById(R.id.search_activity);
		
		Bitmap backImage = AppUtils.getShortcutBackground();
		
		Drawable drawable = new BitmapDrawable(backImage);
		searchLayout.setBackgroundDrawable(drawable);

		searchText = (EditText) findViewById(R.id.search_text);
		searchText.setVisibility(View.INVISIBLE);
		
		errorText = (TextView) findViewById(R.id.text_showerr);
		errorText.setText(R.string.data_loading);

		finishButton = (ImageButton) findViewById(R.id.finish_button);
		finishButton.setOnClickListener(new SearchBackClickListener(this));
		
		loadData();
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
	
	private String keyword;
}
