/*
 * Runs the order search on click: saves the typed text as the order, reloads the menus on success,
 * and otherwise shows a "no result" dialog whose only button closes it. A progress dialog covers
 * the save.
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

class SearchClickListener4 implements View.OnClickListener {
	final IndexOrderActivity activity;

	SearchClickListener4(IndexOrderActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		// Each dialog step checks isFinishing, so nothing is shown or dismissed on an activity
		// that is closing.
		if (! activity.isFinishing()) {
			activity.progressDialog.show();

			String menu3Id = activity.parentMenuId;
			String menuLevel = "menu4";
			String storedText = activity.searchEditText.getText().toString();

			// With a pending load and no parent menu, the search is saved with no level or menu
			// id. Otherwise it is scoped to menu4 under the parent menu id.
			if (activity.hasPendingLoad && activity.parentMenuId == null) {
				menuLevel = null;
				menu3Id = null;
			}

			// saveOrder runs on the click thread, and its result picks the path.
			if (AppUtils.getInstance().saveOrder(storedText, menuLevel, menu3Id)) {
				if (! activity.isFinishing()) {
					activity.progressDialog.dismiss();
					activity.loadMenus();
				}
			} else if (! activity.isFinishing()) {
				activity.progressDialog.dismiss();

				View dialogView = ((LayoutInflater) activity.activity.getApplicationContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.text_dialog, null);

				// The dialog is built on the parent activity, wrapped in DialogTheme.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						new ContextThemeWrapper(activity.activity.getParent(),
						R.style.DialogTheme));
				builder.setView(dialogView);
				AlertDialog dialog = builder.create();

				TextView title = (TextView) dialogView.findViewById(R.id.text_title);
				title.setText("no result");
				// Hiding the cancel button leaves only the confirm button, which gets the dismiss
				// and touch listeners.
				Button button = (Button) dialogView.findViewById(R.id.button_cancel);
				button.setVisibility(View.GONE);
				button = (Button) dialogView.findViewById(R.id.button_sure) ;
				button.setOnClickListener(new DialogDismissListener5(this, dialog));
				button.setOnTouchListener(new DialogButtonTouchListener4(this));
				dialog.show();
			}
		}
	}
}
