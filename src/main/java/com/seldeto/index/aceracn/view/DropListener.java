/*
 * Gets the move made by a finished drag so the data can be reordered to match.
 */
package com.seldeto.index.aceracn.view;

/**
 * Told by DragSortListView where a dragged row was dropped: from and to are adapter positions, to
 * counted in the list after the row was taken out.
 */
public interface DropListener {
	void onItemMove(int from, int to);
}
