/*
 * Positive-button listener for the button-size list dialog. It only dismisses the dialog and
 * leaves the parent reference unused.
 */
package com.seldeto.index.aceracn.view;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener
{
	final SizeListClickListener parent;

	DismissClickListener(SizeListClickListener parent)
	{
        super();
        this.parent = parent;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int id)
	{
		dialog.dismiss();
	}
}
