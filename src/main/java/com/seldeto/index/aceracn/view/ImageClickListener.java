/*
 * Click handler for a result row's thumbnail that plays click feedback through the adapter's
 * context and opens the image dialog for the captured row position.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ImageClickListener implements View.OnClickListener {
    /**
     * This is fixed at construction; getView makes a new listener on every bind, so a recycled row
     * gets its current position.
     */
    private final int position;
    final SearchResultAdapter2 adapter;

    ImageClickListener(SearchResultAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(adapter.context);
        adapter.showImageDialog(position);
    }
}
