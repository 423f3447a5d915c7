/*
 * Draws map markers from a list of overlay items. On a tap, it moves the activity's balloon view
 * to the tapped point and fills it with the item's title and snippet. Items must be added through
 * addItem, which calls populate so the overlay reads them back through size and createItem.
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

public class MapMarkerOverlay extends ItemizedOverlay
{

    private ArrayList items;
    private int bubbleMinHeight;
    IndexMapLocationActivity activity;

    public MapMarkerOverlay(Drawable drawable, IndexMapLocationActivity indexmaplocationactivity)
    {
        // boundCenterBottom sets the marker's bounds so that its bottom center sits on the item's
        // point.
        super(boundCenterBottom(drawable));
        items = new ArrayList();
        bubbleMinHeight = 0;
        activity = indexmaplocationactivity;
        // The balloon's bottom padding height is the marker height less five; for example, a
        // marker 40 px high gives 35.
        bubbleMinHeight = drawable.getIntrinsicHeight() - 5;
    }

    public void addItem(OverlayItem overlayitem)
    {
        items.add(overlayitem);
        populate();
    }

    protected OverlayItem createItem(int i)
    {
        return (OverlayItem)items.get(i);
    }

    protected boolean onTap(int i)
    {
        MapView.LayoutParams layoutparams = (MapView.LayoutParams)activity.balloonView.getLayoutParams();
        // The balloon is a child of the map view positioned by map coordinates, so changing its
        // layout point moves it onto the tapped marker.
        layoutparams.point = ((OverlayItem)items.get(i)).getPoint();
        activity.mapView.updateViewLayout(activity.balloonView, layoutparams);
        activity.balloonView.setVisibility(View.VISIBLE);
        TextView textview = (TextView)activity.findViewById(R.id.map_bubbleTitle);
        TextView textview1 = (TextView)activity.findViewById(R.id.map_bubbleText);
        textview.setText(((OverlayItem)items.get(i)).getTitle());
        textview1.setText(((OverlayItem)items.get(i)).getSnippet());
        RelativeLayout relativelayout = (RelativeLayout)activity.findViewById(R.id.ballon_overlay);
        RelativeLayout relativelayout1 = (RelativeLayout)activity.findViewById(R.id.bottom_padding_view);
        relativelayout1.setMinimumHeight(bubbleMinHeight);
        relativelayout1.setMinimumWidth(0);
        // A new close listener is set on every tap, replacing the previous one.
        relativelayout.setOnClickListener(new MapBubbleClickListener(this));
        return true;
    }

    /**
     * Returning false leaves every touch to the map's normal handling, such as panning.
     */
    public boolean onTouchEvent(MotionEvent motionevent, MapView mapview)
    {
        return false;
    }

    public int size()
    {
        return items.size();
    }
}
