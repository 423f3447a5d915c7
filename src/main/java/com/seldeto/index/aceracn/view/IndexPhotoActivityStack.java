/*
 * Hosts the photo screens as child activities and exposes the latest created instance through a
 * static getInstance. onCreate registers two category lists with LBActivityStack, reads the extras
 * and starts CategoryLoadThread2. openCategory and openGrid then launch the first child, a list or
 * a grid, with those same extras.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.LBActivityStack;

import java.util.ArrayList;

public class IndexPhotoActivityStack extends LBActivityStack
{

	private Bundle extras;
	public static IndexPhotoActivityStack instance;

	String functionCode;
	boolean loading = false;
	Handler handler = new Handler();
	String type = null;
	private final String mainCategory = "main_category";
	private final String subCategory = "sub_category";
	ProgressBar progressBar;

	RelativeLayout noDataView;

	private ArrayList categories, subCategories;

	public static IndexPhotoActivityStack getInstance()
	{
		return instance;
	}

	private void loadData()
	{
		new CategoryLoadThread2(this).start();
	}

	final void openCategory()
	{
		Intent intent = new Intent(this, IndexPhotoActivity.class);
		// Adds type to the shared extras bundle itself, so a later openGrid also carries it.
		extras.putString("type", type);
		intent.putExtras(extras);
		// The child id includes the title, so each title gets its own child entry.
		startChildActivity("IndexPhotoActivity" + extras.getString("Title"), intent);
	}

	final void openGrid()
	{
		Intent intent = new Intent(this, IndexPhotoGridActivity.class);
		intent.putExtras(extras);
		startChildActivity("IndexPhotoGridActivity" + extras.getString("Title"), intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.index_activity_stack);
		IndexPhotoActivityStack.instance = this;

		categories = new ArrayList();
		subCategories = new ArrayList();
		setStacks(categories, subCategories);

		extras = getIntent().getExtras();

		// With no extras, the stack only logs: no views are looked up and nothing is loaded.
		if (extras == null)
		{
			Log.e("debug", "bundle = null");
		}
		else
		{

			progressBar = (ProgressBar) findViewById(R.id.progressbar);
			noDataView = (RelativeLayout) findViewById(R.id.rel_no_data_view);

			extras = getIntent().getExtras();
			functionCode = extras.getString("functionCode");
			TextView titleText = (TextView) findViewById(R.id.title_text);
			titleText.setTextColor(AppUtils.getThemeColors().getTitleColor());
			titleText.setText(extras.getString("Title"));

			loadData();

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		boolean retvalue = false;
		switch (keyCode)
		{

			case KeyEvent.KEYCODE_BACK:

				goBack();

				retvalue = true;
				break;

			default:

				retvalue = super.onKeyDown(keyCode, event);
				break;

		}

		return retvalue;

	}

}
