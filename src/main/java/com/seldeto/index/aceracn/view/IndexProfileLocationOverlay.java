/*
 * Map overlay that holds the profile location markers and, when one is tapped, moves the
 * activity's shared balloon view onto that marker and fills it with the marker's title and
 * snippet. addItem calls populate so the base class reads the markers back through size and
 * createItem. onTap works on the activity's balloonView and mapView fields and attaches a
 * ProfileBalloonCloseListener that hides the balloon again.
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
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

public class IndexProfileLocationOverlay extends ItemizedOverlay {
	
	/**
	 * Raw list, so each read is cast to OverlayItem.
	 */
	private ArrayList items = new ArrayList();
	private int bottomPadding = 0;
	IndexProfileLocationActivity activity;

	public IndexProfileLocationOverlay(Drawable marker,
			IndexProfileLocationActivity activity) {
		// boundCenterBottom puts the marker's bottom centre on the point, so the pin tip marks the
		// location.
		super(boundCenterBottom(marker));
		this.activity = activity;

		// Height for the spacer under the balloon, e.g. a 40 px marker gives 35 px, so the balloon
		// sits just above the pin.
		this.bottomPadding = marker.getIntrinsicHeight() - 5;
	}

	public void addItem(OverlayItem item) {
		this.items.add(item);
		// populate must follow each add so the base class re-reads size and createItem; without it
		// the new marker is neither drawn nor tappable.
		this.populate();
	}

	protected OverlayItem createItem(int index) {
		return ((OverlayItem) this.items.get(index));
	}

	public int size() {
		return this.items.size();
	}

	/*tap to turn on the balloon*/
	@Override
	protected boolean onTap(int index) {
		AppUtils.performClickFeedback(activity);
		
		// show balloon
		MapView.LayoutParams params = (MapView.LayoutParams) activity.balloonView
				.getLayoutParams();
		// Re-anchor the balloon on the tapped marker; updateViewLayout applies the changed params
		// to the view already in the map.
		params.point = ((OverlayItem) this.items.get(index)).getPoint();
		activity.mapView.updateViewLayout(activity.balloonView, params);
		activity.balloonView.setVisibility(View.VISIBLE);

		// Get the overlay elements
		TextView title = (TextView) activity
				.findViewById(R.id.map_bubbleTitle);
		TextView content = (TextView) activity
				.findViewById(R.id.map_bubbleText);

		title.setText(((OverlayItem) this.items.get(index)).getTitle());
		content.setText(((OverlayItem) this.items.get(index)).getSnippet());

		RelativeLayout bubble = (RelativeLayout) activity
				.findViewById(R.id.ballon_overlay);
		RelativeLayout padding = (RelativeLayout) activity
				.findViewById(R.id.bottom_padding_view);

		padding.setMinimumHeight(this.bottomPadding);
		padding.setMinimumWidth(0);
		bubble.setOnClickListener(new ProfileBalloonCloseListener(this));

		return true;
	}
	
	public boolean onTouchEvent(MotionEvent e, MapView mapView) {
		// Reports every touch as unconsumed, so the map goes on receiving it.
		return false;
	}

}
