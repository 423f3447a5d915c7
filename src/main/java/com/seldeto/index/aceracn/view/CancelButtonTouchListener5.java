/*
 * Gives a dialog button pressed feedback: touch down paints it solid gray, and touch up sets the
 * cancel-button drawable again.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class CancelButtonTouchListener5 implements View.OnTouchListener {
	final IndexMemberOpinionActivity activity;

	CancelButtonTouchListener5(IndexMemberOpinionActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cast requires that this listener is attached only to a Button; any other view type
		// throws ClassCastException.
		Button btn = (Button) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 押下時は灰色で塗りつぶし
			btn.setBackgroundColor(0xff888888);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			btn.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
		}
		// False lets the touch pass on, so the button's click handler still runs.
		return false;
	}
}
