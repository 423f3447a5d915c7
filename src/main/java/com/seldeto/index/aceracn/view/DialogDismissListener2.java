/*
 * Dialog button listener that only dismisses the dialog; the stored activity reference is not used
 * in the click.
 */
package com.seldeto.index.aceracn.view;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener
{
	final IndexAdvancedSearchActivity activity;

	DialogDismissListener2(final IndexAdvancedSearchActivity this$0)
	{
	    super();
		activity = this$0;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int n)
	{
		dialog.dismiss();
	}
}
