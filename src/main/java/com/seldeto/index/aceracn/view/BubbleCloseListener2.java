/*
 * Closes the map's info balloon on click. It gives click feedback through the overlay's activity,
 * then hides the balloon view entirely.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class BubbleCloseListener2 implements View.OnClickListener {
  final MapMarkerOverlay2 overlay;

  BubbleCloseListener2(final MapMarkerOverlay2 o) {
    overlay = o;
  }

  public void onClick(final View view) {
    AppUtils.performClickFeedback(overlay.activity);
    overlay.activity.balloonView.setVisibility(View.GONE);
  }

}
