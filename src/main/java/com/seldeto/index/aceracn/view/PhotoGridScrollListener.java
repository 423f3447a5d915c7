package com.seldeto.index.aceracn.view;

import android.widget.AbsListView;

class PhotoGridScrollListener implements AbsListView.OnScrollListener {
	final IndexPhotoGridActivity activity;

    PhotoGridScrollListener(IndexPhotoGridActivity activity) {
        this.activity = activity;
    }

    /**
     * While flinging, gridAdapter.paused is set so cells can hold back work. Any other state
     * clears it and redraws every visible cell.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_FLING){
            activity.gridAdapter.paused = true;
        }
        // End-of-grid example: first visible 18 with 3 children against 20 items gives 21 > 20.
        int topRow = view.getFirstVisiblePosition();
        int rowCount = view.getChildCount();

        // Redraw the cells once flinging stops or the end of the grid is reached
        if ((scrollState != SCROLL_STATE_FLING)
                || (( topRow + rowCount ) > activity.gridAdapter.getCount())) {
            activity.gridAdapter.paused = false;
            activity.gridView.invalidateViews();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
