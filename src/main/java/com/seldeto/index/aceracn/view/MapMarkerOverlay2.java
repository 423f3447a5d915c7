/*
 * Holds map markers and, when one is tapped, shows the activity's shared balloon over that
 * marker's point with its title and snippet. The overlay reaches into the activity for the map
 * view, the balloon and its child views, so these must exist before any tap. Tapping the balloon
 * area hides it again through BubbleCloseListener2.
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

public class MapMarkerOverlay2 extends ItemizedOverlay {
  IndexParkingLocationActivity activity;
  private ArrayList items;
  private int bubbleOffset;

  public MapMarkerOverlay2(final Drawable drawable, final IndexParkingLocationActivity activity) {
    // boundCenterBottom anchors the marker image at its bottom middle, so the image's bottom edge
    // sits on the point.
    super(boundCenterBottom(drawable));
    items = new ArrayList();
    bubbleOffset = 0;
    this.activity = activity;
    // The offset is the marker height less 5 pixels, so a 40-pixel marker gives 35. It becomes the
    // minimum height of the balloon's bottom padding view.
    bubbleOffset = drawable.getIntrinsicHeight() - 5;
  }

  public void addItem(final OverlayItem item) {
    this.items.add(item);
    // populate() must run after each add, so the base overlay reads the new size and calls
    // createItem for the items.
    populate();
  }

  @Override
  protected OverlayItem createItem(final int i) {
    return (OverlayItem) this.items.get(i);
  }

  @Override
  protected boolean onTap(final int position) {
    // The balloon must already be a child of the map view with MapView.LayoutParams. Only its
    // point is moved, then the layout is updated.
    final MapView.LayoutParams params = (MapView.LayoutParams) this.activity.balloonView.getLayoutParams();
    params.point = ((OverlayItem) this.items.get(position)).getPoint();
    this.activity.mapView.updateViewLayout(this.activity.balloonView, params);
    this.activity.balloonView.setVisibility(View.VISIBLE);
    final TextView title = (TextView) this.activity.findViewById(R.id.map_bubbleTitle);
    final TextView text = (TextView) this.activity.findViewById(R.id.map_bubbleText);
    title.setText(((OverlayItem) this.items.get(position)).getTitle());
    text.setText(((OverlayItem) this.items.get(position)).getSnippet());
    final RelativeLayout clickableArea = (RelativeLayout) this.activity.findViewById(R.id.ballon_overlay);
    final RelativeLayout block = (RelativeLayout) this.activity.findViewById(R.id.bottom_padding_view);
    block.setMinimumHeight(this.bubbleOffset);
    block.setMinimumWidth(0);
    // A new listener is set on every tap and replaces the previous one.
    clickableArea.setOnClickListener(new BubbleCloseListener2(this));
    return true;
  }

  @Override
  public boolean onTouchEvent(final MotionEvent event, final MapView mapView) {
    // Returning false leaves touch events unconsumed, so the map keeps handling them.
    return false;
  }

  /**
   * The base overlay uses this count, so it must match the item list.
   */
  public int size() {
    return this.items.size();
  }

}
