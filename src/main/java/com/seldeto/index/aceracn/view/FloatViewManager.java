/*
 * DragSortListView calls these three in order: create when a drag starts, drag on each move,
 * destroy when it ends.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Point;
import android.view.View;

/**
 * Makes the view DragSortListView draws under the finger while a row is dragged.
 */
public interface FloatViewManager {
	/** The floating view for the row at this adapter position, or null for no drag. */
	View onCreateFloatView(int position);

	/** The float view moved: position is its top left corner, touch the finger. */
	void onDragFloatView(View floatView, Point position, Point touch);

	/**
	 * Called once per drag, whether dropped or cancelled.
	 */
	void onDestroyFloatView(View floatView);
}
