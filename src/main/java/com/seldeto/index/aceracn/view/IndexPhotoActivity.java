/*
 * Lists photo categories, or the subcategories of one category, inside IndexPhotoActivityStack.
 * onCreate reads the extras and starts a loader thread: top-level categories when from_id is
 * absent, subcategories otherwise. setupList sorts the loaded items and binds them to the list.
 * openSubCategory and openPhotoGrid open child screens through the stack's startChildActivity, and
 * the back key returns through the same stack.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ProductItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;

public class IndexPhotoActivity extends Activity
{

	public IndexPhotoActivity self;
	private final String mainCategoryCode = "main_category";
	private String functionCode = null;
	String fromId = null;
	String type = null;
	HashMap itemCache = null;
	ArrayList items = null;
	JSONArray jsonItems = null;
	PhotoListAdapter adapter = null;
	Handler handler = new Handler();
	private ImageView backImage = null;

	ListView listView;

	private RelativeLayout backLayout;

	private void loadCategories()
	{
		new LoadPhotoCategoriesThread(self).start();
	}

	final void openSubCategory(ProductItem p)
	{
		Intent intent = new Intent(self, IndexPhotoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("functionCode", functionCode);
		bundle.putString("Title", p.getSku());
		bundle.putString("type", type);
		bundle.putString("from_id", p.getTitle());
		intent.putExtras(bundle);
		IndexPhotoActivityStack.getInstance().startChildActivity("IndexPhotoActivity", intent);
	}

	private void loadSubCategories()
	{
		new LoadPhotoSubCategoriesThread(self).start();
	}

	final void openPhotoGrid(ProductItem p)
	{
		Intent intent = new Intent(self, IndexPhotoGridActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("from_id", p.getTitle());
		bundle.putString("functionCode", functionCode);
		bundle.putString("Title", p.getSku());
		intent.putExtras(bundle);
		IndexPhotoActivityStack.getInstance().startChildActivity("IndexPhotoGridActivity", intent);
	}

	final void setupList()
	{

		boolean scaleThumb = false;
		// Thumbnails are scaled only for the top level when type is "main_category". At the top
		// level, type must be non-null or equals throws.
		if (fromId == null)
		{
			if (type.equals(mainCategoryCode))
			{
				scaleThumb = true;
			}
		}

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// Sorts items in place before handing them to the adapter, so the list shows them in
		// PhotoSequenceComparator order.
		Collections.sort(items, new PhotoSequenceComparator(self));
		adapter = new PhotoListAdapter(self, items, displayMetrics, scaleThumb);
		listView = (ListView) findViewById(android.R.id.list);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CategoryItemClickListener2(self));
		listView.setOnScrollListener(new PhotoScrollListener(self));

	}

	/**
	 * Wires the back control only when AppUtils enables it; otherwise the back image keeps its
	 * layout visibility and gets no listeners.
	 */
	final void setupBackButton()
	{
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.image_back);

		if (AppUtils.isBackButtonEnabled())
		{
			backImage.setVisibility(View.VISIBLE);
			backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
			backLayout.setOnClickListener(new PhotoCloseClickListener(self));
			backLayout.setOnTouchListener(new PhotoTouchListener(self));
		}
	}

	/**
	 * Unlike setupBackButton, this always shows the back image and uses different listener
	 * classes.
	 */
	final void setupAlwaysBackButton()
	{
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.image_back);
		backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
		backImage.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(new PhotoBackClickListener(self));
		backLayout.setOnTouchListener(new PhotoTouchHighlightListener(self));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_photo_activity);

		Bundle bundle = getIntent().getExtras();
		functionCode = bundle.getString("functionCode");

		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getThemeColors().getTitleColor());
		titleText.setText(bundle.getString("Title"));

		fromId = bundle.getString("from_id");
		type = bundle.getString("type");

		// self must be set before the loaders below, because they are constructed with it.
		self = this;
		itemCache = new HashMap();
		jsonItems = AppUtils.getJsonItems();

		if (fromId == null)
		{
			loadCategories();
		}
		else
		{
			loadSubCategories();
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
