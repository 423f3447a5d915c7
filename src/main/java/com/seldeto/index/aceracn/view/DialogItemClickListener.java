/*
 * Handles a tap on a row inside an AlertDialog: it gives click feedback, passes this listener's
 * option and the tapped row position to the adapter's recordOrder, then dismisses the dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.utils.AppUtils;

class DialogItemClickListener implements AdapterView.OnItemClickListener {
	final CatalogExpandableListAdapter owner;
	private final Context context;
	private final ItemDetail option;
	private final AlertDialog dialog;

	DialogItemClickListener(
			CatalogExpandableListAdapter owner,
			Context context,
			ItemDetail option,
			AlertDialog dialog) {
		this.owner = owner;
		this.context = context;
		this.option = option;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View v,
			final int position, final long id) {
		AppUtils.performClickFeedback(this.context);
		owner.recordOrder(option, position);
		// The dialog closes only after the choice is recorded, and each tap records one choice for
		// this option.
		dialog.dismiss();
	}
}
