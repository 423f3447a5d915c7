/*
 * Runs a catalog search when the search button is tapped. It shows the progress dialog and
 * searches the search box text, either with no menu target or within "menu4" for the current
 * menuId. It then shows the results, or a one-button no-result dialog. Each UI step is guarded by
 * isFinishing, so nothing is shown on an activity that is closing.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class SearchClickListener2 implements OnClickListener {

	final IndexCatalogActivity activity;

	SearchClickListener2(IndexCatalogActivity activity) {

		this.activity = activity;

	}

	public void onClick(View v) {

		// Button Click
		AppUtils.performClickFeedback(activity.context);

		if (!activity.isFinishing()) {

			activity.progressDialog.show();

			String menuTarget = null;
			String menuText = null;

			// 確認是否為查詢頁
			if (activity.hasMenu4
					&& activity.menuId == null) {
				// 為全部查詢
				menuTarget = null;
				menuText = null;

			} else {
				menuTarget = "menu4";
				menuText = activity.menuId;

			}

			// 搜尋
			boolean result = AppUtils
					.getInstance()
					.search(activity.searchEdit.getText().toString(), menuTarget, menuText);

			if (result) {

				// isFinishing is checked again because the activity may have begun finishing while
				// the search ran.
				if (!activity.isFinishing()) {

					activity.progressDialog.dismiss();

					activity.showSearchResult();

				}

			} else {

				if (!activity.isFinishing()) {

					activity.progressDialog.dismiss();

					View v_dialog = null;

					// 客制化 AlertDialog
					LayoutInflater lInflater = (LayoutInflater) activity.context
							.getApplicationContext().getSystemService(
									Context.LAYOUT_INFLATER_SERVICE);
					v_dialog = lInflater.inflate(R.layout.text_dialog, null);

					ContextThemeWrapper ctw = new ContextThemeWrapper(
							activity.context.getParent(),
							R.style.DialogTheme);
					AlertDialog.Builder into_builder = new AlertDialog.Builder(ctw);
					into_builder.setView(v_dialog);

					AlertDialog into_dialog = into_builder.create();

					TextView dialog_title = (TextView) v_dialog
							.findViewById(R.id.text_title);

					dialog_title.setText(activity
							.getString(R.string.no_result_search));

					Button cancelBtn = (Button) v_dialog
							.findViewById(R.id.button_cancel);
					Button sureBtn = (Button) v_dialog
							.findViewById(R.id.button_sure);

					// Set buttons appearance
					cancelBtn.setVisibility(View.GONE);

					sureBtn.setOnClickListener(new DismissDialogClickListener2(
							this, into_dialog));

					sureBtn.setOnTouchListener(new DialogButtonTouchListener2(this));

					into_dialog.show();

				}

			}

		}

	}

}
