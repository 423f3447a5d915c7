/*
 * FloatViewManager that builds the floating drag image for a ListView row. It copies the row's
 * drawing cache into a bitmap and shows it in an ImageView that is reused between drags.
 * onCreateFloatView must come before onDestroyFloatView, which clears the image and recycles the
 * bitmap from the last create.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

public class SimpleFloatViewManager implements FloatViewManager {
	private Bitmap bitmap;
	private ImageView floatImage;
	private int backgroundColor = Color.BLACK;
	private ListView listView;
	
	public SimpleFloatViewManager(ListView listView) {
		this.listView = listView;
	}
	
	@Override
	public View onCreateFloatView(int position) {
		// Turns an adapter position into a child index by adding the header count and subtracting
		// the first visible position. Position 5 with 1 header and first visible position 3 gives
		// child 3.
		View itemView = listView.getChildAt(position + listView.getHeaderViewsCount()
				- listView.getFirstVisiblePosition());
		// A row scrolled off screen has no child view, so no float view is made.
		if (itemView == null) {
			return null;
		}
		
		// Unpressed first so the snapshot does not show the pressed highlight.
		itemView.setPressed(false);
		itemView.setDrawingCacheEnabled(true);
		// Copied out of the drawing cache before the cache is turned off on the next line.
		bitmap = Bitmap.createBitmap(itemView.getDrawingCache());
		itemView.setDrawingCacheEnabled(false);
		
		if (floatImage == null) {
			floatImage = new ImageView(listView.getContext());
		}
		floatImage.setBackgroundColor(backgroundColor);
		floatImage.setPadding(0, 0, 0, 0);
		floatImage.setImageBitmap(bitmap);
		// Sized to the row so the float view has exactly the row's dimensions.
		floatImage.setLayoutParams(new ViewGroup.LayoutParams(itemView.getWidth(), itemView.getHeight()));
		
		return floatImage;
	}

	@Override
	public void onDragFloatView(View v, Point p, Point p2) {}
	@Override
	public void onDestroyFloatView(View v) {
		((ImageView) v).setImageDrawable(null);
		// The ImageView is cleared first so it no longer draws the bitmap whose pixels are freed
		// here.
		bitmap.recycle();
		bitmap = null;
	}
	
	/**
	 * set the background color with float view
	 * 
	 * @param backgroundColor
	 */
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
}
