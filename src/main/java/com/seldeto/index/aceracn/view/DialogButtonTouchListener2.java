/*
 * Gives the no-result dialog's sure button a pressed look: a gray background while held, then the
 * cancel-button drawable when released.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class DialogButtonTouchListener2 implements OnTouchListener {

	private final SearchClickListener2 owner;

	DialogButtonTouchListener2(SearchClickListener2 owner) {

		this.owner = owner;

	}

	public boolean onTouch(View view, MotionEvent motionEvent) {

		Button btn = (Button) view;

		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

			btn.setBackgroundColor(Color.GRAY);

		}

		else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

			btn.setBackgroundResource(R.drawable.share_dialog_btn_cancel);

		}

		// Returning false lets the button's click listener, DismissDialogClickListener2 in
		// SearchClickListener2, still run.
		return false;

	}

}
