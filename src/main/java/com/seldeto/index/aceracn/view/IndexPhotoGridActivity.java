/*
 * Shows the photos of one category in a grid, with 4 columns, or 2 when AppUtils reports memory
 * below 512. onCreate reads the extras, picks the column count and starts a loader thread: a
 * top-level one when from_id is absent, a subcategory one otherwise. setupGrid sorts the loaded
 * items and binds them to the grid. Back-key navigation goes through IndexPhotoActivityStack.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

public class IndexPhotoGridActivity extends Activity
{

	Context self;
	private RelativeLayout backLayout;
	String functionCode = null;
	JSONArray jsonItems = null;

	String fromId = null;
	ArrayList items;
	private ImageView backImage = null;
	/**
	 * Both values are static. Once columns drops to 2 it stays at 2 for every later instance in
	 * the process.
	 */
	private static long lowMemoryThreshold = 512;
	private static int columns = 4;
	GridView gridView = null;
	PhotoGridAdapter gridAdapter = null;
	Handler handler = new Handler();
	String title;

	private void loadItems()
	{
		new PhotoGridLoadThread(this).start();
	}

	private void loadSubItems()
	{
		new SubCategoryPhotoLoadThread(this).start();
	}

	final void setupGrid()
	{

		// Sorts items in place so the adapter receives them in PhotoGridSequenceComparator order.
		Collections.sort(items, new PhotoGridSequenceComparator(this));
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		gridView = (GridView) findViewById(R.id.gridView);
		gridAdapter = new PhotoGridAdapter(this, items, displayMetrics, columns);
		gridView.setNumColumns(columns);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new PhotoGridItemClickListener(this));
		gridView.setOnScrollListener(new PhotoGridScrollListener(this));

	}

	final void setupBackButton()
	{
		// Uses backLayout, which onCreate assigns only after it has started the loader thread.
		backLayout.setOnClickListener(new PhotoGridBackClickListener(this));
		backLayout.setOnTouchListener(new PhotoGridTouchListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_photo_grid_activity);
		self = this;
		Bundle bundle = getIntent().getExtras();
		functionCode = bundle.getString("functionCode");

		TextView titleText = (TextView) findViewById(R.id.title_text);
		title = bundle.getString("Title");
		titleText.setTextColor(AppUtils.getThemeColors().getTitleColor());
		titleText.setText(title);

		long memSize = AppUtils.getMemorySize();

		// Fewer columns on low-memory devices
		if (memSize != -1)
		{
			if (memSize < lowMemoryThreshold)
			{
				columns = 2;
			}
		}

		fromId = bundle.getString("from_id");

		jsonItems = AppUtils.getJsonItems();

		if (fromId == null)
		{
			loadItems();
		}
		else
		{
			loadSubItems();
		}

		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.image_back);
		backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());

		// The back image is shown for subcategory grids, or at the top level when AppUtils enables
		// it.
		if (fromId != null || AppUtils.isBackButtonEnabled())
		{
			backImage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		boolean retvalue = false;
		switch (keyCode)
		{

			case KeyEvent.KEYCODE_BACK:

				IndexPhotoActivityStack.getInstance().goBack();

				retvalue = true;
				break;

			default:

				retvalue = super.onKeyDown(keyCode, event);
				break;

		}

		return retvalue;

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Clears the photo list held by AppUtils each time this grid comes back to the foreground.
		AppUtils.setPhotoList((ArrayList) null);
	}

	@Override
	protected void onStart()
	{
		super.onStart();

		com.google.android.gms.analytics.j.a((Context) this).a(this);

	}

	@Override
	protected void onStop()
	{
		super.onStop();

		com.google.android.gms.analytics.j.a((Context) this).c(this);

	}
}
