/*
 * Map overlay of parking markers that uses the activity's single balloon view as its info bubble.
 * Each tap moves that balloon to the marker, centers the map there, fills the title and
 * availability text and sets new listeners on its buttons, all built around this overlay. The
 * parking record, set apart from the markers through setParking, is what the info and navigation
 * listeners read; the tapped marker supplies only the point, title and snippet.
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

public class MapParkingOverlay extends ItemizedOverlay {

    private ArrayList items;
    private int bubbleMinHeight = 0;
    private final int maxTitleLength = 12;
    IndexMapLocationActivity activity;
    DetailInfo parking;

    public MapParkingOverlay(Drawable drawable, IndexMapLocationActivity parent) {
        // boundCenterBottom anchors each marker's bottom center on its point.
        super(boundCenterBottom(drawable));
        items = new ArrayList();
        parking = null;
        activity = parent;
        // The balloon's bottom padding gets this height so the balloon clears the marker, e.g. a
        // 48px marker gives 43px.
        bubbleMinHeight = drawable.getIntrinsicHeight() - 5;
    }

    public void addItem(OverlayItem overlay) {
        items.add(overlay);
        // populate is run after every add so the overlay reads size and createItem again.
        populate();
    }

    public void setParking(DetailInfo parkingObj) {
        parking = parkingObj;
    }

    protected OverlayItem createItem(int i) {
        return (OverlayItem) items.get(i);
    }

    public int size() {
        return items.size();
    }

    protected boolean onTap(final int index) {
        // The balloon's layout params must be MapView.LayoutParams; its point is moved and then
        // applied with updateViewLayout.
        MapView.LayoutParams parkingParams = (MapView.LayoutParams) activity.parkingBalloonView.getLayoutParams();
        parkingParams.point = ((OverlayItem) items.get(index)).getPoint();
        activity.mapView.updateViewLayout(activity.parkingBalloonView, parkingParams);
        activity.mapController.animateTo(parkingParams.point);
        activity.parkingBalloonView.setVisibility(View.VISIBLE);
        TextView title = (TextView) activity.parkingBalloonView.findViewById(R.id.map_bubbleTitle);
        TextView text = (TextView) activity.parkingBalloonView.findViewById(R.id.map_bubbleText);
        String currentTitle = ((OverlayItem) items.get(index)).getTitle();
        // A title longer than 12 characters gets one line break after the 12th, so 15 characters
        // show as 12 and 3; only one break is ever added.
        if (currentTitle.length() > maxTitleLength) {
            StringBuilder titleBuilder = new StringBuilder();
            titleBuilder.append(currentTitle);
            titleBuilder.insert(maxTitleLength, "\n");
            title.setText(titleBuilder.toString());
        } else {
            title.setText(currentTitle);
        }

        String count = ((OverlayItem) items.get(index)).getSnippet();
        StringBuilder snippetBuilder = new StringBuilder();
        snippetBuilder.append(activity.getResources().getString(R.string.map_parking_car_available))
                .append(count);
        text.setText(snippetBuilder.toString());

        // matches needs the whole snippet to be non-digits, so the status load also runs for an
        // empty snippet.
        if (!count.matches("\\D+")) { // snippet contains at least one digit
            activity.loadParkingStatus(text, parking);
        }
        RelativeLayout bubbleLayout = (RelativeLayout) activity.parkingBalloonView
                .findViewById(R.id.ballon_parking_layout);
        RelativeLayout bottomPaddingView = (RelativeLayout) activity.parkingBalloonView
                .findViewById(R.id.bottom_padding_view);
        bottomPaddingView.setMinimumHeight(bubbleMinHeight);
        bottomPaddingView.setMinimumWidth(0);

        bubbleLayout.setOnClickListener(new BubbleCloseListener(this));

        Button naviButton = (Button) activity.parkingBalloonView.findViewById(R.id.button_navi);
        naviButton.setOnClickListener(new NaviClickListener(this));

        Button infoButton = (Button) activity.parkingBalloonView.findViewById(R.id.button_info);
        if (parking == null) {
            infoButton.setVisibility(View.GONE);
        } else {
            infoButton.setVisibility(View.VISIBLE);
        }
        infoButton.setOnClickListener(new InfoClickListener(this));

        RelativeLayout infoLayout = (RelativeLayout) activity.parkingBalloonView
                .findViewById(R.id.button_info_layout);
        infoLayout.setOnClickListener(new BubbleButtonForwarder(this, infoButton));

        // Returning true marks the tap as handled.
        return true;
    }

    /**
     * Returning false leaves every touch to the map itself.
     */
    public boolean onTouchEvent(MotionEvent motionevent, MapView mapview) {
        return false;
    }
}
