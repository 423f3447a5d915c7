/*
 * Handles the pressed state of dialog buttons in the same way as the list buttons. The background
 * is gray on touch down, and the cancel-button drawable is restored on touch up.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class DialogButtonTouchListener implements View.OnTouchListener {
  final OrderExpandableListAdapter owner;

  DialogButtonTouchListener(final OrderExpandableListAdapter adapter) {
    owner = adapter;
  }

  public boolean onTouch(final View v, final MotionEvent e) {
    final Button button = (Button) v;
    // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Both return false, so the button's click
    // listener still fires.
    if (e.getAction() == 0) {
      button.setBackgroundColor(Color.GRAY);
      return false;
    }
    if (e.getAction() == 1) {
      button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
    }
    return false;
  }

}
