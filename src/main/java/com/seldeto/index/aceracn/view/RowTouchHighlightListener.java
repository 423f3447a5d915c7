/*
 * Highlights a filter row in the theme's highlight color while it is touched and resets it to
 * transparent on release or cancel. It returns false so the row's click listener still fires.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class RowTouchHighlightListener implements View.OnTouchListener {
   final IndexAdvancedSearchActivity activity;

   RowTouchHighlightListener(IndexAdvancedSearchActivity paramActivity) {
      this.activity = paramActivity;
   }

   public boolean onTouch(View view, MotionEvent event) {
      RelativeLayout rowLayout = (RelativeLayout) view;

      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         // The color is read from AppUtils on every press, so a theme change shows on the next
         // touch.
         rowLayout.setBackgroundColor(AppUtils.getThemeColors().getHighlightColor());
      } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
         rowLayout.setBackgroundColor(0);
      }
      return false;
   }
}
