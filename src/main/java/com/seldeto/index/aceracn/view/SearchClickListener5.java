/*
 * Search button handler for the order screen. It saves the typed text together with a category
 * pair, then reloads the order list when the save succeeds. If the save fails, it shows a
 * one-button "no result" dialog wired to DialogDismissListener6 and
 * SearchDialogButtonTouchListener.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class SearchClickListener5 implements View.OnClickListener {
	final IndexOrderInformationActivity activity;

	SearchClickListener5(IndexOrderInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		AppUtils.performClickFeedback(activity.activity);

		String category, sub_category;

		// With no parent menu ID, both category values are empty strings; otherwise the category
		// is the literal menu3 and the sub category is that ID.
		if (activity.parentMenuId == null) {
			category = "";
			sub_category = "";
		} else {
			category = "menu3";
			sub_category = activity.parentMenuId;
		}

		// saveOrder reports success as a boolean; on success, the list is reloaded on this thread
		// from loadOrder.
		if (AppUtils.getInstance().saveOrder(activity.searchEditText.getText().toString(), category, sub_category)) {
			activity.loadOrderItems(AppUtils.getInstance().loadOrder());
		} else {

			LayoutInflater inflater =
					(LayoutInflater) activity.activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View dialog02 = inflater.inflate(R.layout.text_dialog, null);
			// The parent activity wrapped in DialogTheme is used as the dialog context.
			ContextThemeWrapper ctx = new ContextThemeWrapper(activity.activity.getParent(),
					R.style.DialogTheme);

			final AlertDialog.Builder termsArgsBuilder = new AlertDialog.Builder(ctx);

			termsArgsBuilder.setView(dialog02);

			final AlertDialog termsDialog = termsArgsBuilder.create();

			TextView textTitle = (TextView) dialog02.findViewById(R.id.text_title);
			// The title is a fixed literal, not a string resource.
			textTitle.setText("no result");

			Button cancelButton = (Button) dialog02.findViewById(R.id.button_cancel);

			// The cancel button is hidden, so the sure button is the only way to close the dialog.
			cancelButton.setVisibility(View.GONE);

			Button sureButton = (Button) dialog02.findViewById(R.id.button_sure);
			sureButton.setOnClickListener(new DialogDismissListener6(this, termsDialog));
			sureButton.setOnTouchListener(new SearchDialogButtonTouchListener(this));
			termsDialog.show();
		}
	}
}
