/*
 * Keeps the photo dialog's page indicators and zoom in step with the ViewPager, reading and
 * writing state that showImageDialog stores on the adapter's activity. When a page is selected, it
 * focuses that page's indicator dot. While scrolling, it notices when the current page has
 * changed, records it in selectedIndex and resets the zoom of the pages on either side.
 */
package com.seldeto.index.aceracn.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.model.PhotoItem;
import com.seldeto.index.aceracn.utils.touchimage.ImageViewTouch;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final SearchResultAdapter2 adapter;

    PageChangeListener(SearchResultAdapter2 adapter) {
        this.adapter = adapter;
    }

    /**
     * Exactly one dot gets the focused drawable; an index outside the array leaves every dot
     * unfocused.
     */
    private void highlightIndicator(int index) {
        for (int i = 0; i < adapter.activity.pageIndicators.length; i++) {
            if (i == index) {
                adapter.activity.pageIndicators[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                adapter.activity.pageIndicators[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
        }
    }

    @Override
    public void onPageSelected(int index) {
        // The modulo maps a page index back into the range of images, e.g. with 3 image URLs, page
        // 4 gives 4 % 3 = 1 and focuses the second dot.
        int smallerIndex = index % (adapter.activity.imageUrls.length);
        highlightIndicator(smallerIndex);
    }

    @Override
    public void onPageScrollStateChanged(int index) {
    }

    @Override
    public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
        // This uses the pager's current item rather than the scroll argument. It acts only when
        // that item differs from selectedIndex, so the zoom reset happens once per page change
        // instead of on every scroll frame.
        int position = adapter.activity.viewPager.getCurrentItem();
        if (adapter.activity.selectedIndex != position) {
            adapter.activity.selectedIndex = position;
            // Reset the zoom of the neighbouring pages
            if (position != 0) {
                View view = ((PhotoItem) adapter.activity.pendingItems.get(position - 1)).getView();
                if (view != null) {
                    ImageViewTouch photo = (ImageViewTouch) view.findViewById(R.id.pager_image);
                    photo.zoomTo(1.0F, 20.0F);
                }
            }
            if (position != adapter.activity.pendingItems.size() - 1) {
                View view = ((PhotoItem) adapter.activity.pendingItems.get(position + 1)).getView();
                if (view != null) {
                    ImageViewTouch photo = (ImageViewTouch) view.findViewById(R.id.pager_image);
                    photo.zoomTo(1.0F, 20.0F);
                }
            }
        }
    }
}
