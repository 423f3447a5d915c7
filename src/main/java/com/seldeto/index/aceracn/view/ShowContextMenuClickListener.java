/*
 * Opens the clicked view's context menu on a normal tap, so a long press is not needed to reach
 * it.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class ShowContextMenuClickListener
	implements android.view.View.OnClickListener
{

	final IndexVCardActivity activity;

	ShowContextMenuClickListener(IndexVCardActivity indexvcardactivity)
	{
		super();
		activity = indexvcardactivity;
	}

	public void onClick(View view)
	{
		view.showContextMenu();
	}
}
