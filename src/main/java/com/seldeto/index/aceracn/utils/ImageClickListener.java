/*
 * Each thumbnail gets its own listener that holds the strip's shared item list and that
 * thumbnail's index. A tap publishes the list through AppUtils for the pager to read, then starts
 * the pager at that index.
 */
package com.seldeto.index.aceracn.utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldeto.index.aceracn.view.IndexPhotoPagerActivity;

import java.util.ArrayList;

/**
 * Opens the photo pager on the tapped thumbnail of a home page photo strip. The photos keep the
 * home page image cache, so "Homepage" goes as the function code.
 */
class ImageClickListener implements View.OnClickListener {
	final LBHorizontalImageScrollView scrollView;
	private final ArrayList items;
	private final int index;

	ImageClickListener(LBHorizontalImageScrollView scrollView, ArrayList items, int index) {
		this.scrollView = scrollView;
		this.items = items;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(scrollView.context);
		// Set before startActivity so the list is in place when the pager opens.
		AppUtils.setPhotoList(items);
		Intent intent = new Intent(scrollView.context, IndexPhotoPagerActivity.class);
		Bundle bundle = new Bundle();
		// Sent as text, so the fourth photo goes as "3".
		bundle.putString("CurrentIndex", String.valueOf(index));
		bundle.putString("functionCode", "Homepage");
		intent.putExtras(bundle);
		scrollView.context.startActivity(intent);
	}
}
