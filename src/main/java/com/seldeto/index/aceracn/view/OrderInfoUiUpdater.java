package com.seldeto.index.aceracn.view;

import android.view.View;

/**
 * 
 * Shows the loaded footer texts, hiding the menu footer when it is empty.
 *
 */
class OrderInfoUiUpdater implements Runnable {
	final OrderInfoLoadThread loader;
	
	OrderInfoUiUpdater(OrderInfoLoadThread thread) {
		loader = thread;
	}

	public void run() {
		// A null or blank menu footer hides its row and divider. The order notes text is set in
		// every case.
		if (loader.activity.unusedText == null || loader.activity.unusedText.trim().equals("")) {
			loader.activity.footerLayoutTop.setVisibility(View.GONE);
			loader.activity.footerDivider.setVisibility(View.GONE);
		} else {
			loader.activity.footerText1.setText(loader.activity.unusedText);
		}

		loader.activity.footerText2.setText(loader.activity.orderNotes);
	}
}
