/*
 * Touch listener that highlights a RelativeLayout with the theme's highlight colour while it is
 * pressed. It clears the background to transparent on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class ThemeTouchResetListener implements View.OnTouchListener {
  final IndexProfileInformationActivity activity;

  ThemeTouchResetListener(IndexProfileInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event){
    // The listener must be attached to a RelativeLayout, or this cast throws ClassCastException.
    RelativeLayout r = (RelativeLayout)view;
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      r.setBackgroundColor(AppUtils.getThemeColors().getHighlightColor());
    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
      r.setBackgroundColor(Color.TRANSPARENT);
    }
    // Returning false lets click handling run, and move events leave the colour unchanged.
    return false;
  }
}
