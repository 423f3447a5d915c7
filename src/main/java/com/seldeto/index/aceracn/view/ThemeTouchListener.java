/*
 * Touch listener that gives a RelativeLayout pressed feedback by switching its background between
 * the theme's pressed and normal colours.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class ThemeTouchListener implements View.OnTouchListener {
  final IndexProfileInformationActivity activity;

  ThemeTouchListener(IndexProfileInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event){
    // The listener must be attached to a RelativeLayout, or this cast throws ClassCastException.
    RelativeLayout r = (RelativeLayout)view;
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      r.setBackgroundColor(AppUtils.getThemeColors().getPressedColor());
    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
      r.setBackgroundColor(AppUtils.getThemeColors().getBackgroundColor());
    }
    // Returning false leaves the event unconsumed, so click handling on the same view still runs.
    return false;
  }
}
