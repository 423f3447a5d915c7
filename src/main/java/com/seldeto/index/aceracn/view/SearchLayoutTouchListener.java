/*
 * Highlights a search row layout while it is pressed, taking the pressed color from the current
 * theme colors on touch-down. It clears the background to transparent on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class SearchLayoutTouchListener
  implements View.OnTouchListener
{
  final IndexCatalogSearchActivity activity;
  
  SearchLayoutTouchListener(IndexCatalogSearchActivity paramIndexCatalogSearchActivity)
  {
    this.activity = paramIndexCatalogSearchActivity;
  }
  
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    RelativeLayout localRelativeLayout = (RelativeLayout)paramView;
    if (paramMotionEvent.getAction() == 0) {
      localRelativeLayout.setBackgroundColor(AppUtils.getThemeColors().getPressedColor());
    } else if ((paramMotionEvent.getAction() == 1) || (paramMotionEvent.getAction() == 3)) {
      localRelativeLayout.setBackgroundColor(0);
    }
    // Returning false leaves the event unconsumed, so the row's click listener still fires.
    return false;
  }
}
