/*
 * Keeps a page counter text in step with a ViewPager, showing the selected page as a 1-based
 * position over a fixed total.
 */
package com.seldeto.index.aceracn.view;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

class PageIndicatorListener implements ViewPager.OnPageChangeListener {
  final IndexProfileInformationActivity activity;
  private final TextView pageIndicator;
  private final int pageCount;
  
  PageIndicatorListener(IndexProfileInformationActivity activity, int count, TextView textView) {
    this.activity = activity;
    pageCount = count;
    pageIndicator = textView;
  }
  
  @Override
  public void onPageSelected(int position) {
    StringBuilder sb = new StringBuilder();
    // position is zero-based, so selecting the third of five pages gives "3/5".
    sb.append(position+1).append("/").append(pageCount);
    pageIndicator.setText(sb.toString());
  }
  
  /**
   * The counter needs neither scroll progress nor scroll state, so both callbacks are empty.
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
