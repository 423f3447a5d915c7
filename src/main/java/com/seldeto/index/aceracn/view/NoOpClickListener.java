/*
 * Item listener for the button-size list dialog; its click does nothing, and the parent reference
 * is unused.
 */
package com.seldeto.index.aceracn.view;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener
{
	final SizeListClickListener parent;

	NoOpClickListener(SizeListClickListener parent)
	{
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int size)
	{
		// NO OP
	}
}
