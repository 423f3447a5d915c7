/*
 * Handles the search submit button: it searches the typed text through AppUtils and, when that
 * search succeeds, parses the catalog again from the stored results. When it fails, it builds a
 * dialog with one button that reports no result, and wires that button to DialogDismissListener3
 * and DialogButtonTouchListener3.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class SearchClickListener3 implements View.OnClickListener {

	final IndexCatalogInformationActivity activity;

	SearchClickListener3(IndexCatalogInformationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.context);
		String type = null;
		String id = null;
		// With a parent menu id the search is limited to that menu3 entry; without one, both type
		// and id stay null.
		if (activity.parentMenuId != null) {
			type = "menu3";
			id = activity.parentMenuId;
		}
		if (AppUtils.getInstance().search(activity.searchEditText.getText().toString(), type, id)) {
			activity.parseCatalog(AppUtils.getInstance().getSearchResults());
		} else {
			LayoutInflater infalter = (LayoutInflater) activity.getApplicationContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			View layout = infalter.inflate(R.layout.text_dialog, null);
			// The dialog is themed from the parent activity's context, not from the application
			// context used for inflating.
			Context context = new ContextThemeWrapper(activity.getParent(), R.style.DialogTheme);
			Builder builder = new Builder(context);
			builder.setView(layout);
			AlertDialog dialog = builder.create();
			TextView messageText = (TextView) layout.findViewById(R.id.text_title);
			messageText.setText(activity.getString(R.string.no_result_search));
			Button butn = (Button) layout.findViewById(R.id.button_cancel);
			// Only the confirm button stays visible; the cancel button is hidden.
			butn.setVisibility(View.GONE);
			Button butnS = (Button) layout.findViewById(R.id.button_sure);
			butnS.setOnClickListener(new DialogDismissListener3(this, dialog));
			butnS.setOnTouchListener(new DialogButtonTouchListener3(this));
			dialog.show();
		}
	}
}
