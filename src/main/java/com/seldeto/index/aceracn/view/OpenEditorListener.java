/*
 * Opens the note edit dialog on click. After click feedback, it passes the text view to refresh,
 * the item and the position straight to the adapter's showEditDialog.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.TextView;

import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.utils.AppUtils;

class OpenEditorListener implements View.OnClickListener {
  final OrderExpandableListAdapter owner;
  private final TextView textView;
  private final ItemDetail item;
  private final int position;

  OpenEditorListener(final OrderExpandableListAdapter adapter, final TextView textView, final ItemDetail item, final int position) {
    owner = adapter;
    this.textView = textView;
    this.item = item;
    this.position = position;
  }

  public void onClick(final View v) {
    AppUtils.performClickFeedback(owner.activity);
    owner.showEditDialog(this.textView, this.item, this.position);
  }

}
