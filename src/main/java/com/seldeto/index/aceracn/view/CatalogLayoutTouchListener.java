/*
 * Highlights a catalog row layout while it is pressed. Touch-down sets the activity's highlight
 * color as the background, and release or cancel resets the background to 0 (transparent).
 * Returning false lets click handling continue.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class CatalogLayoutTouchListener
  implements View.OnTouchListener
{
  final IndexCatalogInformationActivity activity;
  
  CatalogLayoutTouchListener(IndexCatalogInformationActivity paramIndexCatalogInformationActivity)
  {
    this.activity = paramIndexCatalogInformationActivity;
  }
  
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    RelativeLayout localRelativeLayout = (RelativeLayout)paramView;
    if (paramMotionEvent.getAction() == 0) {
      localRelativeLayout.setBackgroundColor(this.activity.highlightColor);
    } else if ((paramMotionEvent.getAction() == 1) || (paramMotionEvent.getAction() == 3)) {
      localRelativeLayout.setBackgroundColor(0);
    }
    return false;
  }
}
