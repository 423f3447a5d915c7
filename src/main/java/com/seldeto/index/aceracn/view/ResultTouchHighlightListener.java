/*
 * Colors a result row with the activity's accent color while it is pressed and clears the color on
 * release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ResultTouchHighlightListener implements View.OnTouchListener {
   ResultTouchHighlightListener(IndexAdvancedSearchResultActivity activity) {
      this.activity = activity;
   }
   final IndexAdvancedSearchResultActivity activity;
   public boolean onTouch(View v, MotionEvent event) {
      // Because of this cast, the listener must only be set on RelativeLayout rows.
      RelativeLayout relativeLayout = (RelativeLayout) v;

      // The values 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL; color 0 is fully
      // transparent.
      if (event.getAction() == 0) {
         relativeLayout.setBackgroundColor(this.activity.accentColor);
      } else if ((event.getAction() == 1) || (event.getAction() == 3)) {
         relativeLayout.setBackgroundColor(0);
      }
      // Returning false lets the row's click handling still run.
      return false;
   }
}
