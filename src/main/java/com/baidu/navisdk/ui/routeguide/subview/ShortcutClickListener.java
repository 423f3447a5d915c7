/*
 * Click handler that always opens index 0 of the catalog's results through view.showPoi.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

/**
 * The result shortcut shows the first place found.
 */
class ShortcutClickListener implements View.OnClickListener {

	final PoiCatalogView view;

	ShortcutClickListener(PoiCatalogView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.showPoi(0);
	}
}
