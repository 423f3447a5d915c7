/*
 * Sets the adapter's flinging flag from the list's scroll state and redraws the visible rows
 * whenever the flag is cleared.
 */
package com.seldeto.index.aceracn.view;

import android.widget.AbsListView;

class ScrollStateListener implements AbsListView.OnScrollListener {
    final IndexApplinkActivity activity;

    ScrollStateListener(IndexApplinkActivity activity) {
        this.activity = activity;
    }

    /**
     * Intentionally empty; only changes of scroll state matter here.
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            activity.adapter.flinging = true;
        }
        // For example, first 18 with 3 children against 20 items gives 21 > 20, so even during a
        // fling the flag is cleared and the views are redrawn.
        int first = view.getFirstVisiblePosition();
        int count = view.getChildCount();
        // Redraw once the fling is over or the end of the list is reached
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING
                || first + count > activity.adapter.getCount()) {
            activity.adapter.flinging = false;
            activity.listView.invalidateViews();
        }
    }
}
