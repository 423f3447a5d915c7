/*
 * Unlock callback that makes the slide cover clickable again and closes the soft keyboard.
 */
package com.seldeto.index.aceracn;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.seldeto.index.aceracn.utils.ClickUnlockCallback;

class EnableClickListener implements ClickUnlockCallback
{
	final IndexMainActivity activity;
	
	EnableClickListener(IndexMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void unlockClick() {
		activity.slideCover.setClickable(true);
		InputMethodManager inputManager = (InputMethodManager) 
				activity.getSystemService(Context.INPUT_METHOD_SERVICE); 
		View focused = activity.mainActivity.getCurrentFocus();
		// With no focused view there is no window token to pass, so the keyboard is left as it is.
		if (focused != null) {
			inputManager.hideSoftInputFromWindow(focused.getWindowToken(),  
				0);
		}
	}

}
