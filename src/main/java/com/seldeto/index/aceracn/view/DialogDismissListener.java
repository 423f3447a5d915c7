/*
 * Closes an AlertDialog from a button inside it. Click feedback goes through the adapter's
 * activity first, then the dialog is dismissed, with no change to order data.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DialogDismissListener implements View.OnClickListener {
  final OrderExpandableListAdapter owner;
  private final AlertDialog dialog;

  DialogDismissListener(final OrderExpandableListAdapter adapter, final AlertDialog dialog) {
    owner = adapter;
    this.dialog = dialog;
  }

  public void onClick(final View v) {
    AppUtils.performClickFeedback(owner.activity);
    dialog.dismiss();
  }

}
