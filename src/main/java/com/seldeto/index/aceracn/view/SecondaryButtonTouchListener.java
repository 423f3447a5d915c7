/*
 * Gives the activity's clear-all button a pressed text color and background on touch down, and
 * puts back the normal pair on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

class SecondaryButtonTouchListener implements View.OnTouchListener {
   private final int pressedTextColor;
   private final GradientDrawable pressedBackground;
   private final int normalTextColor;
   private final GradientDrawable normalBackground;
   final IndexAdvancedSearchActivity activity;

   SecondaryButtonTouchListener(IndexAdvancedSearchActivity paramActivity,
         int pressedTextColor, GradientDrawable pressedBackground,
         int normalTextColor, GradientDrawable normalBackground) {
      this.activity = paramActivity;
      this.pressedTextColor = pressedTextColor;
      this.pressedBackground = pressedBackground;
      this.normalTextColor = normalTextColor;
      this.normalBackground = normalBackground;
   }

   /**
    * Acts on activity.clearAllButton whatever view was touched; ACTION_MOVE and other actions
    * leave the look unchanged.
    */
   public boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         activity.clearAllButton.setTextColor(this.pressedTextColor);
         activity.clearAllButton.setBackgroundDrawable(this.pressedBackground);
      } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
         activity.clearAllButton.setTextColor(this.normalTextColor);
         activity.clearAllButton.setBackgroundDrawable(this.normalBackground);
      }
      // Returns false so the touch is not consumed and clicks on the button still arrive.
      return false;
   }
}
