package com.seldeto.index.aceracn.view;

class PanelToggler implements Runnable {

	final LoadCatalogStackThread panel;

	PanelToggler(LoadCatalogStackThread panel) {
		super();
		this.panel = panel;
	}


	@Override
	public void run() {
		// 8 is View.GONE, so functionCode is hidden before either the search task or the list
		// setup runs.
		panel.stack.functionCode.setVisibility(8);
		if (panel.stack.isSearching) {
			panel.stack.startBackgroundTask();
		} else {
			panel.stack.setupListView();
		}
	}

}
