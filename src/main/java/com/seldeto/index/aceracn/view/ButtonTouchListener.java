/*
 * Gives a button a pressed look by hand. The background turns gray while a finger is down, and the
 * cancel-button drawable comes back when the finger lifts.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class ButtonTouchListener implements View.OnTouchListener {
  final OrderExpandableListAdapter owner;

  ButtonTouchListener(final OrderExpandableListAdapter adapter) {
    owner = adapter;
  }

  public boolean onTouch(final View v, final MotionEvent e) {
    final Button button = ((Button) v);
    // Action 0 is ACTION_DOWN. Returning false leaves the event unconsumed, so the button's own
    // click handling still runs.
    if (e.getAction() == 0) {
      button.setBackgroundColor(Color.GRAY);
      return false;
    }
    // Action 1 is ACTION_UP. Any other action, such as a cancelled gesture, leaves the background
    // as it is.
    if (e.getAction() == 1) {
      button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
    }
    return false;
  }

}
