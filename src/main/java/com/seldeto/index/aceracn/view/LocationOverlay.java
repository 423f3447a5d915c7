/*
 * Map overlay that holds OverlayItem markers and, when one is tapped, moves the activity's shared
 * balloon view onto that marker and fills in its title and snippet. Items sit in a raw list, and
 * each add or clear calls populate() so the ItemizedOverlay base rereads size() and createItem().
 * onTap works directly on the activity's mapView, balloonView and balloon layout ids, so those
 * views must exist before any marker can be tapped. Closing the balloon is handled by the
 * BubbleClickListener set on each tap.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.seldeto.index.aceracn.R;

import java.util.ArrayList;

public class LocationOverlay extends ItemizedOverlay<OverlayItem> {
	/**
	 * Backing store read by createItem and size. It must only change through addItem or
	 * clearItems, which call populate().
	 */
	private ArrayList items = new ArrayList();
	private int bubbleOffset = 0;
	IndexShortCutLocationMapActivity mapActivity;
	
	public LocationOverlay(Drawable d, IndexShortCutLocationMapActivity activity) {
		super(ItemizedOverlay.boundCenterBottom(d));
		this.mapActivity = activity;
		// Marker drawable height minus 5 pixels, so a 40-pixel marker gives 35. onTap uses it as
		// the minimum height of the balloon's bottom padding view.
		bubbleOffset = d.getIntrinsicHeight() - 5;
	}
	
	public void clearItems() {
		items.clear();
		// populate() makes the base class reread size() and createItem(), so the map stops drawing
		// the removed markers.
		populate();
	}
	
	public void addItem(OverlayItem item) {
		items.add(item);
		populate();
	}
	
	@Override
	protected OverlayItem createItem(int i) {
		return (OverlayItem) items.get(i);
	}
	
	@Override
	protected boolean onTap(int index) {
		// Reuses the balloon's existing MapView.LayoutParams and only swaps its geo point, so the
		// balloon keeps its alignment and moves to the tapped marker.
		MapView.LayoutParams params = (MapView.LayoutParams) mapActivity.balloonView.getLayoutParams();
		params.point = ((OverlayItem) items.get(index)).getPoint();
		mapActivity.mapView.updateViewLayout(mapActivity.balloonView, params);
		mapActivity.balloonView.setVisibility(View.VISIBLE);
		
		TextView title = (TextView) mapActivity.findViewById(R.id.map_bubbleTitle);
		TextView text = (TextView) mapActivity.findViewById(R.id.map_bubbleText);
		title.setText(((OverlayItem) items.get(index)).getTitle());
		text.setText(((OverlayItem) items.get(index)).getSnippet());
		RelativeLayout layout = (RelativeLayout) mapActivity.findViewById(R.id.ballon_overlay);
		RelativeLayout paddingView = (RelativeLayout) mapActivity.findViewById(R.id.bottom_padding_view);
		paddingView.setMinimumHeight(bubbleOffset);
		paddingView.setMinimumWidth(0);
		// A new listener is set on every tap; clicking the balloon hides it again.
		layout.setOnClickListener(new BubbleClickListener(this));
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event, MapView mapView) {
		// Returning false leaves every touch event unconsumed, so the map goes on handling drags
		// and taps itself.
		return false;
	}
	
	@Override
	public int size() {
		return items.size();
	}
	
}
