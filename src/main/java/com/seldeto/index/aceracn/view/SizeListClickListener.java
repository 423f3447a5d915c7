/*
 * Shows a themed dialog that lists fixed button-size labels, ends with a remark row, and has an OK
 * button that dismisses it.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.seldeto.index.aceracn.R;

class SizeListClickListener implements View.OnClickListener
{
	final IndexAdvancedSearchActivity activity;

	SizeListClickListener(IndexAdvancedSearchActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		final String[] sizes = new String[] {
				"7.5MM/12Line", 
				"9.0MM/14Line", 
				"10.6MM/16Line", 
				"12.0MM/18Line", 
				"12.5MM/20Line", 
				"14.2MM/22Line", 
				"15.0MM/24Line", 
				"17.8MM/28Line", 
				"19.0MM/30Line", 
				"20.5MM/32Line", 
				"22.9MM/36Line", 
				"25.5MM/40Line", 
				"備註：此鈕釦尺寸對照\n因各公司標準不同，僅供參考。" 
		};

		// The MenuDialog style is applied by wrapping the activity stack's context.
		ContextThemeWrapper contextTheme = new ContextThemeWrapper(activity.stack, R.style.MenuDialog);
		AlertDialog.Builder builder = new AlertDialog.Builder(contextTheme);
		// The last entry is replaced by the localized remark resource, so the literal written
		// above is never shown.
		sizes[12] = activity.getResources().getString(R.string.advanced_search_button_size_list_remark);
		builder.setTitle(R.string.advanced_search_button_size_list);
		// Item taps go to a listener with an empty body; the positive button dismisses the dialog.
		builder.setItems(sizes, new NoOpClickListener(this)).setPositiveButton(activity.getResources().getString(R.string.alert_sure), new DismissClickListener(this));
		builder.create().show();
	}
}
