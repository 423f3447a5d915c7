// Stand-in for Google Maps v1 (com.google.android.maps.ItemizedOverlay): populate() reads the items the
// subclass reports through size()/createItem(); as no map is drawn, it keeps none.
package com.google.android.maps;

import android.graphics.drawable.Drawable;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	/**
	 * The default marker is ignored here; the library draws it for items that set no marker of
	 * their own.
	 */
	public ItemizedOverlay(Drawable defaultMarker) {
	}

	protected static Drawable boundCenterBottom(Drawable marker) {
		int w = marker.getIntrinsicWidth();
		int h = marker.getIntrinsicHeight();
		marker.setBounds(-w / 2, -h, w - w / 2, 0);
		return marker;
	}

	protected final void populate() {
		for (int i = 0; i < size(); i++) {
			createItem(i);
		}
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	protected boolean onTap(int index) {
		return false;
	}
}
