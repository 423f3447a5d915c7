/*
 * Fills a horizontal row from a photo adapter: each adapter view is appended to the given inner
 * LinearLayout at its wrapped size and gets a click listener that holds its index and a list of
 * ProductItem records.
 */
package com.seldeto.index.aceracn.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.seldeto.index.aceracn.menu.ProductItem;
import com.seldeto.index.aceracn.view.HomepagePhotoListAdapter;

import java.util.ArrayList;

public class LBHorizontalImageScrollView extends HorizontalScrollView {

	Context context;

	public LBHorizontalImageScrollView(Context context) {
		super(context);
		this.context = context;
	}

	public LBHorizontalImageScrollView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public LBHorizontalImageScrollView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public void addImageViews(HomepagePhotoListAdapter photoListAdapter,
			DisplayMetrics metrics, LinearLayout inner) {
		
		int i = photoListAdapter.getCount();

		ArrayList items = new ArrayList();
		
		int j = (int) (metrics.density * 10.0F);
		
		for (int k = 0; k < i; k++) {
			
			// Null is passed as the convert view and parent, so no view is recycled.
			View view = photoListAdapter.getView(k, null, null);
			
			ProductItem item = new ProductItem();
			item.setTitle(photoListAdapter.getPhoto(k).getTitle());
			item.setCategory(photoListAdapter.getPhoto(k).getCategory());
			item.setBrand(photoListAdapter.getPhoto(k).getBrand());
			// A single list is shared by every listener and keeps growing in the loop, so once the
			// call ends each listener sees the title, category and brand of all photos.
			items.add(item);
			
			// Views are appended; inner is not cleared first.
			inner.addView(view, new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));			
			
			view.setOnClickListener(new ImageClickListener(this,
					items, k));
		}
	}
}
