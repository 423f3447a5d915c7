package com.seldeto.index.aceracn.view;

import android.view.View;

class PanelToggler implements Runnable {

	final LoadCatalogStackThread panel;

	PanelToggler(LoadCatalogStackThread panel) {
		super();
		this.panel = panel;
	}


	@Override
	public void run() {
		// The loading view is hidden before the first catalog screen opens: the menu levels for a
		// catalog with menu3 entries, the item list otherwise.
		panel.stack.loadingView.setVisibility(View.GONE);
		if (panel.stack.hasTwoLevels) {
			panel.stack.openIndexCatalogActivity();
		} else {
			panel.stack.openIndexCatalogInformationActivity();
		}
	}

}
