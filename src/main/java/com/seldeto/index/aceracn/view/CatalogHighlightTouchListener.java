/*
 * While a catalog row is pressed, paints it with the color given at construction, and returns it
 * to transparent on up or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.RelativeLayout;

//點目錄高亮度
class CatalogHighlightTouchListener implements OnTouchListener {

	final IndexCatalogActivity activity;
	private final int color;

	CatalogHighlightTouchListener(IndexCatalogActivity activity, int color) {

		this.activity = activity;
		this.color = color;

	}

	public boolean onTouch(View v, MotionEvent event) {

		RelativeLayout listitemLayout = (RelativeLayout) v;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			// The color is fixed per listener instance, unlike the call-screen listeners, which
			// read the theme's highlight color on each touch.
			listitemLayout.setBackgroundColor(color);

		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {

			listitemLayout.setBackgroundColor(Color.TRANSPARENT);

		}

		// false keeps the event unconsumed, so the list's item click listeners still get the tap.
		return false;

	}

}
