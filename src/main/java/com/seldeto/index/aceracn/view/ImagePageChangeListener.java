/*
 * Keeps a pager's page indicators and its image zoom in step with the adapter that owns them. When
 * a page is selected, the pager position is mapped onto the image count and one indicator is
 * highlighted. While scrolling, the listener notices when the current item changes, records the
 * new one in the owner's currentPage and calls zoomTo on the pages on either side.
 */
package com.seldeto.index.aceracn.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ViewHolder;
import com.seldeto.index.aceracn.utils.touchimage.ImageViewTouch;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final CatalogExpandableListAdapter owner;

    ImagePageChangeListener(CatalogExpandableListAdapter owner)
    {
        this.owner = owner;
    }

    /**
     * Exactly one indicator, the one at index page, gets the focused drawable; every other one
     * gets the unfocused drawable.
     */
    private void updateIndicator(int page) {
        for (int i = 0; i < this.owner.pageIndicators.length; i++) {
            if (i == page)
                this.owner.pageIndicators[i].setBackgroundResource(R.drawable.page_indicator_focused);
            else
                this.owner.pageIndicators[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
        }
    }

    /**
     * The position is reduced modulo the image count, so the pager can run past that count; with 3
     * images, position 7 lights indicator 1.
     */
    @Override
    public void onPageSelected(int position) {
        // set pager indicator
        int page = position
                % this.owner.imagePaths.length;
        updateIndicator(page);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        int currentPage = this.owner.viewPager.getCurrentItem();
        // Work runs only when the pager's current item differs from the one last recorded, so
        // repeated scroll callbacks within one page do nothing.
        if (this.owner.currentPage != currentPage) {
            this.owner.currentPage = currentPage;

            // previous page's image
            if (currentPage != 0) {
                // The first page has no previous neighbour, so the guard keeps the index from
                // reaching -1; with 4 items and current 0, only item 1 is handled.
                ViewHolder viewHolder = (ViewHolder) this.owner.pageItems
                        .get(currentPage - 1);

                View thumbView = viewHolder.getView();
                // A holder whose view has not been created yet is skipped.
                if (thumbView != null) {
                    ImageViewTouch imageView = (ImageViewTouch) thumbView
                            .findViewById(R.id.pager_image);
                    // zoomTo(1.0f, 20.0f) is applied to the neighbour so that it is not left
                    // zoomed when it scrolls back into view.
                    imageView.zoomTo(1.0f, 20.0f);
                }
            }

            // next page's image
            if (currentPage != (this.owner.pageItems.size() - 1)) {
                // The last page has no next neighbour, so the guard keeps get(currentPage + 1)
                // inside pageItems.
                ViewHolder viewHolder = (ViewHolder) this.owner.pageItems
                        .get(currentPage + 1);

                View thumbView = viewHolder.getView();
                if (thumbView != null) {
                    ImageViewTouch imageView = (ImageViewTouch) thumbView
                            .findViewById(R.id.pager_image);
                    imageView.zoomTo(1.0f, 20.0f);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
