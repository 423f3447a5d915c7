package com.seldeto.index.aceracn.view;

import android.widget.AbsListView;

class PhotoScrollListener implements AbsListView.OnScrollListener {
	final IndexPhotoActivity activity;

    PhotoScrollListener(IndexPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * While flinging, adapter.paused is set so rows can hold back work. Any other state clears
     * it and redraws every visible row.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_FLING){
            activity.adapter.paused = true;
        }
        // End-of-list example: first visible 18 with 3 children against 20 items gives 21 > 20.
        int topRow = view.getFirstVisiblePosition();
        int rowCount = view.getChildCount();

        // Redraw the rows once flinging stops or the end of the list is reached
        if ((scrollState != SCROLL_STATE_FLING) || (( topRow + rowCount ) > activity.adapter.getCount())) {
            activity.adapter.paused = false;
            activity.listView.invalidateViews();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    	
    }
}
