/*
 * Map overlay for parking markers. On a tap it anchors the activity's parkingBalloonView at the
 * marker, pans the map there and fills the balloon with the title, an available-cars line and
 * buttons. The DetailInfo set through setParking is shared with the listeners created here:
 * NavigateClickListener2 reads its coordinates, ParkingInfoClickListener passes it on, and the
 * info button is hidden while it is null. addItem must be used so populate runs after each change.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.DetailInfo;

import java.util.ArrayList;

public class ParkingLocationOverlay extends ItemizedOverlay {

	private ArrayList items = new ArrayList();
	private int bottomPadding = 0;
	DetailInfo parking = null;
	/**
	 * Character count after which a long title gets a line break.
	 */
	private final int titleWrapWidth = 12;

	IndexProfileLocationActivity activity;

	public ParkingLocationOverlay(Drawable marker,
			IndexProfileLocationActivity activity) {
		super(boundCenterBottom(marker));

		this.activity = activity;

		// Spacer height under the balloon: the marker height minus 5 px, so the balloon clears the
		// pin.
		this.bottomPadding = marker.getIntrinsicHeight() - 5;
	}

	public void addItem(OverlayItem item) {
		this.items.add(item);
		this.populate();
	}

	public void setParking(DetailInfo parking) {
		this.parking = parking;
	}

	protected OverlayItem createItem(int index) {
		return ((OverlayItem) this.items.get(index));
	}

	public int size() {
		return this.items.size();
	}

	@Override
	protected boolean onTap(int index) {
		// show balloon
		MapView.LayoutParams params = (MapView.LayoutParams) activity.parkingBalloonView
				.getLayoutParams();
		params.point = ((OverlayItem) this.items.get(index)).getPoint();
		activity.mapView.updateViewLayout(activity.parkingBalloonView, params);
		// Pans so that the tapped marker, and the balloon with it, comes into view at the centre.
		activity.mapController.animateTo(params.point);
		activity.parkingBalloonView.setVisibility(View.VISIBLE);

		// Get the overlay elements

		TextView title = (TextView) activity.parkingBalloonView
				.findViewById(R.id.map_bubbleTitle);
		TextView content = (TextView) activity.parkingBalloonView
				.findViewById(R.id.map_bubbleText);

		String ti = ((OverlayItem) this.items.get(index)).getTitle();
		// e.g. a 20-character title becomes 12 characters, a newline and 8 characters; a title of
		// exactly 12 stays on one line.
		if (ti.length() > this.titleWrapWidth) {
			StringBuilder sb = new StringBuilder();
			sb.append(ti);
			sb.insert(this.titleWrapWidth, "\n");
			title.setText(sb.toString());
		} else {
			title.setText(ti);
		}

		String snippet = ((OverlayItem) this.items.get(index)).getSnippet();
		StringBuilder sb = new StringBuilder();
		sb.append(activity.getResources().getString(
				R.string.map_parking_car_available)).append(snippet);
		content.setText(sb.toString());

		String isNumber = snippet;
		// \D+ matches only a snippet made entirely of non-digits, so a snippet with any digit, or
		// an empty one, lets loadParkingInfo refresh the content view, e.g. "15" loads and "full"
		// does not.
		if (!isNumber.matches("\\D+")) {
			activity.loadParkingInfo(content, this.parking);
		}

		RelativeLayout bubble = (RelativeLayout) activity.parkingBalloonView
				.findViewById(R.id.ballon_parking_layout);
		RelativeLayout padding = (RelativeLayout) activity.parkingBalloonView
				.findViewById(R.id.bottom_padding_view);

		padding.setMinimumHeight(this.bottomPadding);
		padding.setMinimumWidth(0);
		// Tapping the balloon body closes it.
		bubble.setOnClickListener(new ParkingBalloonCloseListener(this));
		// click to navigate
		Button button = (Button) activity.parkingBalloonView
				.findViewById(R.id.button_navi);
		button.setOnClickListener(new NavigateClickListener2(this));

		// info button
		button = (Button) activity.parkingBalloonView
				.findViewById(R.id.button_info);
		// Without parking data the info button is hidden, but the listener is still attached
		// below.
		if (this.parking == null) {
			button.setVisibility(View.GONE);
		} else {
			button.setVisibility(View.VISIBLE);
		}
		button.setOnClickListener(new ParkingInfoClickListener(this));

		RelativeLayout buttonBg = (RelativeLayout) activity.parkingBalloonView
				.findViewById(R.id.button_info_layout);
		// A tap on the area around the info button is forwarded to the button.
		buttonBg.setOnClickListener(new InfoButtonClickListener(this, button));

		return true;
	}

	public boolean onTouchEvent(MotionEvent e, MapView mapView) {
		// Every touch is reported as unconsumed so the map keeps handling it.
		return false;
	}

}
