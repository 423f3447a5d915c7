/*
 * Gives an image button press feedback by tinting it. Touch-down (action 0) applies the activity's
 * divider color as a color filter, and release or cancel (actions 1 and 3) restores the activity's
 * icon color.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

class CatalogButtonTouchListener
  implements View.OnTouchListener
{
  final IndexCatalogInformationActivity activity;
  
  CatalogButtonTouchListener(IndexCatalogInformationActivity paramIndexCatalogInformationActivity)
  {
    this.activity = paramIndexCatalogInformationActivity;
  }
  
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    ImageButton localImageButton = (ImageButton)paramView;
    if (paramMotionEvent.getAction() == 0) {
      localImageButton.setColorFilter(this.activity.dividerColor);
    } else if ((paramMotionEvent.getAction() == 1) || (paramMotionEvent.getAction() == 3)) {
      localImageButton.setColorFilter(this.activity.iconColor);
    }
    // Returning false leaves the event unconsumed, so the button's own click listener still runs
    // after the tint changes.
    return false;
  }
}
